/*
 * A single-field holder whose getter returns the snippet, null until something sets it.
 */
package upapp.com.mytube.model.modelyoutube;

/**
 * One playlist item.
 */
public class Items {
    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }
}
