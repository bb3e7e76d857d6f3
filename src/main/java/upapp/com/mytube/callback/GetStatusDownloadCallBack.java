/*
 * Callback for the server's download-status flag: true, false, or a request error.
 */
package upapp.com.mytube.callback;

import retrofit.RetrofitError;

public interface GetStatusDownloadCallBack {
    void statusDownldoadTrue();
    void statusDownldoadFalse();
    void onErrorGetDownload(RetrofitError error);
}
