/*
 * Handles a click on a format button. It vibrates, then checks write-storage permission; when that
 * is held, it shows an ad whose listener downloads the wrapped button's link.
 */
package upapp.com.mytube.activity;

import android.view.View;

import upapp.com.mytube.model.ModelCreateButton;
import upapp.com.mytube.utility.Utility;

class CreateButtonClickListener implements View.OnClickListener {
    final OpenedFromYTActivity activity;
    final ModelCreateButton createButton;

    CreateButtonClickListener(OpenedFromYTActivity activity, ModelCreateButton modelCreateButton) {
        this.activity = activity;
        this.createButton = modelCreateButton;
    }

    @Override
    public void onClick(View view) {
        activity.vibrator.vibrate(activity.durationVibrate);
        // A false result means the permission has just been requested, so no ad or download
        // follows on this click.
        if (activity.haveStoragePermission()) {
            Utility.getInstance().showAds(activity, new CreateButtonAdListener(this));
        } else {
            activity.haveStoragePermission();
        }
    }
}
