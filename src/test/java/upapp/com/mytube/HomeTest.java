/*
 * Drives the home screen of the main activity. Saved videos are listed and the first is cued in
 * the player, a tap plays a row, a long press opens its detail, and delete mode removes rows from
 * both list and store. With nothing left, the add-video text starts the YouTube app only when a
 * launchable one is installed. A link shared to the main activity is fetched, saved and listed,
 * and shared text that holds no link is refused.
 */
package upapp.com.mytube;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import upapp.com.mytube.activity.MainActivity;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.realm.Realm;
import upapp.com.mytube.view.ClassificaDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Titles of the stored videos in store order, used to check what delete and share leave
     * behind.
     */
    private static List<String> savedTitles() {
        List<String> titles = new ArrayList<>();
        for (ModelVideo video : Realm.getInstance().getRealm().where(ModelVideo.class).findAll()) titles.add(video.getTitle());
        return titles;
    }

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void homeListsSavedVideosCuesTheFirstPlaysATapAndDeletesInDeleteMode() throws Exception {
        // One video is saved before launch; the app adds the SampleChannel intro entry itself,
        // which is why two rows and later two stored titles appear.
        Realm.getInstance().saveToRealm(new ArrayList<>(Collections.singletonList(new ModelVideo(
                "https://www.youtube.com/watch?v=Mk4Lp0Oi9Uj", "Mare aperto", "Mk4Lp0Oi9Uj", "https://i.ytimg.com/vi/Mk4Lp0Oi9Uj/0.jpg", "Vela Blu"))));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView player = activity.findViewById(R.id.videoGet);
        final RecyclerView list = activity.findViewById(R.id.list);
        // The player text is the cued video's id, here that of the first row.
        waitFor(() -> "Mk4Lp0Oi9Uj".contentEquals(player.getText()) && list.getChildCount() == 2);
        assertEquals("Mare aperto", rowTitle(list, 0));
        assertEquals("SampleChannel - Intro", rowTitle(list, 1));

        // Tapping row 1 plays that video: the text then ends with its id and gains a leading mark
        // that the cued text lacks.
        tap(list, 1);
        assertTrue(player.getText().toString(), player.getText().toString().endsWith("vZ_0a4DBU18"));
        assertTrue(player.getText().toString().startsWith("\u25B6"));

        // A long press opens the detail screen for the row's video rather than playing it.
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassificaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Mk4Lp0Oi9Uj", ((ModelVideo) detail.getParcelableExtra("video")).getIdVideo());

        ImageButton delete = activity.findViewById(R.id.delete_button);
        // Once the looper runs, delete mode switches the button to its active icon and shows a
        // delete button on each row.
        delete.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.icon_delete_active, shadowOf(delete.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteButton).getVisibility());
        // In delete mode a tap deletes instead of playing: row 0 leaves both adapter and store,
        // then the former row 1, now at position 0, goes too.
        tap(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Collections.singletonList("SampleChannel - Intro"), savedTitles());
        tap(list, 0);
        assertEquals(Collections.emptyList(), savedTitles());
        // With no videos left, the add-video hint shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textAggiungiVideo).getVisibility());

        // Cleared so the next check sees only what the hint click starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.textAggiungiVideo).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Without a launchable YouTube app, the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ComponentName youtube = new ComponentName("com.google.android.youtube", "com.google.android.youtube.HomeActivity");
        // Registers the package with a MAIN/LAUNCHER activity, so the second click starts it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(youtube);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(youtube, launcher);
        activity.findViewById(R.id.textAggiungiVideo).performClick();
        assertEquals("com.google.android.youtube", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    private MainActivity shareToMain(String text) throws Exception {
        return Robolectric.buildActivity(MainActivity.class, share(MainActivity.class, text)).setup().get();
    }

    @Test
    public void aSharedLinkIsSavedAndListed() throws Exception {
        // The short link carries the video id as its path; the app saves the video under the
        // server's title, after the intro entry.
        final MainActivity activity = shareToMain("https://youtu.be/Q1w2E3r4T5y");
        waitFor(() -> savedTitles().contains("Notte d'estate") && ((RecyclerView) activity.findViewById(R.id.list)).getChildCount() == 2);
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals("SampleChannel - Intro", rowTitle(list, 0));
        assertEquals("Notte d'estate", rowTitle(list, 1));
        // Index 1 is the shared video: its URL is stored as shared, while the id is taken from it.
        ModelVideo saved = Realm.getInstance().getRealm().where(ModelVideo.class).findAll().get(1);
        assertEquals("https://youtu.be/Q1w2E3r4T5y", saved.getUrl());
        assertEquals("Q1w2E3r4T5y", saved.getIdVideo());
    }

    @Test
    public void sharedTextThatIsNotALinkShowsAToastAndTheSavedVideos() throws Exception {
        // Text without a link gives the invalid-link toast and saves nothing, so only the intro
        // entry is stored and listed.
        final MainActivity activity = shareToMain("guarda questo video");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.attenzione_link_non_valido), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(Collections.singletonList("SampleChannel - Intro"), savedTitles());
    }
}
