/*
 * Holds mutable static strings: the server base URL taken from BuildConfig, plus the keys and ad
 * unit ids read elsewhere, e.g. by Utility.showAds.
 */
package upapp.com.mytube.utility;

import upapp.com.mytube.BuildConfig;

public class ClientConf {


    public static String BASE_URL_YOUTUBE = BuildConfig.BASE_URL;
    public static String KEY_YOUTUBE = "YOUR_YOUTUBE_API_KEY";
    public static String AUTH = "YOUR_AUTH_TOKEN";
    public static  String AD_UNIT_ID_FACEBOOK="YOUR_AD_UNIT_ID";
    public static  String AD_UNIT_ID_GOOGLE="YOUR_AD_UNIT_ID";

}
