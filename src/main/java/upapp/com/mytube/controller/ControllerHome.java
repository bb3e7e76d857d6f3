/*
 * Static helpers for the home flow. One sends a video URL to the app server's extraction endpoint.
 * One initializes a YouTubePlayerView and reports the ready player together with the caller's
 * index. A regex pulls the 11-character video id out of YouTube URLs. A toggle enables or disables
 * two activity aliases according to the server's download-status flag. The toggle chains through
 * ClassificaController.getStatusDownload, and on error it hands off to ControllerUpdate or
 * ControllerError for a dialog.
 */
package upapp.com.mytube.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import upapp.com.mytube.callback.CallBackExtractTest;
import upapp.com.mytube.callback.GetStatusDownloadCallBack;
import upapp.com.mytube.callback.VideoPlayerCallback;
import upapp.com.mytube.model.ModelExtactSend;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.model.MyResponseGetUrlFromServer;
import upapp.com.mytube.retrofit.MyTubeAdapter;
import upapp.com.mytube.utility.ClientConf;

public class ControllerHome {

    /**
     * Wraps url in a ModelExtactSend and unwraps the response's data before passing it on.
     * ClassificaController.extractUrlCreateButtonNew uses this as its first step.
     */
    public static void getUrlFromServer(String url, final CallBackExtractTest callBackExtractTest){
        final ModelExtactSend send = new ModelExtactSend();
        send.setUrlString(url);
        MyTubeAdapter.getInstance().service.extractUrlFromServer(send, new Callback<MyResponse<MyResponseGetUrlFromServer>>() {
            @Override
            public void success(MyResponse<MyResponseGetUrlFromServer> myResponse, Response response) {
                callBackExtractTest.extractSuccess(myResponse.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                callBackExtractTest.extractNotSuccess(error);
            }
        });
    }
    /**
     * ClientConf.KEY_YOUTUBE is the API key that the player library's initialize call takes. index
     * is not given to the player; it is only echoed back through playerInitialized so the caller
     * can tell which item the player belongs to.
     */
    public static void loadvideo(final YouTubePlayerView mYouTubePlayerView, final VideoPlayerCallback callback, final int index) {
        mYouTubePlayerView.initialize(ClientConf.KEY_YOUTUBE, new YouTubePlayer.OnInitializedListener() {



            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // wasRestored is true when the player is restored; only a fresh player is styled
                // and reported.
                if (!wasRestored) {
                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    callback.playerInitialized( player, index);
                }

            }


            // No callback method covers this case, so a caller waiting on playerInitialized gets
            // no signal when initialization fails.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });

    }
    public static String getVideoId(String videoUrl) {
        if (videoUrl == null || videoUrl.trim().length() <= 0) return null;

        // The text before the group is either youtu.be/ or youtube.com / youtube-nocookie.com
        // followed by one of three things: a two-segment path, /v/, /e/ or /embed/, or a query
        // containing v=. The group takes exactly 11 letters, digits, underscores or hyphens; any
        // further characters are simply not captured.
        String pattern = "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(videoUrl);

        // find() is used rather than matches(), so a scheme, subdomain or extra parameters may
        // surround the matched part.
        if (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

    /**
     * Enables both aliases when the server reports downloads on and disables both when it reports
     * them off. DONT_KILL_APP keeps the running process alive while the change applies. The
     * component names are the package name plus .AliasSecondaryActivity and .AliasWidgetActivity.
     * Components with exactly those names must therefore exist in the package.
     */
    public static  void setStatusDownloadAlias(final Activity activity) {

        final PackageManager pm =   activity.getApplicationContext().getPackageManager();
        final ComponentName compName = new ComponentName(activity.getPackageName(), activity.getPackageName()+".AliasSecondaryActivity");
        final ComponentName compNameWidget = new ComponentName(activity.getPackageName(), activity.getPackageName()+".AliasWidgetActivity");
        ClassificaController.getInstance().getStatusDownload(new GetStatusDownloadCallBack() {
            @Override
            public void statusDownldoadTrue() {
                pm.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(compNameWidget, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }

            @Override
            public void statusDownldoadFalse() {
                pm.setComponentEnabledSetting(compName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(compNameWidget, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }

            @Override
            public void onErrorGetDownload(RetrofitError error) {
                // A 404 from the status endpoint shows ControllerUpdate's server-update dialog.
                // Any other failure shows the generic error dialog, including a network error that
                // has no response at all.
                if(error.getResponse() != null && error.getResponse().getStatus() == 404){
                    ControllerUpdate.getInstance().alertAggiornamentoServer(activity);
                }else{
                    ControllerError.getInstance().startError(activity, error);
                }
            }
        });


    }
}
