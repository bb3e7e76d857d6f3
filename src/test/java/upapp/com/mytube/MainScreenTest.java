/*
 * Tests MainActivity's navigation drawer, fragment switching, connectivity icon and back-button
 * handling. The drawer is reached through the Drawer.getDrawerPanelInstance() singleton and is
 * built after setup, so openMain waits for it before tests use it. openMain and clickDrawer are
 * static and package-visible for use outside this class. drawerEntries flattens the drawer into
 * strings so a whole layout is checked with one assertEquals.
 */
package upapp.com.mytube;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import upapp.com.mytube.activity.MainActivity;
import upapp.com.mytube.drawer.Drawer;
import upapp.com.mytube.drawer.item.ClassificaDrawerItem;
import upapp.com.mytube.drawer.item.PlayerDrawerItem;
import upapp.com.mytube.drawer.item.PrimaryDrawerItemWithAction;
import upapp.com.mytube.view.ClassificaFragment;
import upapp.com.mytube.view.homeutility.HomePageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /**
     * The drawer is still null right after setup, so returning before waitFor succeeds would hand
     * callers a drawer that does not exist yet.
     */
    static MainActivity openMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Drawer.getDrawerPanelInstance().getDrawer() != null);
        return activity;
    }

    /** Taps the drawer entry named title. */
    static void clickDrawer(String title) {
        // Matching is by substring over all texts of a row, so every visible row containing title
        // is clicked, not just the first; a title that is part of another title clicks both.
        RecyclerView items = Drawer.getDrawerPanelInstance().getDrawer().getRecyclerView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(title)) items.getChildAt(i).performClick();
        }
        // Idling the main looper runs work the click handlers posted, such as fragment
        // transactions or adding an overlay, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> drawerEntries() {
        List<String> entries = new ArrayList<>();
        for (IDrawerItem item : Drawer.getDrawerPanelInstance().getDrawer().getDrawerItems()) {
            // Order of the checks decides the label: header first, then player and chart items,
            // any other Nameable is "item", and anything else is a divider; a ClassificaDrawerItem
            // with playlist P and name "Top Mondo" becomes "chart P Top Mondo".
            String kind = item instanceof PrimaryDrawerItemWithAction ? "header"
                    : item instanceof PlayerDrawerItem ? "player"
                    : item instanceof ClassificaDrawerItem ? "chart " + ((ClassificaDrawerItem) item).getIdPlaylist()
                    : item instanceof Nameable ? "item" : "divider";
            // Headers stay unnamed even if Nameable; other named items get their name appended,
            // e.g. "player Apri Lettore".
            if (item instanceof Nameable && !(item instanceof PrimaryDrawerItemWithAction)) {
                // The name is resolved with the application context because it may hold a string
                // resource instead of literal text.
                kind += " " + ((Nameable) item).getName().getText(org.robolectric.RuntimeEnvironment.getApplication());
            }
            entries.add(kind);
        }
        return entries;
    }

    @Test
    public void drawerListsHeaderPlayerAndChartsWithThePinnedPlaylistFirst() throws Exception {
        openMain();
        // The Shortlist playlist comes before both Top charts, and every entry after the header is
        // followed by a divider.
        assertEquals(Arrays.asList("header", "divider", "item Video player", "divider", "player Apri Lettore", "divider",
                "chart PLprOSfnSaj4kCj14hesIuka8oJKFNyLki Shortlist", "divider",
                "chart PLtopItalia000000000000000000000 Top Italia", "divider",
                "chart PLtopMondo0000000000000000000000 Top Mondo", "divider"), drawerEntries());
    }

    @Test
    public void drawerLeavesOutThePlayerWhenDownloadsAreOff() throws Exception {
        // With downloads off only the player entry and its divider disappear; all other entries
        // keep their order.
        server.data().getAsJsonObject("statusDownload").addProperty("statusDownload", false);
        openMain();
        assertEquals(Arrays.asList("header", "divider", "item Video player", "divider",
                "chart PLprOSfnSaj4kCj14hesIuka8oJKFNyLki Shortlist", "divider",
                "chart PLtopItalia000000000000000000000 Top Italia", "divider",
                "chart PLtopMondo0000000000000000000000 Top Mondo", "divider"), drawerEntries());
    }

    @Test
    public void drawerEntriesOpenTheWidgetAChartAndTheHomePageAgain() throws Exception {
        // Granting overlay permission lets the player entry add its window, which overlays() then
        // counts.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = openMain();
        clickDrawer("Apri Lettore");
        assertEquals(1, overlays().size());
        clickDrawer("Top Mondo");
        // A chart entry replaces the content of fragment_container; the "Video player" entry then
        // brings back the home fragment.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ClassificaFragment);
        clickDrawer("Video player");
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomePageFragment);
    }

    @Test
    public void networkIconFollowsConnectivityAlsoAfterTheAppReturnsFromTheBackground() throws Exception {
        // The controller is kept so the activity can later be sent through pause, stop, restart
        // and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connectivity changes are simulated by setting the active network and sending the
        // broadcast by hand; idling the looper lets the receiver update line_detail.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.icon_online, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.line_detail)).getDrawable()).getCreatedFromResId());

        // A null active network counts as offline and must switch the icon to icon_offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.icon_offline, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.line_detail)).getDrawable()).getCreatedFromResId());

        // After a round trip through the background a later broadcast must still update the icon,
        // so a receiver must be registered after restart.
        controller.pause().stop().restart().resume();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.icon_online, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.line_detail)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backClosesTheDrawerThenNeedsTwoPressesWithinTwoSeconds() throws Exception {
        MainActivity activity = openMain();
        Drawer.getDrawerPanelInstance().getDrawer().openDrawer();
        // Running the drawer animation for 1000 ms lets isDrawerOpen report the settled state
        // rather than a mid-animation one.
        animate(activity.getWindow().getDecorView(), 1000);
        assertTrue(Drawer.getDrawerPanelInstance().getDrawer().isDrawerOpen());
        activity.onBackPressed();
        animate(activity.getWindow().getDecorView(), 1000);
        assertFalse(Drawer.getDrawerPanelInstance().getDrawer().isDrawerOpen());
        assertFalse(activity.isFinishing());

        // With the drawer closed, the first press only shows the textExit toast and keeps the
        // activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.textExit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Waiting 2100 ms passes the two-second window, so the next press counts as a first press
        // again and only the press after it finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
