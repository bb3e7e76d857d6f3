package upapp.com.mytube.model;

/**
 * Envelope of every server answer: the payload sits under "data".
 */
public class MyResponse<T> {
    /**
     * Stays null when the answer has no data key.
     */
    private T data;

    public T getData() {
        return data;
    }
}
