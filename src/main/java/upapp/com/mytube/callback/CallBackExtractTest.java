/*
 * Callback that reports the server's URL-extraction response, or the Retrofit error when the
 * request fails.
 */
package upapp.com.mytube.callback;

import retrofit.RetrofitError;

import upapp.com.mytube.model.MyResponseGetUrlFromServer;

public interface CallBackExtractTest {
    void extractSuccess(MyResponseGetUrlFromServer modelYoutubeExtract);

    void extractNotSuccess(RetrofitError error);
}
