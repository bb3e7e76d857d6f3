/*
 * Tests drive LaunchActivity under Robolectric and edit the JSON from server.data() before each
 * launch to pick a path. A current version forwards to MainActivity and enables two activity
 * aliases. A higher versionCode shows an update dialog whose button opens a store link. A removed
 * or malformed entry shows an error or server-update dialog instead. The check answers after setup
 * returns, so each test builds the activity with launch() and then polls with waitFor until a
 * visible result appears: finishing, a dialog or a changed alias state.
 */
package upapp.com.mytube;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import upapp.com.mytube.activity.LaunchActivity;
import upapp.com.mytube.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    /**
     * setup() takes the activity through its lifecycle to resumed and visible; results of the
     * launch check usually come later, hence the waitFor calls in every test.
     */
    private LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * Builds the alias component name under the fixed prefix, e.g. "AliasWidgetActivity" becomes
     * upapp.com.mytube.AliasWidgetActivity, and returns one of PackageManager's
     * COMPONENT_ENABLED_STATE values, which is DEFAULT while nothing has changed it.
     */
    private int aliasState(LaunchActivity activity, String alias) {
        return activity.getPackageManager().getComponentEnabledSetting(
                new ComponentName(activity.getPackageName(), "upapp.com.mytube." + alias));
    }

    @Test
    public void launcherEnablesAliasesAndOpensMainActivityWhenVersionIsCurrent() throws Exception {
        final LaunchActivity activity = launch();
        // The started intent is read only after finishing is seen, since the forward to
        // MainActivity and the finish happen together in the asynchronous callback.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(activity, "AliasSecondaryActivity"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(activity, "AliasWidgetActivity"));
    }

    @Test
    public void newerServerVersionShowsUpdateDialogAndStaysHere() throws Exception {
        // The test expects an update dialog with versionCode 27, so that value must rank above the
        // app's own code; versionApp is only the label the dialog prints, checked below as "3.3".
        server.data().getAsJsonObject("version").addProperty("versionCode", 27);
        server.data().getAsJsonObject("version").addProperty("versionApp", "3.3");
        final LaunchActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(activity.getString(R.string.new_updating)));
        assertTrue(dialog, dialog.contains("3.3"));
        // While the update dialog is open the activity must not have started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping the R.string.updates button must both open the store with ACTION_VIEW and finish
        // the launcher.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.updates)).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=upapp.com.mytube"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedVersionCheckShowsTheErrorDialog() throws Exception {
        // Dropping the whole "version" object makes the version check fail, which must lead to the
        // general error dialog and no forward.
        server.data().remove("version");
        final LaunchActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.gerenal_error_text)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadFlagOffDisablesBothAliases() throws Exception {
        // With the download flag false both aliases go to DISABLED; the wait is on the widget
        // alias only, so the secondary alias is expected to be set by the same step.
        server.data().getAsJsonObject("statusDownload").addProperty("statusDownload", false);
        final LaunchActivity activity = launch();
        waitFor(() -> aliasState(activity, "AliasWidgetActivity") == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(activity, "AliasSecondaryActivity"));
    }

    @Test
    public void missingFlagEndpointShowsServerUpdateDialog() throws Exception {
        // Removing the flag entry entirely leads to the aggiornamento_server dialog, unlike a
        // malformed value below.
        server.data().remove("statusDownload");
        final LaunchActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(activity.getString(R.string.aggiornamento_server)));
        // The server-update dialog offers no cancel text, so it cannot simply be dismissed.
        assertFalse(dialog, dialog.contains(activity.getString(R.string.cancel)));
    }

    @Test
    public void otherFlagFailureShowsErrorDialogWhoseRetryRestartsLaunch() throws Exception {
        // A plain string where an object is expected is a different failure from a missing entry
        // and must reach the general error dialog.
        server.data().addProperty("statusDownload", "not a status");
        final LaunchActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.gerenal_error_text)));

        withText(dialog.getWindow().getDecorView(), activity.getString(R.string.riprova)).performClick();
        // The retry button relaunches LaunchActivity itself and finishes the current instance, so
        // the whole check runs again from the start.
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
