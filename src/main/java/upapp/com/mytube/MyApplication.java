package upapp.com.mytube;

import android.app.Application;
import android.content.Context;

import upapp.com.mytube.realm.Realm;

/**
 * Keeps the application context for the classes that live outside any activity (the Realm
 * wrapper, the player widget and its views), themed as the app since the widget inflates
 * AppCompat views with it, and opens Realm once per process so that a link shared straight to the
 * widget finds it open.
 */
public class MyApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getContext is non-null for everything started below.
        context = this;
        // Themed before any view is inflated with this context.
        setTheme(R.style.AppTheme);
        Realm.getInstance().init(this);
    }
}
