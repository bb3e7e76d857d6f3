/*
 * Wraps one string-to-string map of streaming URLs, which stays null until setUrlStreaming is
 * called.
 */
package upapp.com.mytube.model;

import java.util.HashMap;

public class ModelExtractor {

    private HashMap<String, String> urlStreaming;

    /**
     * Returns the stored map instance itself rather than a copy.
     */
    public HashMap<String, String> getUrlStreaming() {
        return urlStreaming;
    }

    public void setUrlStreaming(HashMap<String, String> urlStreaming) {
        this.urlStreaming = urlStreaming;
    }

    @Override
    public String toString() {
        return "ModelExtractor{" +
                "urlStreaming=" + urlStreaming +
                '}';
    }
}
