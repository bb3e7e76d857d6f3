package upapp.com.mytube;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import upapp.com.mytube.activity.OpenedFromYTActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenedFromYTTest extends AppTest {

    private static OpenedFromYTActivity shareToDownload(String text) {
        // Buttons are added asynchronously after setup, so callers wait for main_layout to hold
        // them.
        return Robolectric.buildActivity(OpenedFromYTActivity.class, share(OpenedFromYTActivity.class, text)).setup().get();
    }

    @Test
    public void aSharedLinkOffersOneButtonPerFormatAndATapQueuesTheDownload() throws Exception {
        final OpenedFromYTActivity activity = shareToDownload("https://www.youtube.com/watch?v=Q1w2E3r4T5y");
        final LinearLayout buttons = activity.findViewById(R.id.main_layout);
        waitFor(() -> buttons.getChildCount() == 2);
        assertEquals(activity.getString(R.string.seleziona_formato), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Each button label is the title, a newline, then the format extension, e.g. "Notte
        // d'estate\n .mp3\n".
        String labels = texts(buttons);
        assertTrue(labels, labels.contains("Notte d'estate\n .mp4\n") && labels.contains("Notte d'estate\n .mp3\n"));

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        withText(buttons, "Notte d'estate\n .mp3").performClick();
        // Without the storage permission a tap queues nothing, so the request count stays 0.
        assertEquals(0, shadowOf(manager).getRequestCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        withText(buttons, "Notte d'estate\n .mp3").performClick();
        // A successful tap vibrates for 50 ms; the request downloads the .m4a stream URL from the
        // server data, while the saved name is the title plus the chosen .mp3 extension.
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("https://media.mytube.test/Q1w2E3r4T5y.m4a", shadowOf(request).getUri().toString());
        assertEquals("Notte d'estate", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/Notte d'estate.mp3"));
    }

    @Test
    public void aTitleWithPathSeparatorsIsSavedUnderAPlainFileName() throws Exception {
        // A title with '/', ':' and '?' must become the plain name "..ACDC Live.mp4": those three
        // characters are removed while dots and spaces stay.
        server.data().getAsJsonObject("videos").getAsJsonObject("Q1w2E3r4T5y").getAsJsonObject("modelYoutubeExtract").addProperty("title", "../AC/DC: Live?");
        // Permission is granted before launch so the first tap already queues a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final OpenedFromYTActivity activity = shareToDownload("https://youtu.be/Q1w2E3r4T5y");
        final LinearLayout buttons = activity.findViewById(R.id.main_layout);
        waitFor(() -> buttons.getChildCount() == 2);
        withText(buttons, "../AC/DC: Live?\n .mp4").performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getDestination().getPath().endsWith("/Download/..ACDC Live.mp4"));
    }

    @Test
    public void aLinkTheServerCannotReadShowsTheErrorDialog() throws Exception {
        // An ID absent from the server data makes the lookup fail and must show the general error
        // dialog.
        final OpenedFromYTActivity activity = shareToDownload("https://youtu.be/AAAAAAAAAAA");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.gerenal_error_text)));
    }

    @Test
    public void closingBeforeTheServerAnswersDropsTheAnswer() throws Exception {
        // The activity is destroyed right after create; the loop runs the main looper and sleeps
        // about one second in total so the answer arrives after destroy, and the test passes if
        // handling it throws nothing.
        Robolectric.buildActivity(OpenedFromYTActivity.class, share(OpenedFromYTActivity.class, "https://youtu.be/Q1w2E3r4T5y")).create().destroy();
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void sharedTextWithoutAVideoLinkShowsAToastAndCloses() throws Exception {
        // A v= parameter on another host is not a video link; the activity toasts
        // attenzione_link_non_valido and finishes.
        final OpenedFromYTActivity activity = shareToDownload("https://example.com/watch?v=Q1w2E3r4T5y");
        waitFor(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.attenzione_link_non_valido), ShadowToast.getTextOfLatestToast());
    }
}
