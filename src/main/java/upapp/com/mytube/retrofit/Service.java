/*
 * Declares the server endpoints the app calls through Retrofit 1, and MyTubeAdapter turns this
 * interface into its service instance. Every method returns void and hands either the parsed
 * MyResponse wrapper or a RetrofitError to the Callback passed last, so the caller does not wait
 * for the network.
 */
package upapp.com.mytube.retrofit;

import android.support.annotation.NonNull;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import upapp.com.mytube.model.ModelDetailVersion;
import upapp.com.mytube.model.ModelExtactSend;
import upapp.com.mytube.model.ModelListClassifica;
import upapp.com.mytube.model.ModelStatusDownload;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.model.MyResponseGetUrlFromServer;
import upapp.com.mytube.model.modelyoutube.ListTopYouTube;

public interface Service {


    /**
     * maxTop and idClassifica are written into the path, e.g. 10 and "abc" request
     * /newapi/get/10/abc.
     */
    @GET("/newapi/get/{maxtop}/{idList}")
    void getClassificaFromYoutube(@Path("maxtop") @NonNull int maxTop, @Path("idList") @NonNull String idClassifica, Callback<MyResponse<ListTopYouTube>> callback);

    @GET("/newapi/getListClassifica")
    void getListClassifica(Callback<MyResponse<List<ModelListClassifica>>> callback);

    /**
     * The body object is serialised with the Gson built in MyTubeAdapter.
     */
    @POST("/newapi/getUrl")
    void extractUrlFromServer(@Body ModelExtactSend modelVideo, Callback<MyResponse<MyResponseGetUrlFromServer>> callback);

    @GET("/newapi/getStatusDownload")
    void getStatusDownload( Callback<MyResponse<ModelStatusDownload>> callback);

    @GET("/newapi/getVersionApp")
    void getVersionApp( Callback<MyResponse<ModelDetailVersion>> callback);

}
