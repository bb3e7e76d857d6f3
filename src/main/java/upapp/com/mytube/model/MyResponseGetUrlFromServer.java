package upapp.com.mytube.model;

import java.util.HashMap;

/**
 * The server's answer for one video link: its metadata and a link for each format, keyed by
 * extension (e.g. "mp4", "m4a").
 */
public class MyResponseGetUrlFromServer {
    private ModelYoutubeExtract modelYoutubeExtract;
    /**
     * An empty JSON object gives an empty map and so no download rows; a missing key leaves it
     * null.
     */
    private HashMap<String, String> format;

    public ModelYoutubeExtract getModelYoutubeExtract() {
        return modelYoutubeExtract;
    }

    public HashMap<String, String> getFormat() {
        return format;
    }
}
