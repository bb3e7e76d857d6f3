/*
 * Drives the detail screen for one video. Opening it fetches the video's formats from the test
 * server, and Download flips in one row per format. A row click queues a DownloadManager request
 * once storage may be written, while Add and Listen store the video or song and close the screen.
 * The tests also cover a denied permission with and without rationale, a title that would form a
 * path, a result for a screen that asked nothing, and a retry after an empty format list.
 */
package upapp.com.mytube;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.realm.Realm;
import upapp.com.mytube.view.ClassificaDetailActivity;
import upapp.com.mytube.widget.newwidget.MySongList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTest {
    /**
     * The only permission a download asks for; the grants and the faked permission results all use
     * this same array.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static ClassificaDetailActivity openDetail() throws Exception {
        // A fixed video whose id the server's data also holds, so its formats can be fetched.
        ModelVideo video = new ModelVideo("https://www.youtube.com/watch?v=Q1w2E3r4T5y", "Notte d'estate", "Q1w2E3r4T5y",
                "https://i.ytimg.com/vi/Q1w2E3r4T5y/default.jpg", "Luna Rossa");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassificaDetailActivity.class).putExtra("video", video);
        final ClassificaDetailActivity activity = Robolectric.buildActivity(ClassificaDetailActivity.class, intent).setup().get();
        // Ready once the Download button shows and the player text holds the video id, as both
        // happen only after the screen has loaded.
        waitFor(() -> activity.findViewById(R.id.downloadButton).getVisibility() == View.VISIBLE
                && "Q1w2E3r4T5y".contentEquals(((TextView) activity.findViewById(R.id.videoGet)).getText()));
        return activity;
    }

    /** Taps Download and waits until the format rows have flipped in; returns them. */
    static RecyclerView showFormats(ClassificaDetailActivity activity) throws Exception {
        final RecyclerView formats = activity.findViewById(R.id.recycleviewDetailClassifica);
        activity.findViewById(R.id.downloadButton).performClick();
        waitFor(() -> formats.getVisibility() == View.VISIBLE);
        // Draws the window for 3000 ms, about 188 frames of 16 ms, so the flip ends and the rows
        // have their final layout before they are read.
        animate(activity.getWindow().getDecorView(), 3000);
        return formats;
    }

    private static View row(RecyclerView formats, String format) {
        for (int i = 0; i < formats.getChildCount(); i++) {
            // texts ends each text with a newline, so this matches a text that ends in the format,
            // not one that merely contains it somewhere.
            if (texts(formats.getChildAt(i)).contains(format + "\n")) return formats.getChildAt(i);
        }
        return null;
    }

    private static DownloadManager.Request lastDownload() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        int count = shadowOf(manager).getRequestCount();
        // Null when nothing was enqueued, otherwise the latest request, so a test can tell whether
        // a click started a download.
        return count == 0 ? null : shadowOf(manager).getRequest(count - 1);
    }

    @Test
    public void detailListsFormatsDownloadsAddsAndQueuesTheSong() throws Exception {
        // Granted up front, so the format click downloads at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ClassificaDetailActivity activity = openDetail();
        assertEquals("Notte d'estate", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Luna Rossa", ((TextView) activity.findViewById(R.id.autore)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.testPlayer).getVisibility());

        RecyclerView formats = showFormats(activity);
        // The server's two formats give two rows, and the .mp3 row also shows the author.
        assertEquals(2, formats.getAdapter().getItemCount());
        assertTrue(texts(row(formats, ".mp3")).contains("Luna Rossa"));
        row(formats, ".mp4").performClick();
        DownloadManager.Request request = lastDownload();
        assertEquals("https://media.mytube.test/Q1w2E3r4T5y.mp4", shadowOf(request).getUri().toString());
        // The file goes to the public Download folder, named after the title plus the format's
        // extension.
        assertTrue(shadowOf(request).getDestination().getPath(), shadowOf(request).getDestination().getPath().endsWith("/Download/Notte d'estate.mp4"));

        activity.findViewById(R.id.addVideo).performClick();
        // Add closes the screen and stores the video; the store was emptied before the test, so
        // the video is the first entry.
        assertTrue(activity.isFinishing());
        assertEquals("Q1w2E3r4T5y", Realm.getInstance().getRealm().where(ModelVideo.class).findAll().get(0).getIdVideo());
    }

    @Test
    public void listenQueuesTheSongAndShowsTheWidgetWhenOverlaysAreAllowed() throws Exception {
        // With overlays allowed, Listen queues the song for the player widget, stores it and
        // closes the screen.
        ShadowSettings.setCanDrawOverlays(true);
        ClassificaDetailActivity activity = openDetail();
        activity.findViewById(R.id.testPlayer).performClick();
        assertTrue(activity.isFinishing());
        // The queued song streams from the video's page URL, not from a format link.
        assertEquals("https://www.youtube.com/watch?v=Q1w2E3r4T5y", MySongList.getInstance().getMySong().get(0).getUrlStreaming());
        assertEquals("Notte d'estate", Realm.getInstance().getRealm().where(ModelPlayerAudio.class).findAll().get(0).getTitle());
    }

    @Test
    public void storagePermissionDeniedThenGrantedStartsTheDownloadOnlyOnGrant() throws Exception {
        ClassificaDetailActivity activity = openDetail();
        RecyclerView formats = showFormats(activity);
        // Without the permission, the click asks for storage instead of downloading.
        row(formats, ".mp4").performClick();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // A rationale means the user can still be asked again, so the denial shows no settings
        // dialog and starts nothing.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(lastDownload());
        assertNull(ShadowDialog.getLatestDialog());

        // A second click asks again, and the grant, carrying the request code the screen used,
        // starts the download it was holding.
        row(formats, ".mp4").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("https://media.mytube.test/Q1w2E3r4T5y.mp4", shadowOf(lastDownload()).getUri().toString());
    }

    @Test
    public void storagePermissionNeverAskAgainShowsTheSettingsDialog() throws Exception {
        ClassificaDetailActivity activity = openDetail();
        row(showFormats(activity), ".mp4").performClick();
        // No rationale was set, so the denial reads as never ask again, and the screen offers its
        // settings dialog instead of downloading.
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.testo_permessi_write)));
        assertNull(lastDownload());

        // The dialog's settings button opens the app's details page in system settings.
        withText(dialog.getWindow().getDecorView(), activity.getString(R.string.setting_alert)).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("package:upapp.com.mytube", settings.getDataString());
    }

    @Test
    public void aTitleWithPathSeparatorsIsSavedUnderAPlainFileName() throws Exception {
        // The title "../AC/DC: Live?" loses its slashes, colon and question mark, so the file
        // becomes "..ACDC Live.mp4" directly inside Download.
        server.data().getAsJsonObject("videos").getAsJsonObject("Q1w2E3r4T5y").getAsJsonObject("modelYoutubeExtract").addProperty("title", "../AC/DC: Live?");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ClassificaDetailActivity activity = openDetail();
        row(showFormats(activity), ".mp4").performClick();
        assertTrue(shadowOf(lastDownload()).getDestination().getPath().endsWith("/Download/..ACDC Live.mp4"));
    }

    @Test
    public void aPermissionResultForARecreatedScreenStillShowsTheSettingsDialog() throws Exception {
        ClassificaDetailActivity activity = openDetail();
        // The result arrives with no format clicked first, as for a screen recreated while the
        // request was open, and with no rationale it still shows the settings dialog.
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.testo_permessi_write)));
    }

    @Test
    public void formatsShowOnARetryAfterAnEmptyFirstLoad() throws Exception {
        JsonObject video = server.data().getAsJsonObject("videos").getAsJsonObject("Q1w2E3r4T5y");
        JsonObject format = video.getAsJsonObject("format");
        // The video's format map is swapped for an empty one, and the original is kept to be put
        // back later.
        video.add("format", new JsonObject());
        ClassificaDetailActivity activity = openDetail();
        final RecyclerView formats = showFormats(activity);
        // An empty map gives no rows but leaves Download visible, so it can be tapped again.
        assertEquals(0, formats.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloadButton).getVisibility());

        video.add("format", format);
        // The second tap fetches again and now gets both formats.
        activity.findViewById(R.id.downloadButton).performClick();
        waitFor(() -> formats.getAdapter().getItemCount() == 2);
    }
}
