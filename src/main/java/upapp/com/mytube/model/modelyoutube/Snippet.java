package upapp.com.mytube.model.modelyoutube;

/**
 * Title, channel, video id and thumbnails of one playlist item.
 */
public class Snippet {
    private String title;
    private String channelTitle;
    /**
     * The video id sits under resourceId, not on the snippet, and is null if the JSON omits it.
     */
    private ResourceId resourceId;
    private Thumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
