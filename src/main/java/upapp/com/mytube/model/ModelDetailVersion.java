package upapp.com.mytube.model;

/**
 * The app version the server publishes; versionCode is compared with the installed one.
 */
public class ModelDetailVersion {
    /**
     * Only Gson fills these, since there are no setters.
     */
    private int versionCode;
    private String versionApp;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionApp() {
        return versionApp;
    }
}
