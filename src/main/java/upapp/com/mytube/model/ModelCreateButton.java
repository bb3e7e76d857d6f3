/*
 * A plain mutable holder with no logic: each setter stores its argument as given and each getter
 * returns it, so a null passes through unchanged.
 */
package upapp.com.mytube.model;

/**
 * One download button: the format's extension, its link and the video title.
 */
public class ModelCreateButton {
    private String format;
    /**
     * Stored as given; nothing here checks that it is a usable link.
     */
    private String linkDownload;
    private String title;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getLinkDownload() {
        return linkDownload;
    }

    public void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
