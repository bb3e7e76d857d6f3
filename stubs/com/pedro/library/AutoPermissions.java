// Stand-in for AutoPermissions (not served by any registry): asks at runtime for the permissions
// that the manifest requests and that are not yet granted.
package com.pedro.library;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AutoPermissions {

    public static class Companion {

        public static void loadActivityPermissions(Activity activity, int requestCode) {
            String[] requested;
            try {
                requested = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            List<String> missing = new ArrayList<>();
            if (requested != null) {
                for (String permission : requested) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            }
        }
    }
}
