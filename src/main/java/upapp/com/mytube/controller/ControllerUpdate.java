/*
 * Singleton that shows update dialogs. One compares the installed versionCode with the one the
 * server reports. When the app is older, it blocks the user with a dialog that either opens the
 * store listing or closes the Activity. The other tells the user the server is being updated and
 * offers only a close button.
 */
package upapp.com.mytube.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;

import upapp.com.mytube.R;
import upapp.com.mytube.model.ModelDetailVersion;

public class ControllerUpdate {
    private static final ControllerUpdate ourInstance = new ControllerUpdate();

    public static ControllerUpdate getInstance() {
        return ourInstance;
    }

    private ControllerUpdate() {
    }

    /**
     * Returns true when the installed app is at least as new as modelDetailVersion, and false when
     * the dialog was shown instead. Example: installed 12 with server 12 or 11 returns true and
     * shows no dialog. Installed 12 with server 13 shows the dialog and returns false at once,
     * before any button is pressed.
     */
    public boolean alertAggiornamento(final Activity activity, ModelDetailVersion modelDetailVersion) {
        boolean isUpdate = false;
        // Stays 0 if the package lookup fails, so any positive server versionCode then brings up
        // the update dialog.
        int currentVersionCode = 0;
        try {
            currentVersionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Equal codes count as up to date, so no dialog is shown.
        if (currentVersionCode >= modelDetailVersion.getVersionCode()) {
            isUpdate = true;
        } else {
            new FancyGifDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.new_updating))
                    .setMessage(activity.getString(R.string.download_to_new_version) + " " + modelDetailVersion.getVersionApp())
                    .setNegativeBtnText(activity.getString(R.string.cancel))
                    .setPositiveBtnBackground("#FFDA3F36")
                    .setPositiveBtnText(activity.getString(R.string.updates))
                    .setNegativeBtnBackground("#FFA9A7A8")
                    .setGifResource(R.drawable.download_gif)
                    .isCancellable(false)
                    .OnPositiveClicked(new FancyGifDialogListener() {
                        @Override
                        public void OnClick() {
                            // Opens the store details page for this app's package with a plain
                            // VIEW intent, then finishes the Activity.
                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=upapp.com.mytube"));
                            activity.startActivity(viewIntent);
                            activity.finish();
                        }
                    })
                    .OnNegativeClicked(new FancyGifDialogListener() {
                        @Override
                        public void OnClick() {
                            // Declining also finishes the Activity, so both buttons end this
                            // screen.
                            activity.finish();
                        }
                    })
                    .build();
        }
        return isUpdate;
    }
    /**
     * Reached from ControllerHome when the status request returns 404. The negative button is
     * hidden and the dialog cannot be cancelled, so the only action left is closing, which
     * finishes the Activity.
     */
    public void alertAggiornamentoServer(final Activity activity) {
        new FancyGifDialog.Builder(activity)
                .setTitle(activity.getString(R.string.attenzione))
                .setMessage(activity.getString(R.string.aggiornamento_server))
                .setPositiveBtnBackground("#FF3658DB")
                .setPositiveBtnText(activity.getString(R.string.chiudi))
                .setVisibilityNegativeButton(View.GONE)
                .setGifResource(R.drawable.icona_aggiornamento_server_gif)
                .isCancellable(false)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        activity.finish();
                    }
                })
                .build();
    }
}
