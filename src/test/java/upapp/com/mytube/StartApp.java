package upapp.com.mytube;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import upapp.com.mytube.drawer.Drawer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the app's host here. Starts the launcher activity from the manifest
 * against the server stand-in, follows the activities it opens, delivers the connectivity
 * broadcast as the system does when a receiver registers, and saves a PNG of each screen under
 * target/screens/. Run with: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // Starts from the manifest's launcher intent, so it follows whichever activity the
        // manifest declares as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Activity launch = open(launcher);
        waitFor(() -> launch.isFinishing());

        // The second screen is whatever the launcher started last.
        Activity main = open(shadowOf(launch).getNextStartedActivity());
        final RecyclerView home = main.findViewById(R.id.list);
        // Waits for both the drawer and the first home rows so the screenshot is not taken empty.
        waitFor(() -> Drawer.getDrawerPanelInstance().getDrawer() != null && home.getChildCount() > 0);
        // A device delivers this sticky broadcast when the receiver registers. Robolectric does
        // not, so it is sent by hand.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        animate(main.getWindow().getDecorView(), 500);
        save(main, "1-main");

        Drawer.getDrawerPanelInstance().getDrawer().openDrawer();
        animate(main.getWindow().getDecorView(), 1000);
        save(main, "2-drawer");
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit component in the intent. Without one, getComponent() is null and this
        // throws.
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
