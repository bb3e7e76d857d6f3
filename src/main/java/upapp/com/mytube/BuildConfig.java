package upapp.com.mytube;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "upapp.com.mytube";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 26;
    public static final String VERSION_NAME = "3.2";
    public static final String BASE_URL = "http://203.0.113.10:8080/mytube-1.0.0-prod/";
}
