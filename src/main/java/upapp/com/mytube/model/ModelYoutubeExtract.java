package upapp.com.mytube.model;

/**
 * Metadata of one video as the server reads it.
 */
public class ModelYoutubeExtract {
    /**
     * Only Gson sets these; a key missing from the answer leaves its field null.
     */
    private String title;
    private String authorName;
    private String thumbnailUrl;

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
