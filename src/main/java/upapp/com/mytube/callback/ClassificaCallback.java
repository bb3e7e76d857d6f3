/*
 * Callback for the chart request: it receives either the loaded ListTopYouTube data or the
 * Retrofit error.
 */
package upapp.com.mytube.callback;

import retrofit.RetrofitError;

import upapp.com.mytube.model.modelyoutube.ListTopYouTube;

public interface ClassificaCallback {
    void classificaLoadSuccess(ListTopYouTube listTopYouTube);
    void classificaLoadNotSuccess(RetrofitError retrofitError);
}
