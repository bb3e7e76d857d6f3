/*
 * Splash screen. After binding its views and tinting the spinner, it waits 1.5 seconds and then
 * asks the server for the app version. On success, ControllerUpdate.alertAggiornamento receives
 * the version data, and only a true result opens MainActivity and closes this screen; on false the
 * splash stays open. A network failure is handed to ControllerError with the Retrofit error.
 */
package upapp.com.mytube.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import upapp.com.mytube.R;
import upapp.com.mytube.controller.ControllerError;
import upapp.com.mytube.controller.ControllerHome;
import upapp.com.mytube.controller.ControllerUpdate;
import upapp.com.mytube.model.ModelDetailVersion;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.retrofit.MyTubeAdapter;

public class LaunchActivity extends Activity {
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Binding must happen before progressBar2 is used below, or the field is still null.
        ButterKnife.bind(this);


        handler = new Handler();
        ControllerHome.setStatusDownloadAlias(this);
        progressBar2.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorIcon), PorterDuff.Mode.SRC_ATOP);

        // Keeps the splash visible for at least 1500 ms before the request starts. The Runnable
        // runs on the looper of the thread that created the Handler, which is the main thread
        // here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyTubeAdapter.getInstance().service.getVersionApp(new Callback<MyResponse<ModelDetailVersion>>() {
                    @Override
                    public void success(MyResponse<ModelDetailVersion> modelDetailVersionMyResponse, Response response) {
                        if (ControllerUpdate.getInstance().alertAggiornamento(LaunchActivity.this, modelDetailVersionMyResponse.getData())) {
                            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                            // Finishing removes the splash from the back stack, so Back from
                            // MainActivity does not return here.
                            finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ControllerError.getInstance().startError(LaunchActivity.this, error);
                    }
                });

            }
        }, 1500);

    }
}
