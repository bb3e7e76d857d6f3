/*
 * Shows one video from the intent in a YouTube player and offers three actions: downloading a
 * chosen format, saving the video to the Realm list, and adding it to the PlayerWidget audio list.
 * onCreate starts the player, whose ready callback fills in the title and author, and asks for the
 * download status, which shows or hides the buttons. Pressing download asks ClassificaController
 * for formats; the result opens the list and adds the entries one by one. Tapping an entry stores
 * it, shows an ad and calls externalWritePermision, and downloadStart runs from
 * needsPermissionWriteExternalStorage.
 */
package upapp.com.mytube.view;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FlipInLeftYAnimator;

import kr.docs.smartad.SmartAdAward;

import retrofit.RetrofitError;

import upapp.com.mytube.R;
import upapp.com.mytube.activity.BaseActivity;
import upapp.com.mytube.adapter.RecyclerAdapterClassificaDetail;
import upapp.com.mytube.callback.AddButtonCallback;
import upapp.com.mytube.callback.CallbackRealmResult;
import upapp.com.mytube.callback.ClikItemClassificaDetailCallBack;
import upapp.com.mytube.callback.GetStatusDownloadCallBack;
import upapp.com.mytube.callback.VideoPlayerCallback;
import upapp.com.mytube.controller.ClassificaController;
import upapp.com.mytube.controller.ControllerError;
import upapp.com.mytube.controller.ControllerHome;
import upapp.com.mytube.model.ModelDetailClassifica;
import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.realm.Realm;
import upapp.com.mytube.utility.Utility;
import upapp.com.mytube.widget.newwidget.MySongList;
import upapp.com.mytube.widget.newwidget.PlayerWidget;

