/*
 * Drives the chart screen of the main activity against the test server. A loaded chart lists
 * numbered rows, and a tap opens the detail screen with a video built from the tapped row. An
 * answer that arrives after the user has left the chart changes nothing, and a failed load swaps
 * the list for the error layout. AppTest resets the server data and the store before each test.
 */
package upapp.com.mytube;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import upapp.com.mytube.activity.MainActivity;
import upapp.com.mytube.drawer.Drawer;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.view.ClassificaDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassificaTest extends AppTest {

    /** Opens the main screen and taps the drawer entry named title. */
    static MainActivity openChart(String title) throws Exception {
        MainActivity activity = MainScreenTest.openMain();
        MainScreenTest.clickDrawer(title);
        return activity;
    }

    /**
     * Reads the text of view id in the row at position; the row must be laid out, because
     * findViewByPosition returns null for a row that is not.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void chartListsNumberedVideosWithAuthorsAndATapOpensTheDetail() throws Exception {
        final MainActivity activity = openChart("Top Italia");
        // The list exists only once the chart fragment is in place, so the null check comes first;
        // three rows mean the chart's answer has been shown.
        waitFor(() -> activity.findViewById(R.id.recycleviewClassifica) != null
                && ((RecyclerView) activity.findViewById(R.id.recycleviewClassifica)).getChildCount() == 3);
        RecyclerView list = activity.findViewById(R.id.recycleviewClassifica);
        // Positions are 1-based with a trailing dot: adapter position 0 shows "1." and position 2
        // shows "3.".
        assertEquals("1.", row(list, 0, R.id.position));
        assertEquals("3.", row(list, 2, R.id.position));
        assertEquals("Strade di città", row(list, 1, R.id.title_text));
        assertEquals("I Portici", row(list, 1, R.id.autore_text));

        // The tapped row must start the detail screen with a ModelVideo parcelled under "video",
        // whose watch URL and thumbnail are both built from the row's video id.
        tap(list, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassificaDetailActivity.class.getName(), detail.getComponent().getClassName());
        ModelVideo video = detail.getParcelableExtra("video");
        assertEquals("https://www.youtube.com/watch?v=Zx9_Cv8-Bn7", video.getUrl());
        assertEquals("Zx9_Cv8-Bn7", video.getIdVideo());
        assertEquals("Strade di città", video.getTitle());
        assertEquals("I Portici", video.getAutore());
        assertEquals("https://i.ytimg.com/vi/Zx9_Cv8-Bn7/default.jpg", video.getUrlImmagine());
    }

    @Test
    public void leavingTheChartBeforeItLoadsDropsTheAnswer() throws Exception {
        MainActivity activity = MainScreenTest.openMain();
        // Each tap's fragment change runs at once, so the chart is gone before its answer arrives.
        RecyclerView items = Drawer.getDrawerPanelInstance().getDrawer().getRecyclerView();
        for (String title : new String[]{"Top Italia", "Video player"}) {
            for (int i = 0; i < items.getChildCount(); i++) {
                if (texts(items.getChildAt(i)).contains(title)) items.getChildAt(i).performClick();
            }
            activity.getFragmentManager().executePendingTransactions();
        }
        // About a second of looper and real time, enough for the chart's answer to come back and
        // be handled if it were going to be shown.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The player fragment's view is still visible, so the late chart answer did not replace
        // it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videoGet).getVisibility());
    }

    @Test
    public void aChartThatFailsToLoadShowsTheErrorLayout() throws Exception {
        // Removing this chart's playlist from the server data makes its request fail with 404.
        server.data().getAsJsonObject("lists").remove("PLtopItalia000000000000000000000");
        final MainActivity activity = openChart("Top Italia");
        waitFor(() -> activity.findViewById(R.id.error_layout) != null
                && activity.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recycleviewClassifica).getVisibility());
        String error = ((TextView) activity.findViewById(R.id.text_error)).getText().toString();
        // The error text starts with the HTTP status code and ends with a retry hint, so only its
        // two ends are checked.
        assertTrue(error, error.startsWith("404") && error.endsWith(" aggiorna la pagina"));
        assertEquals("Offline", ShadowToast.getTextOfLatestToast());
    }
}
