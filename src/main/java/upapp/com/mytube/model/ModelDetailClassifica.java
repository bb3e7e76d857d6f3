/*
 * Holds five strings that describe one downloadable item: a format detail, a download URL, a
 * title, an author and a format. The constructor sets all five together, and each can then be
 * changed on its own through its setter.
 */
package upapp.com.mytube.model;

public class ModelDetailClassifica {
    /**
     * These fields have package access, so other classes in this package can read or change them
     * without going through the accessors.
     */
    String detailFormat;
    String urlDownload;
    String title;
    String autore;
    String format;

    public ModelDetailClassifica(String detailFormat, String urlDownload, String title, String autore, String format) {
        this.detailFormat = detailFormat;
        this.urlDownload = urlDownload;
        this.title = title;
        this.autore = autore;
        this.format = format;
    }

    public String getDetailFormat() {
        return detailFormat;
    }

    public void setDetailFormat(String detailFormat) {
        this.detailFormat = detailFormat;
    }

    public String getUrlDownload() {
        return urlDownload;
    }

    public void setUrlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAutore() {
        return autore;
    }

    public void setAutore(String autore) {
        this.autore = autore;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