public class ClassificaDetailActivity extends BaseActivity implements VideoPlayerCallback, AddButtonCallback,GetStatusDownloadCallBack, RewardedVideoAdListener, ClikItemClassificaDetailCallBack {
    @BindView(R.id.videoGet)
    YouTubePlayerView videoGet;
    @BindView(R.id.recycleviewDetailClassifica)
    RecyclerView recycleviewDetailClassifica;
    @BindView(R.id.rel)
    RelativeLayout rel;
    RecyclerAdapterClassificaDetail adapter;
    @BindView(R.id.downloadButton)
    Button downloadButton;
    @BindView(R.id.testPlayer)
    Button ascoltaOra;
    private RewardedVideoAd mRewardedVideoAd;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.autore)
    TextView autore;
    ModelVideo modelVideo;
    /**
     * Backing list of the adapter; entries reach it only through add, one at a time.
     */
    private List<ModelDetailClassifica> modelDetailClassificas = new ArrayList<>();
    /**
     * Every format received so far; startAddAanimateItem keeps scheduling steps while indexAdd is
     * below its size.
     */
    private List<ModelDetailClassifica> modelDetailClassificasComplete = new ArrayList<>();
    /**
     * Index of the next entry to add. All scheduled steps share it, and it is reset only when a
     * rewarded ad loads.
     */
    int indexAdd = 0;
    /**
     * Position of the tapped entry inside classifica, read by downloadStart.
     */
    private int position;
    /**
     * Entries passed by item taps, appended again on every tap; downloadStart reads the entry at
     * position from it.
     */
    private List<ModelDetailClassifica> classifica=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classifica_detail);
        ButterKnife.bind(this);
        // The video is read before the player starts, so the buttons have it even if the player
        // never initializes.
        modelVideo = getIntent().getParcelableExtra("video");
        // modelVideo must already be set here, because playerInitialized reads it to cue the video
        // and fill in the texts.
        ControllerHome.loadvideo(videoGet, this, 0);
        // This activity is passed as the callback, so the answer arrives in statusDownldoadTrue,
        // statusDownldoadFalse or onErrorGetDownload.
        ClassificaController.getInstance().getStatusDownload(this);
        ControllerHome.setStatusDownloadAlias(this);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Tints the spinner with colorIcon; SRC_ATOP keeps the drawable's shape and replaces its
        // color.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorIcon), PorterDuff.Mode.SRC_ATOP);
    }


    @Override
    public void playerInitialized(YouTubePlayer player, int positionModel) {
        // cueVideo loads the video without starting playback.
        player.cueVideo(modelVideo.getIdVideo());
        title.setText(modelVideo.getTitle());
        autore.setText(modelVideo.getAutore());

    }


    @Override
    protected void onDestroy() {
      
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.downloadButton)
    public void downloadVideo() {
        // The button stays hidden until a result arrives; onLoadFormatNotSuccess, or
        // onLoadFormatSuccess with an empty list, shows it again.
        loading.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.GONE);
        // The rewarded ad handlers below request the formats with extractUrlCreateButton instead.
        ClassificaController.getInstance().extractUrlCreateButtonNew(this, modelVideo, this);
    }

    @Override
    public void onLoadFormatSuccess(List<ModelDetailClassifica> modelDetailClassifica) {





        // An empty result brings back the download button that downloadVideo hid, and the list
        // setup below still runs with nothing to add.
        if (modelDetailClassifica.size() == 0) {
            downloadButton.setVisibility(View.VISIBLE);
        }
        recycleviewDetailClassifica.setVisibility(View.VISIBLE);
        // The new formats are appended to the complete list, whose size sets how long the adding
        // chain keeps going.
        modelDetailClassificasComplete.addAll(modelDetailClassifica);
        // New rows flip in from the left over 1.5 seconds each, with an overshoot at the end.
        recycleviewDetailClassifica.setItemAnimator(new FlipInLeftYAnimator(new OvershootInterpolator(1f)));
        recycleviewDetailClassifica.getItemAnimator().setAddDuration(1500);
        recycleviewDetailClassifica.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewDetailClassifica.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        recycleviewDetailClassifica.addItemDecoration(dividerItemDecoration);
        // The adapter gets the list that is still being filled, so rows appear only as add inserts
        // them.
        adapter = new RecyclerAdapterClassificaDetail(modelDetailClassificas, this, this);
        recycleviewDetailClassifica.setAdapter(adapter);
        // The open animation only runs while the list has no height; once it is open, as after an
        // empty first load, the items are added straight away.
        if (recycleviewDetailClassifica.getHeight() == 0) {
            animateOpenRecycleView(modelDetailClassifica, recycleviewDetailClassifica);
        } else {
            startAddAanimateItem(modelDetailClassifica);
        }

    }

    @Override
    public void onLoadFormatNotSuccess() {
        downloadButton.setVisibility(View.VISIBLE);
    }

    public void animateOpenRecycleView(List<ModelDetailClassifica> modelDetailClassifica, final RecyclerView recyclerView) {
        // 800 dp converted to pixels, e.g. 2400 at density 3.
        final int targethHeight = Utility.getInstance().dp(800);
        recyclerView.getLayoutParams().height = targethHeight;
        recyclerView.requestLayout();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows with the animation time: with a 2400 pixel target, a quarter of
                // the way gives 600, and time 1 sets the target exactly.
                recyclerView.getLayoutParams().height = interpolatedTime == 1
                        ? targethHeight
                        : (int) (targethHeight * interpolatedTime);
                recyclerView.requestLayout();
            }
        };
        recyclerView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Entries are added only after the list has reached its full height.
                loading.setVisibility(View.GONE);
                startAddAanimateItem(modelDetailClassifica);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The spinner is also hidden here at once, without waiting for the animation to end.
        loading.setVisibility(View.GONE);
    }

    // adds the items one by one with a delay
    public void startAddAanimateItem(final List<ModelDetailClassifica> modelDetailClassificas) {
        // Each step runs 200 ms after the previous one on the thread that created the Handler, so
        // three formats appear at about 200, 400 and 600 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The passed list, not the complete one, bounds the index, so the chain stops once
                // indexAdd passes this batch.
                if (indexAdd >= modelDetailClassificas.size()) {
                    return;
                }
                add(modelDetailClassificas.get(indexAdd));
                indexAdd += 1;
                // The next step is scheduled only while entries remain in the complete list.
                if (indexAdd < modelDetailClassificasComplete.size()) {
                    startAddAanimateItem(modelDetailClassificas);
                }
            }
        }, 200);
    }

    public void add(ModelDetailClassifica modelDetailClassifica) {
        modelDetailClassificas.add(modelDetailClassificas.size(), modelDetailClassifica);
        // Notifying only the new last position lets the item animator play for that row alone.
        adapter.notifyItemInserted(modelDetailClassificas.size() - 1);
    }

    @Override
    public void statusDownldoadTrue() {
        // The server's status flag controls the download and listen buttons together;
        // statusDownldoadFalse hides both.
        downloadButton.setVisibility(View.VISIBLE);
        ascoltaOra.setVisibility(View.VISIBLE);
    }

    @Override
    public void statusDownldoadFalse() {
        downloadButton.setVisibility(View.GONE);
        ascoltaOra.setVisibility(View.GONE);
    }

    @Override
    public void onErrorGetDownload(RetrofitError error) {
        ControllerError.getInstance().startError(this, error);
    }

    @OnClick(R.id.addVideo)
    public void addVideo() {
        // The video is saved only in the ad's done callback, whatever its completed and forced
        // flags are. On failure nothing is saved and the activity stays open.
        Utility.getInstance().showAds(this, new SmartAdAward.OnSmartAdAwardListener() {
            @Override
            public void onSmartAdAwardDone(int addsType, boolean completed, boolean forced) {
                Realm.getInstance().loadFromRealm(new CallbackRealmResult() {
                    @Override
                    public void loadRealmComplete(RealmResults<ModelVideo> videosRealm) {
                        // The live results are copied into a plain list so the current video can
                        // be appended, and saveToRealm then writes all of them in one transaction.
                        List<ModelVideo> list = new ArrayList<>();
                        list.addAll(videosRealm);
                        list.add(modelVideo);
                        Realm.getInstance().saveToRealm(list);
                        // The activity closes right after saving.
                        finish();
                    }
                });
            }

            @Override
            public void onSmartAdAwardFail(int errorNum) {

            }


        });


    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // While the ad shows, the lists, indexAdd and the list view are reset, so the request
        // started when the ad closes fills them from the beginning.
        mRewardedVideoAd.show();
        modelDetailClassificas.clear();
        modelDetailClassificasComplete.clear();
        indexAdd = 0;
        recycleviewDetailClassifica.setVisibility(View.GONE);

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        ClassificaController.getInstance().extractUrlCreateButton(this, modelVideo, this);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // If no ad loads, the formats are requested straight away.
        ClassificaController.getInstance().extractUrlCreateButton(this, modelVideo, this);
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onclik(List<ModelDetailClassifica> modelDetailClassificas, int position) {
        // The tapped list is appended to classifica, and the position is kept for downloadStart.
        classifica.addAll(modelDetailClassificas);
        this.position=position;
        // The ad's outcome is ignored, and the call below runs right after the ad is started.
        Utility.getInstance().showAds(this,new SmartAdAward.OnSmartAdAwardListener(){
            @Override
            public void onSmartAdAwardDone(int addsType, boolean completed, boolean forced) {

            }

            @Override
            public void onSmartAdAwardFail(int errorNum) {
            }
        });

        externalWritePermision(this);
    }


    @Override
    public void needsPermissionWriteExternalStorage() {
        // Starts the download of the entry stored by the last tap.
        downloadStart();
    }
    public void downloadStart(){
        // The file is named title plus format, which already carries its dot, e.g. "Song" and
        // ".mp3" give "Song.mp3"; characters invalid in file names are dropped from the title.
        ClassificaController.getInstance().downloadFromUrl(classifica.get(position).getUrlDownload(),classifica.get(position).getTitle(),Utility.getInstance().fileName(classifica.get(position).getTitle())+classifica.get(position).getFormat(),this);
    }
    @OnClick(R.id.testPlayer)
    public void onClick() {
        // Without overlay permission the settings screen opens, and nothing else happens until the
        // next tap.
        if(Utility.getInstance().permissionWidget(this)){
            ModelPlayerAudio  modelPlayerAudio =new ModelPlayerAudio();
            modelPlayerAudio.setAutore(modelVideo.getAutore());
            modelPlayerAudio.setTitle(modelVideo.getTitle());
            modelPlayerAudio.setUrlImmagine(modelVideo.getUrlImmagine());
            // The video's url becomes the streaming url of the audio entry.
            modelPlayerAudio.setUrlStreaming(modelVideo.getUrl());
            MySongList.getInstance().addAudio(modelPlayerAudio);
            // The result of getInstance is not kept; only the call matters here.
            PlayerWidget.getInstance();
            finish();
        }
    }


}
