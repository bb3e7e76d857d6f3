/*
 * Singleton that shows a blocking error dialog after a failed Retrofit request. Its retry button
 * restarts the launch screen, and its cancel button closes the current Activity.
 */
package upapp.com.mytube.controller;

import android.app.Activity;
import android.content.Intent;

import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;

import retrofit.RetrofitError;

import upapp.com.mytube.R;
import upapp.com.mytube.activity.LaunchActivity;

public class ControllerError {
    private static final ControllerError ourInstance = new ControllerError();

    public static ControllerError getInstance() {
        return ourInstance;
    }

    private ControllerError() {
    }

    /**
     * Every failure gets the same generic title and message from string resources.
     * isCancellable(false) stops the back key or an outside tap from dismissing the dialog, so one
     * of the two buttons must be pressed.
     */
    public void startError(final Activity activity, RetrofitError retrofitError) {
        new FancyGifDialog.Builder(activity)
                .setTitle(activity.getString(R.string.attenzione_errore))
                .setMessage(activity.getString(R.string.gerenal_error_text))
                .setNegativeBtnText(activity.getString(R.string.cancel))
                .setPositiveBtnBackground("#FFDA3F36")
                .setPositiveBtnText(activity.getString(R.string.riprova))
                .setNegativeBtnBackground("#FFA9A7A8")
                .setGifResource(R.drawable.error_gif)
                .isCancellable(false)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        // Retry starts LaunchActivity afresh and finishes this Activity so it is
                        // not left underneath the new one.
                        Intent intent = new Intent(activity, LaunchActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        // Cancel finishes only the current Activity; other Activities in the task
                        // stay.
                        activity.finish();
                    }
                })
                .build();
    }


}
