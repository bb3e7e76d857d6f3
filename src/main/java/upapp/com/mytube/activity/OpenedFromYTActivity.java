/*
 * Handles a link shared as plain text: it checks the app version, validates the link as a YouTube
 * address and asks the server for the video's title and a map from format to download URL. It then
 * adds one button per format. Pressing a button vibrates, checks write-storage permission and
 * shows an ad. Whether the ad finishes or fails, the file is then queued with DownloadManager into
 * the public Downloads folder. The filename field is shared state: it is set from the title when
 * the formats arrive and read by the button listeners, which append a dot and the format.
 */
package upapp.com.mytube.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Iterator;
import java.util.Map;

import kr.docs.smartad.SmartAdAward;
import kr.docs.smartad.SmartAdInterstitial;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import upapp.com.mytube.R;
import upapp.com.mytube.callback.CallBackExtractTest;
import upapp.com.mytube.controller.ControllerError;
import upapp.com.mytube.controller.ControllerHome;
import upapp.com.mytube.controller.ControllerUpdate;
import upapp.com.mytube.model.ModelCreateButton;
import upapp.com.mytube.model.ModelDetailVersion;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.model.MyResponseGetUrlFromServer;
import upapp.com.mytube.retrofit.MyTubeAdapter;
import upapp.com.mytube.utility.ClientConf;
import upapp.com.mytube.utility.Utility;

