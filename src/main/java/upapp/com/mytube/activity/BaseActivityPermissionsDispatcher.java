/*
 * Routes the storage permission check for BaseActivity. The check method calls the grant callback
 * directly when access is already held. Otherwise it passes a request object to the rationale
 * callback when the system asks for one, or requests the permission from the system. The answer
 * returns through onRequestPermissionsResult, which BaseActivity calls from its own override, and
 * that method picks the grant, never-ask-again or denied callback. Request code 0 ties the two
 * halves together.
 */
package upapp.com.mytube.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {
    /**
     * Request code 0. Results with any other code fall through to the default branch and are
     * ignored.
     */
    private static final int REQUEST_NEEDSPERMISSIONWRITEEXTERNALSTORAGE = 0;

    private static final String[] PERMISSION_NEEDSPERMISSIONWRITEEXTERNALSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseActivityPermissionsDispatcher() {
    }

    static void needsPermissionWriteExternalStorageWithPermissionCheck(BaseActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONWRITEEXTERNALSTORAGE)) {
            target.needsPermissionWriteExternalStorage();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONWRITEEXTERNALSTORAGE)) {
            target.onShowRationaleWriteExternalStorage(new BaseActivityNeedsPermissionWriteExternalStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONWRITEEXTERNALSTORAGE, REQUEST_NEEDSPERMISSIONWRITEEXTERNALSTORAGE);
        }
    }

    static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_NEEDSPERMISSIONWRITEEXTERNALSTORAGE:
                // verifyPermissions decides whether the grant results count as granted.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermissionWriteExternalStorage();
                } else {
                    // After a refusal, a false rationale flag is read as the user having chosen
                    // not to be asked again, so the settings dialog follows. A true flag is a
                    // plain denial that may be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONWRITEEXTERNALSTORAGE)) {
                        target.onNeverAskAgainWriteExternalStorage();
                    } else {
                        target.onPermissionDeniedWriteExternalStorage();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale request does not keep a finished activity
     * alive. Once the activity has been collected, proceed and cancel both return without doing
     * anything.
     */
    private static final class BaseActivityNeedsPermissionWriteExternalStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<BaseActivity> weakTarget;

        private BaseActivityNeedsPermissionWriteExternalStoragePermissionRequest(BaseActivity target) {
            this.weakTarget = new WeakReference<BaseActivity>(target);
        }

        @Override
        public void proceed() {
            BaseActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            // Uses the same request code 0, so the answer flows back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONWRITEEXTERNALSTORAGE, REQUEST_NEEDSPERMISSIONWRITEEXTERNALSTORAGE);
        }

        @Override
        public void cancel() {
            BaseActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.onPermissionDeniedWriteExternalStorage();
        }
    }
}
