/*
 * Tests the floating player widget fed by links shared to WidgetReturnActivity. A share queues the
 * song in MySongList, stores a ModelPlayerAudio row in Realm and shows one overlay built by
 * PlayerWidget. These singletons, together with MyMediaPlayer and Realm.getInstance(), keep their
 * state across shares within a test, so later shares see the songs queued earlier. Other tests
 * cover missing overlay permission, a load failure, the Realm migration, and the expanded widget's
 * tabs, playback controls and song list.
 */
package upapp.com.mytube;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import io.realm.DynamicRealm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import upapp.com.mytube.activity.WidgetReturnActivity;
import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.realm.Realm;
import upapp.com.mytube.widget.newwidget.MyMediaPlayer;
import upapp.com.mytube.realm.RealmMigrations;
import upapp.com.mytube.widget.newwidget.MySongList;
import upapp.com.mytube.widget.newwidget.PlayerWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WidgetTest extends AppTest {

    private static WidgetReturnActivity shareToWidget(String link) {
        // Builds WidgetReturnActivity with a share intent carrying link and runs it to resumed.
        return Robolectric.buildActivity(WidgetReturnActivity.class, share(WidgetReturnActivity.class, link)).setup().get();
    }

    /**
     * Collects the titles of all stored ModelPlayerAudio rows, so a test can compare the whole
     * stored list at once.
     */
    private static List<String> savedSongs() {
        List<String> titles = new ArrayList<>();
        for (ModelPlayerAudio song : Realm.getInstance().getRealm().where(ModelPlayerAudio.class).findAll()) titles.add(song.getTitle());
        return titles;
    }

    @Test
    public void aLinkSharedToTheWidgetIsQueuedOnceAndTheWidgetShows() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        final WidgetReturnActivity activity = shareToWidget("https://youtu.be/Q1w2E3r4T5y");
        waitFor(() -> activity.isFinishing());
        assertEquals(1, overlays().size());
        assertEquals(Arrays.asList("Notte d'estate"), savedSongs());

        // Sharing the same link again must leave one queued song, one stored row and one overlay,
        // so duplicates are dropped at each level.
        final WidgetReturnActivity again = shareToWidget("https://youtu.be/Q1w2E3r4T5y");
        waitFor(() -> again.isFinishing());
        assertEquals(1, MySongList.getInstance().getMySong().size());
        assertEquals(Arrays.asList("Notte d'estate"), savedSongs());
        assertEquals(1, overlays().size());
    }

    @Test
    public void withoutTheOverlayPermissionTheSettingsOpenAndNothingIsQueued() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        WidgetReturnActivity activity = shareToWidget("https://youtu.be/Q1w2E3r4T5y");
        // Without overlay permission the activity asks for it through the settings screen, started
        // for result with this package's URI.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:upapp.com.mytube", settings.getDataString());
        // Idling for a second lets delayed work run before checking that no overlay or song was
        // added.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, overlays().size());
        assertEquals(0, savedSongs().size());
    }

    @Test
    public void prevOnAnEmptyWidgetThenASongTheServerCannotResolveStopsLoading() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // getInstance alone creates the widget overlay with an empty queue.
        PlayerWidget.getInstance();
        final View widget = overlays().get(0);
        // Pressing prev with no songs must not fail; the song shared next becomes the one to load.
        widget.findViewById(R.id.prev_song).performClick();
        final WidgetReturnActivity activity = shareToWidget("https://youtu.be/Q1w2E3r4T5y");
        waitFor(() -> activity.isFinishing());
        // Removing the video from the server data after queueing makes the next load of that song
        // fail.
        server.data().getAsJsonObject("videos").remove("Q1w2E3r4T5y");
        // A tap on the root container starts loading; the indicator must show and then return to
        // GONE when the load fails rather than stay.
        touch(widget.findViewById(R.id.root_container));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.loadingWidget).getVisibility());
        waitFor(() -> widget.findViewById(R.id.loadingWidget).getVisibility() == View.GONE);
    }

    @Test
    public void anOldStoreGetsTheSongTable() {
        // Migrating a store from schema 1 to 4 must create the ModelPlayerAudio class.
        DynamicRealm old = new DynamicRealm();
        new RealmMigrations().migrate(old, 1, 4);
        assertNotNull(old.getSchema().get("ModelPlayerAudio"));
    }

    /**
     * Sends a real down and up pair, 50 ms apart at (10,10), through dispatchTouchEvent so a touch
     * listener on the view sees it; performClick would skip such a listener.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Reads the current-song label inside myView, which waitFor polls to follow track changes.
     */
    private static String playing(View widget) throws Exception {
        final TextView title = widget.findViewById(R.id.myView).findViewById(R.id.autoreWidget);
        return title.getText().toString();
    }

    @Test
    public void widgetExpandsPlaysSkipsAroundAndDeletesFromMySongs() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // Three shares queue three songs, each share finishing before the next starts.
        for (String id : new String[]{"Q1w2E3r4T5y", "Zx9_Cv8-Bn7", "Mk4Lp0Oi9Uj"}) {
            final WidgetReturnActivity activity = shareToWidget("https://www.youtube.com/watch?v=" + id);
            waitFor(() -> activity.isFinishing());
        }
        final View widget = overlays().get(0);
        assertEquals(View.GONE, widget.findViewById(R.id.detailPage).getVisibility());

        // A tap expands detailPage and hides the collapsed play image.
        touch(widget.findViewById(R.id.root_container));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.detailPage).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.imagePlayWidgetClose).getVisibility());
        TabLayout tabs = widget.findViewById(R.id.sliding_tabs);
        assertEquals("Lettore", tabs.getTabAt(0).getText().toString());
        assertEquals("Le mie canzoni", tabs.getTabAt(1).getText().toString());
        waitFor(() -> "Luna Rossa".equals(playing(widget)));
        // The seek bar max is the duration in milliseconds: 180000 ms is 3 minutes, which the
        // timer prints as "/03:00".
        assertEquals(180000, ((SeekBar) widget.findViewById(R.id.progressSong)).getMax());
        final TextView timer = widget.findViewById(R.id.timerController);
        waitFor(() -> timer.getText().toString().endsWith("/03:00"));

        ImageView playPause = widget.findViewById(R.id.playpause);
        // Each click toggles MyMediaPlayer's player and swaps the button between aw_ic_pause and
        // aw_ic_play.
        playPause.performClick();
        MediaPlayer player = MyMediaPlayer.getInstance().getMediaPlayer();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.aw_ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.aw_ic_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        // prev and next move one step through the queue, so next after prev returns to the song
        // that was playing.
        widget.findViewById(R.id.prev_song).performClick();
        waitFor(() -> "Vela Blu".equals(playing(widget)));
        widget.findViewById(R.id.nextsong).performClick();
        waitFor(() -> "Luna Rossa".equals(playing(widget)));

        final RecyclerView mySongs = widget.findViewById(R.id.listMySong);
        // Animating gives the RecyclerView a layout pass, so findViewByPosition returns bound
        // rows.
        animate(widget, 100);
        mySongs.getLayoutManager().findViewByPosition(1).performClick();
        waitFor(() -> "I Portici".equals(playing(widget)));

        // A long press on row 0 opens deleteLayout for that song; deleting it removes the row from
        // Realm and the adapter, leaving 2.
        mySongs.getLayoutManager().findViewByPosition(0).performLongClick();
        View deleteLayout = widget.findViewById(R.id.deleteLayout);
        assertEquals(View.VISIBLE, deleteLayout.getVisibility());
        assertTrue(texts(deleteLayout).contains("Notte d'estate"));
        deleteLayout.findViewById(R.id.deleteButtonWidget).performClick();
        assertEquals(View.GONE, deleteLayout.getVisibility());
        assertEquals(Arrays.asList("Strade di città", "Mare aperto"), savedSongs());
        assertEquals(2, mySongs.getAdapter().getItemCount());

        // A click on closeButton collapses the widget, while a long click removes the overlay
        // entirely.
        widget.findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, widget.findViewById(R.id.detailPage).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.imagePlayWidgetClose).getVisibility());
        widget.findViewById(R.id.closeButton).performLongClick();
        assertEquals(0, overlays().size());
    }
}
