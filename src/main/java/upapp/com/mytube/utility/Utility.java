/*
 * Groups small helpers used by activities behind a singleton: converting dp to pixels, runtime
 * checks for storage and overlay permissions, showing an ad through SmartAdAward, and removing
 * characters that are invalid in file names. Both permission helpers return false once they have
 * started a request, so callers must wait for the activity's result callback before acting.
 */
package upapp.com.mytube.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import kr.docs.smartad.SmartAdAward;

public class Utility {


    private static final Utility ourInstance = new Utility();
    private SmartAdAward mAd;

    public static Utility getInstance() {
        return ourInstance;

    }

    private Utility() {
    }

    /**
     * Multiplies by the system display density and truncates, e.g. 800 at density 2.75 gives 2200,
     * and 3 at 1.5 gives 4.
     */
    public  int dp(int dpValue) {
        float d = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * d); // margin in pixels
    }

    public boolean haveStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error", "You have permission");
                return true;
            } else {
                Log.e("Permission error", "You have asked for permission");
                // The answer arrives later in the activity's onRequestPermissionsResult with
                // request code 1; this call itself returns false.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            // Before API 23 the manifest grant is enough, so true is returned without a runtime
            // check.
            Log.e("Permission error", "You already have the permission");
            return true;
        }
    }

    public void showAds(Activity activity, SmartAdAward.OnSmartAdAwardListener listener) {
        // Both ad unit ids from ClientConf and the listener go to showAdWidthCallback; the result
        // is kept in mAd and shown at once.
        mAd = SmartAdAward.showAdWidthCallback(activity, 1, ClientConf.AD_UNIT_ID_GOOGLE, ClientConf.AD_UNIT_ID_FACEBOOK, listener);
        mAd.showAd();
    }
    /**
     * Drops the characters that are invalid in file names, e.g. "AC/DC: Live?" gives "ACDC Live".
     */
    public String fileName(String name) {
        return name.replaceAll("\\\\|>|<|\"|\\||\\*|\\?|%|:|#|/", "");
    }

    public boolean permissionWidget(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                // The user grants overlay permission on a settings screen. The outcome comes back
                // to onActivityResult with request code 77, and false is returned in the meantime.
                activity.startActivityForResult(intent, 77);
                return false;
            } else
                return true;
        } else {
            return true;
        }
    }

}
