/*
 * Hosts the home screen: it binds its views, sets up the Realm store if needed, builds the
 * navigation drawer and shows the home fragment. A connectivity receiver switches the status
 * button between online and offline icons as the network changes. When started with shared plain
 * text, onResume checks the app version and, if the update check allows, reloads the home fragment
 * with that text. A back press first closes the drawer; otherwise a second press within two
 * seconds is needed to exit.
 */
package upapp.com.mytube.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pedro.library.AutoPermissions;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import upapp.com.mytube.R;
import upapp.com.mytube.controller.ClassificaController;
import upapp.com.mytube.controller.ControllerError;
import upapp.com.mytube.controller.ControllerUpdate;
import upapp.com.mytube.drawer.Drawer;
import upapp.com.mytube.model.ModelDetailVersion;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.realm.Realm;
import upapp.com.mytube.retrofit.MyTubeAdapter;
import upapp.com.mytube.utility.NetworkStateReceiver;
import upapp.com.mytube.view.homeutility.HomePageFragment;
import upapp.com.mytube.widget.newwidget.PlayerWidget;

public class MainActivity extends BaseActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Set by the first back press and cleared by a delayed task after 2000 ms; a second press
     * while it is true lets the activity close.
     */
    boolean doubleBackToExitPressedOnce = false;
    private Drawer drawer;
    private NetworkStateReceiver networkStateReceiver;
    @BindView(R.id.toolbar2)
    Toolbar toolbar2;
    @BindView(R.id.line_detail)
    AppCompatImageButton lineDetail;
    @BindView(R.id.fragment_container)
    LinearLayout fragmentContainer;
    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_app);
        // Requests the permissions declared for this activity through AutoPermissions, using
        // request code 1.
        AutoPermissions.Companion.loadActivityPermissions(this, 1);
        // Binding must come before the Drawer is built, because the Drawer is handed toolbar2.
        unbinder = ButterKnife.bind(this);
        // The Realm wrapper is a singleton, so it is only initialised when it holds no instance
        // yet.
        if (Realm.getInstance().getRealm() == null) {
            Realm.getInstance().init(MainActivity.this);
        }
        colorIcon();

        if (drawer == null) {
            drawer = new Drawer(MainActivity.this, toolbar2);
        }

        // The receiver is registered here and again in onRestart, as onStop unregisters it.
        networkStateReceiverInit();
        // Uses replace rather than add, so the container holds a single HomePageFragment; commit
        // schedules the change to run later.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, HomePageFragment.newInstance());
        transaction.commit();
    }

    public void networkStateReceiverInit() {
        // check the internet connection or network change listener.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        this.registerReceiver(
                networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Tints the app drawable with colorIcon. SRC_ATOP paints the colour only where the drawable
     * has pixels and keeps its transparency.
     */
    public void colorIcon() {
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.mytube);
        drawable.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.colorIcon), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Called by NetworkStateReceiver when connectivity is available; switches lineDetail to the
     * online icon.
     */
    @Override
    public void networkAvailable() {
        lineDetail.setImageResource(R.drawable.icon_online);

    }

    @Override
    public void networkUnavailable() {
        // The offline drawable gets the same tint as in colorIcon before lineDetail is set to that
        // resource.
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.icon_offline);
        drawable.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.colorIcon), PorterDuff.Mode.SRC_ATOP);
        lineDetail.setImageResource(R.drawable.icon_offline);

    }

    @Override
    public void onDestroy() {
        // Clears the ButterKnife bindings before super.onDestroy, which leaves the bound view
        // fields null. Any open player widget is closed together with the activity.
        unbinder.unbind();
        if (PlayerWidget.getInstance() != null) {
            PlayerWidget.getInstance().closeWidget();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While ClassificaController reports full screen, this method does nothing, so the back
        // press is consumed.
        if (!ClassificaController.getInstance().isFullScreen()) {
            if (Drawer.getDrawerPanelInstance().isDrawerOpen()) {
                Drawer.getDrawerPanelInstance().getDrawer().closeDrawer();
            } else {
                // A second press inside the window lets the default handling finish the activity.
                // For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only
                // show the toast twice.
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, R.string.textExit, Toast.LENGTH_SHORT).show();
                // A Handler created on the main thread runs the reset there after 2000 ms, which
                // reopens the window for a first press.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }

    }

    @Override
    protected void onStop() {
        // unregisterReceiver throws if the receiver is not currently registered; the exception is
        // swallowed on purpose.
        try {
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is not called on the first start, so the receiver is never registered twice
        // before an onStop.
        networkStateReceiverInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Quando è diventata una appChooser c'è questo Intent.ACTION_SEND nelle getIntent
        if (Intent.ACTION_SEND.equals(getIntent().getAction())
                && getIntent().getType() != null
                && "text/plain".equals(getIntent().getType())) {
            // Runs on every resume while the current intent is a plain-text share, so returning to
            // the activity repeats the version check and the fragment reload.
            MyTubeAdapter.getInstance().service.getVersionApp(new Callback<MyResponse<ModelDetailVersion>>() {
                @Override
                public void success(MyResponse<ModelDetailVersion> modelDetailVersionMyResponse, Response response) {
                    // The home fragment is replaced with one that receives the shared text only
                    // when alertAggiornamento returns true.
                    if (ControllerUpdate.getInstance().alertAggiornamento(MainActivity.this, modelDetailVersionMyResponse.getData())) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment_container, HomePageFragment.newInstance(getIntent().getStringExtra(Intent.EXTRA_TEXT)));
                        transaction.commit();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    // Network or server errors go to ControllerError, and the current fragment is
                    // left as it is.
                    ControllerError.getInstance().startError(MainActivity.this, error);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onResume reads its action, type and text instead
        // of those of the launching intent.
        setIntent(intent);
    }
}