public class OpenedFromYTActivity extends Activity {
    /**
     * Static, so the last received link outlives this activity instance and is shared by every
     * instance.
     */
    private static String linkRicevuto;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.prgrBar)
    ProgressBar prgrBar;
    @BindView(R.id.layoutDownload)
    LinearLayout layoutDownload;
    private SmartAdInterstitial smartAdAward;

    private InterstitialAd mInterstitialAd;

    /**
     * Package-visible so the click and ad listener classes can read and write it. Here it holds
     * the base name without an extension, while DownloadClickListener stores a full name that
     * includes one.
     */
    String filename;
    private Unbinder unbinder;
    Vibrator vibrator;
    /**
     * Vibration length in milliseconds for each button press; the listener classes in this package
     * read it too.
     */
    int durationVibrate = 50;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary);
        unbinder = ButterKnife.bind(this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // savedInstanceState is null only on the first creation, so a recreated activity does not
        // repeat the version check and extraction.
        if ((savedInstanceState == null)
                && Intent.ACTION_SEND.equals(getIntent().getAction())
                && getIntent().getType() != null
                && "text/plain".equals(getIntent().getType())) {

            MyTubeAdapter.getInstance().service.getVersionApp(new Callback<MyResponse<ModelDetailVersion>>() {
                @Override
                public void success(MyResponse<ModelDetailVersion> modelDetailVersionMyResponse, Response response) {
                    // The views are unbound once the activity is destroyed.
                    if (isDestroyed()) return;
                    // Nothing further happens unless alertAggiornamento returns true.
                    if (ControllerUpdate.getInstance().alertAggiornamento(OpenedFromYTActivity.this, modelDetailVersionMyResponse.getData())) {
                        linkRicevuto = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                        if (linkRicevuto == null || (!linkRicevuto.contains("://youtu.be/") && !linkRicevuto.contains("youtube.com/watch?v="))) {
                            Toast.makeText(OpenedFromYTActivity.this, R.string.attenzione_link_non_valido, Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            title.setText(R.string.caricamento);
                            // On API 23+ this asks for storage permission up front, so the dialog
                            // can be answered while the formats load; the result is not used here.
                            haveStoragePermission();
                            getloadUrl(linkRicevuto);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    ControllerError.getInstance().startError(OpenedFromYTActivity.this, error);
                }
            });
        }

    }
    /**
     * Creates an AdMob interstitial with the configured unit id and starts loading it. Every
     * listener callback is empty, so load, open and close events trigger nothing.
     */
    public void adsVideoInit() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ClientConf.AD_UNIT_ID_GOOGLE);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    private void getloadUrl(final String link) {
        // On success the progress bar is hidden and one button is added for each format entry; on
        // failure the error goes to ControllerError, unless the activity is already destroyed.
        ControllerHome.getUrlFromServer(link, new CallBackExtractTest() {
            @Override
            public void extractSuccess(MyResponseGetUrlFromServer model) {
                if (isDestroyed()) return;
                // Characters that are invalid in file names are dropped, so the file stays in the
                // Downloads folder.
                filename = Utility.getInstance().fileName(model.getModelYoutubeExtract().getTitle());
                prgrBar.setVisibility(View.GONE);
                title.setText(R.string.seleziona_formato);
                // Uses a raw iterator over the format map: each key becomes a button's format and
                // each value its download URL, both turned into strings by concatenation with "".
                Iterator iterator = model.getFormat().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    Log.d("######", pair.getKey() + " = " + pair.getValue());  //Stampa il nome della chiave e il valore della key
                    // Removing through the iterator leaves the response's format map empty once
                    // the loop ends.
                    iterator.remove();
                    ModelCreateButton modelCreateButton = new ModelCreateButton();
                    modelCreateButton.setFormat(pair.getKey() + "");
                    modelCreateButton.setLinkDownload(pair.getValue() + "");
                    // Every button carries the same video title; only the format and the link
                    // differ.
                    modelCreateButton.setTitle(model.getModelYoutubeExtract().getTitle());

                    addButtonToMainLayout(modelCreateButton, OpenedFromYTActivity.this);
                }
            }

            @Override
            public void extractNotSuccess(RetrofitError error) {
                if (!isDestroyed()) ControllerError.getInstance().startError(OpenedFromYTActivity.this, error);
            }
        });
    }

    private void addButtonToMainLayout(final ModelCreateButton createButton, Activity activity) {
        Button btn = new Button(this);
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.button_style);
        btn.setBackground(drawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margin and padding are given in dp and converted to pixels; for example, 5 dp at density
        // 2.0 gives a 10 px bottom margin.
        layoutParams.setMargins(0, 0, 0, dp(5));
        btn.setLayoutParams(layoutParams);
        btn.setPadding(dp(5), 0, dp(5), 0);

        // An m4a entry is labelled and saved with an mp3 extension; only the label and the file
        // extension change, and the link downloaded stays the same.
        if (createButton.getFormat().equalsIgnoreCase("m4a")) {
            createButton.setFormat("mp3");
        }
        // The label is the title, a line break, a space and the dotted format, for example "Song\n
        // .mp3".
        btn.setText(createButton.getTitle() + "\n ." + createButton.getFormat());
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(durationVibrate);
                if (haveStoragePermission()) {
                    // The ad listener queues the same download whether the ad finishes or fails,
                    // so an ad error does not block the file.
                    Utility.getInstance().showAds(OpenedFromYTActivity.this, new SmartAdAward.OnSmartAdAwardListener() {
                        @Override
                        public void onSmartAdAwardDone(int addsType, boolean completed, boolean forced) {
                            downloadFromUrl(createButton.getLinkDownload(), createButton.getTitle(), filename + "." + createButton.getFormat());
                        }

                        @Override
                        public void onSmartAdAwardFail(int errorNum) {
                            downloadFromUrl(createButton.getLinkDownload(), createButton.getTitle(), filename + "." + createButton.getFormat());

                        }
                    });
                } else {
                    haveStoragePermission();
                }
            }
        });
        // Buttons are appended in the map's iteration order, below any views already in
        // mainLayout.
        mainLayout.addView(btn);
    }

    /**
     * Builds a DownloadManager request for the URL and hands it to the system service, which runs
     * the transfer in the background. The download id returned by enqueue is not kept.
     */
    void downloadFromUrl(String youtubeDlUrl, String downloadTitle, String fileName) {
        Uri uri = Uri.parse(youtubeDlUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // Title for notification.
        request.setTitle(downloadTitle);

        // Lets the media scanner index the finished file so that media apps can list it.
        request.allowScanningByMediaScanner();
        // The notification is visible while the file transfers and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Save the file in the "Downloads" folder of SDCARD.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    //RICHIEDO IL PERMESSO ALL'UTENTE
    public boolean haveStoragePermission() {
        // Runtime permission checks exist from API 23 (M) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error", "You have permission");
                return true;
            } else {
                Log.e("Permission error", "You have asked for permission");
                // The request is asynchronous and uses request code 1. This method returns false
                // at once, before the user answers; a later call returns true once the permission
                // is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //you dont' need to ask to the user for permisison below marshmellow version
            Log.e("Permission error", "You already have the permission");
            return true;
        }
    }


    /**
     * Input is in dp and output in pixels, e.g. 5 at density 3.0 gives 15.
     */
    public static int dp(int dpValue) {
        // Uses the system display density rather than the activity's resources. The cast
        // truncates, so 5 dp at density 1.5 gives 7 px, not 8.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (density * dpValue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. unbind throws if called twice, so this must remain the
        // only call.
        unbinder.unbind();
    }
}
