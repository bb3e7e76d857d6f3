package upapp.com.mytube;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.MyTubeServer;
import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.utility.ClientConf;
import upapp.com.mytube.widget.newwidget.MySongList;
import upapp.com.mytube.widget.newwidget.PlayerWidget;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the server stand-in on loopback; the app's singletons live on across
 * tests, so each test starts from the stand-in's data file, an empty store and no widget. The
 * device plays any media as three minutes of sound.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static MyTubeServer server;

    @Before
    public void startServer() throws Exception {
        // Started once for the whole run. Its URL must be in ClientConf before MyTubeAdapter first
        // loads, because the adapter reads its endpoint only once.
        if (server == null) {
            server = new MyTubeServer(0);
            ClientConf.BASE_URL_YOUTUBE = server.url();
        }
        // Undoes the changes earlier tests made through server.data().
        server.reset();
        // Every source reports a duration of 180000 ms (three minutes) and prepares in 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 10));
        // The Realm stays open across tests, so rows left by one test would show up in the next.
        io.realm.Realm realm = upapp.com.mytube.realm.Realm.getInstance().getRealm();
        for (ModelVideo video : realm.where(ModelVideo.class).findAll()) video.deleteFromRealm();
        for (ModelPlayerAudio song : realm.where(ModelPlayerAudio.class).findAll()) song.deleteFromRealm();
    }

    @After
    public void closeWidget() throws Exception {
        // Pending main-thread work runs first, so a widget shown by a posted task exists before it
        // is closed.
        shadowOf(Looper.getMainLooper()).idle();
        // The field is read directly, so closeWidget runs only when a widget was actually made.
        Field widget = PlayerWidget.class.getDeclaredField("ourInstance");
        widget.setAccessible(true);
        if (widget.get(null) != null) PlayerWidget.getInstance().closeWidget();
        MySongList.getInstance().closeMylist();
    }

    /** The overlay windows shown over other apps. */
    protected static List<View> overlays() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            // Only overlay windows count; the app's own activity windows are left out.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    /** The intent another app sends when it shares text with target. */
    protected static Intent share(Class<?> target, String text) {
        return new Intent(RuntimeEnvironment.getApplication(), target)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /** The texts of every TextView under root, in layout order, one a line. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // Only visible text views count. A group's children are still walked even when the group
        // is hidden.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The view under root whose text is text. */
    protected static View withText(View root, String text) {
        // Matches the exact text whether visible or not; the first match in depth-first order
        // wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches the row at position of list with a quick down and up, as a finger tap. */
    protected static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Taps the row's centre in the list's coordinates, so findChildViewUnder finds that row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms later, well short of a long press, so it counts as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for millis, drawing root every frame, as the screen would. */
    protected static void animate(View root, long millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // One draw per 16 ms frame, as on a 60 Hz screen; e.g. 3000 ms gives 188 frames.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Runs the main looper, with its clock, until the condition holds or 10 s have passed. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1000 rounds of 10 ms of looper time make 10 s. The real sleep gives network threads time
        // to deliver their answers.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
