/*
 * A single-field holder whose getter returns the image URL, null until set.
 */
package upapp.com.mytube.model.modelyoutube;

/**
 * One thumbnail image.
 */
public class Thumbnail {
    private String url;

    public String getUrl() {
        return url;
    }
}
