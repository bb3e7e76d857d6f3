package upapp.com.mytube.model;

/**
 * Body of the getUrl request: the shared video link.
 */
public class ModelExtactSend {
    /**
     * Gson sends this under the key urlString, so renaming the field changes the request.
     */
    private String urlString;

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }
}
