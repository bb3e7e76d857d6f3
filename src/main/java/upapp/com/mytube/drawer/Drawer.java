/*
 * Builds the app's side navigation drawer once the chart download status is known. The constructor
 * records itself in a static field, tints the shared icons and passes itself to
 * ClassificaController.getStatusDownload. Either status callback fills iDrawerItems with fixed
 * entries, then asks the chart-list service for the charts and adds one entry per chart. On
 * success or failure of that request, createDrawer builds the library drawer from the list, so
 * drawer stays null until then. The click listener opens the player widget or swaps the fragment
 * in R.id.fragment_container according to the clicked item's type.
 */
package upapp.com.mytube.drawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import upapp.com.mytube.R;
import upapp.com.mytube.baseFragment.BaseFragment;
import upapp.com.mytube.callback.GetStatusDownloadCallBack;
import upapp.com.mytube.controller.ClassificaController;
import upapp.com.mytube.drawer.item.ClassificaDrawerItem;
import upapp.com.mytube.drawer.item.PlayerDrawerItem;
import upapp.com.mytube.drawer.item.PrimaryDrawerItemWithAction;
import upapp.com.mytube.model.ModelListClassifica;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.retrofit.MyTubeAdapter;
import upapp.com.mytube.utility.Utility;
import upapp.com.mytube.view.ClassificaFragment;
import upapp.com.mytube.view.homeutility.HomePageFragment;
import upapp.com.mytube.widget.newwidget.PlayerWidget;

@SuppressLint("ValidFragment")
public class Drawer extends BaseFragment implements GetStatusDownloadCallBack {
    /**
     * Returns null until createDrawer has run from one of the chart-list callbacks.
     */
    public com.mikepenz.materialdrawer.Drawer getDrawer() {
        return drawer;
    }

    private com.mikepenz.materialdrawer.Drawer drawer;
    /**
     * Holds whichever Drawer was constructed last; each new instance overwrites it.
     */
    private static Drawer drawerInstance;
    private Activity activity;
    private PrimaryDrawerItem videoPlay;
    private Drawable iconVideo;
    private Drawable iconClassifica;
    private Drawable iconSetting;
    private Toolbar toolbar;
    /**
     * Items handed to DrawerBuilder: fixed header, video and optional player entries first, then
     * one entry and one divider per chart.
     */
    List<IDrawerItem> iDrawerItems = new ArrayList<>();
    /**
     * Collects every chart model from the response, in the same order the entries are added.
     */
    List<ModelListClassifica> modelListClassificas = new ArrayList<>();

    @SuppressLint("ResourceType")
    public Drawer(Activity activity, Toolbar toolbar){
        // Set before the status request starts, so getDrawerPanelInstance already returns this
        // object while the request is pending.
        drawerInstance = this;
        this.activity=activity;
        this.toolbar = toolbar;
        // The answer decides whether statusDownldoadTrue (with player entry) or
        // statusDownldoadFalse (without) fills the item list.
        ClassificaController.getInstance().getStatusDownload(this);

        // SRC_ATOP keeps the icon's shape and paints it in colorIcon; the same treatment is
        // applied to all three icons.
        iconVideo = activity.getResources().getDrawable(R.drawable.icon_play);
        iconVideo.setColorFilter(ContextCompat.getColor(activity.getBaseContext(), R.color.colorIcon), PorterDuff.Mode.SRC_ATOP);

        iconClassifica = activity.getResources().getDrawable(R.drawable.icon_classifica);
        iconClassifica.setColorFilter(ContextCompat.getColor(activity.getBaseContext(), R.color.colorIcon), PorterDuff.Mode.SRC_ATOP);

        iconSetting = activity.getResources().getDrawable(R.drawable.icon_setting);
        iconSetting.setColorFilter(ContextCompat.getColor(activity.getBaseContext(), R.color.colorIcon), PorterDuff.Mode.SRC_ATOP);

        // Built once and reused by both status callbacks; the click listener recognises it by its
        // name resource, not by its class.
        videoPlay = new PrimaryDrawerItem().withName(R.string.videoPlayerDrawerItem).withIcon(iconVideo).withSelectable(true);
    }

