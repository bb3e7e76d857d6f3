/*
 * Read-once preference flag: the stored default is true and each call writes false. The first call
 * therefore returns true and every later call returns false, until the app's preferences are
 * cleared.
 */
package upapp.com.mytube.controller;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferencesController {
    public static boolean cbridesVideoAdded(Context context) {
        boolean cbridesVideoAdded = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("addcbridesvideo", true);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("addcbridesvideo", false).apply();
        return cbridesVideoAdded;
    }
}
