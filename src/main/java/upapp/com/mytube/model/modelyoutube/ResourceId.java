package upapp.com.mytube.model.modelyoutube;

/**
 * The video a playlist item points to.
 */
public class ResourceId {
    /**
     * The bare id, e.g. Zx9_Cv8-Bn7, not a full watch link.
     */
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
