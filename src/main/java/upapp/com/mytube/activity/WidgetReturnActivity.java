/*
 * Receives a link shared as plain text and, when the widget permission check passes, asks the
 * server for the video's details. It adds a song built from those details to the player widget's
 * list and then closes. The song's stream URL is the shared link as received, while the author,
 * title and thumbnail come from the server response. On error ControllerError takes over and the
 * activity stays open; without the widget permission no request is made.
 */
package upapp.com.mytube.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import retrofit.RetrofitError;

import upapp.com.mytube.R;
import upapp.com.mytube.callback.CallBackExtractTest;
import upapp.com.mytube.controller.ControllerError;
import upapp.com.mytube.controller.ControllerHome;
import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.model.MyResponseGetUrlFromServer;
import upapp.com.mytube.utility.Utility;
import upapp.com.mytube.widget.newwidget.MySongList;
import upapp.com.mytube.widget.newwidget.PlayerWidget;

public class WidgetReturnActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_return);

        // Only the first creation with a plain-text ACTION_SEND intent triggers the request; a
        // recreated activity skips it.
        if ((savedInstanceState == null) && Intent.ACTION_SEND.equals(getIntent().getAction())
                && getIntent().getType() != null && "text/plain".equals(getIntent().getType())) {
            if (Utility.getInstance().permissionWidget(this)) {
                final String url = getIntent().getStringExtra(Intent.EXTRA_TEXT);

                ControllerHome.getUrlFromServer(url, new CallBackExtractTest() {
                    @Override
                    public void extractSuccess(MyResponseGetUrlFromServer model) {

                        final ModelPlayerAudio modelPlayerAudio = new ModelPlayerAudio();
                        modelPlayerAudio.setAutore(model.getModelYoutubeExtract().getAuthorName());
                        modelPlayerAudio.setTitle(model.getModelYoutubeExtract().getTitle());
                        modelPlayerAudio.setUrlImmagine(model.getModelYoutubeExtract().getThumbnailUrl());
                        // The streaming URL is the original shared text, not a URL taken from the
                        // extraction result.
                        modelPlayerAudio.setUrlStreaming(url);
                        MySongList.getInstance().addAudio(modelPlayerAudio);
                        // The returned instance is not kept.
                        PlayerWidget.getInstance();
                        // The activity closes only on success; the failure path leaves it open.
                        finish();
                    }

                    @Override
                    public void extractNotSuccess(RetrofitError error) {
                        ControllerError.getInstance().startError(WidgetReturnActivity.this, error);
                    }
                });
            }
        }
    }

}
