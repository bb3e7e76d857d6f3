/*
 * Base activity on top of the YouTube player base activity that asks for write access to external
 * storage through a companion dispatcher. externalWritePermision stores the given activity and
 * hands off to the dispatcher, which calls back into the annotated methods below. The grant and
 * denial callbacks do nothing, the rationale callback asks again at once, and the never-ask-again
 * callback shows a dialog that leads to this app's system settings page.
 * onRequestPermissionsResult must forward results to the dispatcher, or the outcome of a request
 * never reaches these callbacks.
 */
package upapp.com.mytube.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import upapp.com.mytube.R;

@RuntimePermissions
public class BaseActivity extends YouTubeBaseActivity {

    private Activity activity;


    public void externalWritePermision(Activity activity) {
        this.activity = activity;
        BaseActivityPermissionsDispatcher.needsPermissionWriteExternalStorageWithPermissionCheck(this);
    }

    /**
     * The dispatcher routes results by request code and ignores codes other than its own, so other
     * requests made by subclasses are handled only by super.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher when the permission is held, either at once or after the user
     * grants it. The body is empty, so a grant has no further effect here.
     */
    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public void needsPermissionWriteExternalStorage() {

    }

    @OnPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE")
    public void onPermissionDeniedWriteExternalStorage() {

    }

    /**
     * Proceeds without showing any explanation, so a rationale case goes straight back to the
     * system prompt.
     */
    @OnShowRationale("android.permission.WRITE_EXTERNAL_STORAGE")
    public void onShowRationaleWriteExternalStorage(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Reached when a refusal comes with the rationale flag false, which the dispatcher treats as
     * "don't ask again". isCancellable(false) means the dialog can only be left through its
     * buttons. The positive button opens this app's details settings, and the negative button does
     * nothing.
     */
    @OnNeverAskAgain("android.permission.WRITE_EXTERNAL_STORAGE")
    public void onNeverAskAgainWriteExternalStorage() {
        new FancyGifDialog.Builder(this)
                .setTitle(getString(R.string.attenzione))
                .setMessage(getString(R.string.testo_permessi_write))
                .setNegativeBtnText(BaseActivity.this.getString(R.string.cancel))
                .setPositiveBtnBackground("#FFA9A7A8")
                .setPositiveBtnText(getString(R.string.setting_alert))
                .setNegativeBtnBackground("#FFA9A7A8")
                .setGifResource(R.drawable.setting_gif)
                .isCancellable(false)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent intent = new Intent();
                        intent.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                        // The "package" scheme with this app's package name selects which app's
                        // settings page opens.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