    /**
     * Uses iDrawerItems as it stands at call time, so all entries must be added before this runs.
     */
    public  void createDrawer(Activity activity, Toolbar toolbar, PrimaryDrawerItem videoPlay) {
        //if you want to update the items at a later time it is recommended to keep it in a variable
        drawer = new DrawerBuilder()
                .withActivity(activity)
                .withToolbar(toolbar)
                .withSliderBackgroundColor(Color.WHITE)
                .withDrawerItems(iDrawerItems)
                .withOnDrawerItemClickListener(new com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                            // A transaction is started on every click but committed only for chart
                            // and video entries.
                            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                            // The player entry changes no fragment; the widget is only requested
                            // when the permission check passes.
                            if(drawerItem instanceof PlayerDrawerItem) {
                                if (Utility.getInstance().permissionWidget(activity)) {
                                    PlayerWidget.getInstance();
                                }
                            }else if(drawerItem instanceof ClassificaDrawerItem){
                                // Shows the chart for the clicked item's playlist id, passing 50
                                // as the first argument.
                                transaction.replace(R.id.fragment_container, ClassificaFragment.newInstance(50, ((ClassificaDrawerItem) drawerItem).getIdPlaylist()));
                                transaction.commit();
                            } else if(drawerItem instanceof PrimaryDrawerItem && ((PrimaryDrawerItem) drawerItem).getName().getTextRes() == R.string.videoPlayerDrawerItem){
                                transaction.replace(R.id.fragment_container, HomePageFragment.newInstance());
                                transaction.commit();
                            }
                        // Returning false leaves the click unconsumed, so the library continues
                        // with its default handling.
                        return false;
                    }
                }).build();
    }

    /**
     * Returns null if no Drawer has been constructed yet.
     */
    public static Drawer getDrawerPanelInstance() {
        return drawerInstance;
    }

    /**
     * Throws if called before the chart list request has answered, since drawer stays null until
     * then.
     */
    public boolean isDrawerOpen() {
        return drawer.isDrawerOpen();
    }

    @Override
    public void statusDownldoadTrue() {
        // Six fixed items take indices 0 to 5, which is why the pinned chart below is inserted at
        // index 6.
        iDrawerItems.add(new PrimaryDrawerItemWithAction().withActyviti(activity).withName(""));
        iDrawerItems.add(new DividerDrawerItem());
        iDrawerItems.add(videoPlay);
        iDrawerItems.add(new DividerDrawerItem());
        iDrawerItems.add(new PlayerDrawerItem().withName("Apri Lettore").withIcon(iconVideo).withSelectable(true));
        iDrawerItems.add(new DividerDrawerItem());
        // Asynchronous; each outcome ends in createDrawer, so one status call builds the drawer
        // once.
        MyTubeAdapter.getInstance().service.getListClassifica(new Callback<MyResponse<List<ModelListClassifica>>>() {
            @Override
            public void success(MyResponse<List<ModelListClassifica>> listMyResponse, Response response) {
                for (ModelListClassifica element : listMyResponse.getData()) {
                    // The chart with this id (compared ignoring case) is pinned at index 6 with
                    // its divider at 7; every other chart is appended. Example: response A,
                    // pinned, B gives fixed items, pinned, divider, A, divider, B, divider,
                    // because inserting at 6 pushes A from 6 to 8.
                    if (element.getIdClassifica().equalsIgnoreCase("PLprOSfnSaj4kCj14hesIuka8oJKFNyLki")) {
                        modelListClassificas.add(element); // aggiungo il modello della shortlist alla lista
                        iDrawerItems.add(6, new ClassificaDrawerItem(element.getIdClassifica()).withName(element.getTitle()).withIcon(iconClassifica));//aggiungo la shortlist in cima alle classifiche del drawer
                        iDrawerItems.add(7, new DividerDrawerItem());
                    } else {
                        modelListClassificas.add(element);
                        iDrawerItems.add(new ClassificaDrawerItem(element.getIdClassifica()).withName(element.getTitle()).withIcon(iconClassifica)); //aggiungo la classifica in fondo al drawer
                        iDrawerItems.add(new DividerDrawerItem());
                    }
                }
                createDrawer(activity, toolbar, videoPlay);
            }

            @Override
            public void failure(RetrofitError error) {
                // Without the charts the drawer still opens, with the fixed entries only.
                createDrawer(activity, toolbar, videoPlay);
            }
        });
    }

    @Override
    public void statusDownldoadFalse() {
        // Same flow without the player entry: four fixed items, so the pinned chart goes in at
        // index 4.
        iDrawerItems.add(new PrimaryDrawerItemWithAction().withActyviti(activity).withName(""));
        iDrawerItems.add(new DividerDrawerItem());
        iDrawerItems.add(videoPlay);
        iDrawerItems.add(new DividerDrawerItem());
        MyTubeAdapter.getInstance().service.getListClassifica(new Callback<MyResponse<List<ModelListClassifica>>>() {
            @Override
            public void success(MyResponse<List<ModelListClassifica>> listMyResponse, Response response) {
                for (ModelListClassifica element : listMyResponse.getData()) {
                    // Index 4 follows the four fixed items, mirroring index 6 in
                    // statusDownldoadTrue.
                    if (element.getIdClassifica().equalsIgnoreCase("PLprOSfnSaj4kCj14hesIuka8oJKFNyLki")) {
                        modelListClassificas.add(element); // aggiungo il modello della shortlist alla lista
                        iDrawerItems.add(4, new ClassificaDrawerItem(element.getIdClassifica()).withName(element.getTitle()).withIcon(iconClassifica));//aggiungo la shortlist in cima alle classifiche del drawer
                        iDrawerItems.add(5, new DividerDrawerItem());
                    } else {
                        modelListClassificas.add(element);
                        iDrawerItems.add(new ClassificaDrawerItem(element.getIdClassifica()).withName(element.getTitle()).withIcon(iconClassifica)); //aggiungo la classifica in fondo al drawer
                        iDrawerItems.add(new DividerDrawerItem());
                    }
                }
                createDrawer(activity, toolbar, videoPlay);
            }

            @Override
            public void failure(RetrofitError error) {
                // Without the charts the drawer still opens, with the fixed entries only.
                createDrawer(activity, toolbar, videoPlay);
            }
        });
    }

    /**
     * Does nothing: on this path no items are added and createDrawer never runs, so drawer stays
     * null.
     */
    @Override
    public void onErrorGetDownload(RetrofitError error) {

    }
}
