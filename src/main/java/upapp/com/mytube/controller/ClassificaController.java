/*
 * Singleton that puts callback-style methods in front of the app's Retrofit service and the
 * YouTubeExtractor library. It asks the server whether downloads are enabled and fetches chart
 * data. It turns a video URL into a list of downloadable format entries and hands a URL to the
 * system DownloadManager. Every network method returns at once, and results arrive later through
 * the supplied callback. It also holds a fullScreen flag that all callers share through the single
 * instance.
 */
package upapp.com.mytube.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import upapp.com.mytube.callback.AddButtonCallback;
import upapp.com.mytube.callback.CallBackExtractTest;
import upapp.com.mytube.callback.ClassificaCallback;
import upapp.com.mytube.callback.GetStatusDownloadCallBack;
import upapp.com.mytube.model.ModelCreateButton;
import upapp.com.mytube.model.ModelDetailClassifica;
import upapp.com.mytube.model.ModelExtactSend;
import upapp.com.mytube.model.ModelStatusDownload;
import upapp.com.mytube.model.ModelVideo;
import upapp.com.mytube.model.MyResponse;
import upapp.com.mytube.model.MyResponseGetUrlFromServer;
import upapp.com.mytube.model.modelyoutube.ListTopYouTube;
import upapp.com.mytube.retrofit.MyTubeAdapter;

public class ClassificaController {
    /**
     * Process-wide full-screen flag. It lives as long as the singleton and is read and written
     * only through the accessors at the end of the class.
     */
    private boolean fullScreen = false;

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final ClassificaController ourInstance = new ClassificaController();

    public static ClassificaController getInstance() {
        return ourInstance;
    }

    private ClassificaController() {

    }
    /**
     * Maps the server's boolean statusDownload onto one of two callback methods. A transport or
     * HTTP failure goes to onErrorGetDownload instead.
     */
    public void getStatusDownload(final GetStatusDownloadCallBack getStatusDownloadCallBack){
        MyTubeAdapter.getInstance().service.getStatusDownload(new Callback<MyResponse<ModelStatusDownload>>() {
            @Override
            public void success(MyResponse<ModelStatusDownload> myResponse, Response response) {
                // getData() is dereferenced directly, so a response without a data payload throws
                // here instead of reaching either callback method.
                if(myResponse.getData().getStatusDownload() ){
                    getStatusDownloadCallBack.statusDownldoadTrue();
                }else{
                    getStatusDownloadCallBack.statusDownldoadFalse();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getStatusDownloadCallBack.onErrorGetDownload(error);
            }
        });
    }
    /**
     * Passes launch and search straight through to the service. On success it forwards only the
     * response's data payload.
     */
    public void getClassificaFromYoutube(int launch, String search, final ClassificaCallback classificaCallback) {
        MyTubeAdapter.getInstance().service.getClassificaFromYoutube(launch, search, new Callback<MyResponse<ListTopYouTube>>() {
            @Override
            public void success(MyResponse<ListTopYouTube> listTopYouTubeMyResponse, Response response) {
              classificaCallback.classificaLoadSuccess(listTopYouTubeMyResponse.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                classificaCallback.classificaLoadNotSuccess(error);
            }
        });
    }

    /**
     * Makes two chained requests. First, ControllerHome.getUrlFromServer fetches the video's
     * metadata (title and author). Then extractUrlFromServer is called again with the same URL,
     * and its format map is read. Each map entry becomes one ModelDetailClassifica. A failure of
     * either request ends in onLoadFormatNotSuccess.
     */
    public void extractUrlCreateButtonNew(final Activity context, final ModelVideo modelVideo, final AddButtonCallback addButtonCallback) {
        // Filled inside the inner callback and handed over in a single call after the whole map
        // has been walked.
        final List<ModelDetailClassifica> modelDetailClassificas = new ArrayList<>();

        ControllerHome.getUrlFromServer(modelVideo.getUrl(), new CallBackExtractTest() {
            @Override
            public void extractSuccess(final MyResponseGetUrlFromServer modelYoutubeExtract) {
                // send carries the same URL as the first request. The second response supplies the
                // format map, while the title and author still come from modelYoutubeExtract of
                // the first response.
                final ModelExtactSend send = new ModelExtactSend();
                send.setUrlString(  modelVideo.getUrl());
                MyTubeAdapter.getInstance().service.extractUrlFromServer(send, new Callback<MyResponse<MyResponseGetUrlFromServer>>() {
                    @Override
                    public void success(MyResponse<MyResponseGetUrlFromServer> myResponse, Response response) {
                        // Raw Iterator over the format map's entries: keys are format names and
                        // values are download links. Both are turned into strings with +"".
                        Iterator iterator = myResponse.getData().getFormat().entrySet().iterator();
                        while (iterator.hasNext()) {

                            Map.Entry mapentry = (Map.Entry) iterator.next();
                            Log.d("######", mapentry.getKey() + " = " + mapentry.getValue());


                            // Removing through the iterator is the only removal allowed during
                            // iteration without a ConcurrentModificationException. The response's
                            // map is empty once the loop ends.
                            iterator.remove();

                            ModelCreateButton modelCreateButton = new ModelCreateButton();
                            modelCreateButton.setFormat(mapentry.getKey()+"");
                            modelCreateButton.setLinkDownload(mapentry.getValue()+"");
                            modelCreateButton.setTitle(modelYoutubeExtract.getModelYoutubeExtract().getTitle());
                            String format = mapentry.getKey().toString();
                            // Example: the key "m4a" in any case becomes the extension ".mp3",
                            // while a key "mp4" stays ".mp4". Only the label changes; the link is
                            // the map value, unchanged.
                            if(format.equalsIgnoreCase("m4a")){
                                format = "mp3";
                            }
                            // Arguments in order: a fixed first field, the link, the title and
                            // author from the first response, and the extension with a leading
                            // dot.
                            modelDetailClassificas.add(new ModelDetailClassifica("aa", mapentry.getValue()+"", modelYoutubeExtract.getModelYoutubeExtract().getTitle(), modelYoutubeExtract.getModelYoutubeExtract().getAuthorName(), "."+format));

                        }
                        // Fires once after the loop, with an empty list if the map had no entries.
                        addButtonCallback.onLoadFormatSuccess(modelDetailClassificas);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        addButtonCallback.onLoadFormatNotSuccess();
                    }
                });
            }

            @Override
            public void extractNotSuccess(RetrofitError error) {
                addButtonCallback.onLoadFormatNotSuccess();
            }
        });
    }

    /**
     * Extracts stream URLs on the device with YouTubeExtractor, an AsyncTask. The anonymous
     * subclass holds the Activity, hence the lint suppression. extract(...) starts the task. On
     * completion, every stream whose height is -1, or 360 pixels or more, becomes one entry.
     */
    @SuppressLint("StaticFieldLeak")
    public void extractUrlCreateButton(final Activity context, final ModelVideo modelVideo, final AddButtonCallback addButtonCallback) {
        final List<ModelDetailClassifica> modelDetailClassificas = new ArrayList<>();

        new YouTubeExtractor(context) {

            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                // A null result finishes the calling Activity and returns, so the
                // AddButtonCallback is not called in this case.
                if (ytFiles == null) {
                    context.finish();
                    return;
                }


                // The SparseArray is walked by index: keyAt gives the itag, which is then used to
                // look up the file.
                for (int i = 0, itag = 0; i < ytFiles.size(); i++) {
                    itag = ytFiles.keyAt(i);
                    YtFile ytFile = ytFiles.get(itag);
                    // The code treats height -1 as an audio stream. Such streams and any video of
                    // 360 pixels or more are kept. For example, heights -1, 360 and 720 pass,
                    // while 144 and 240 are dropped.
                    if (ytFile.getFormat().getHeight() == -1 || ytFile.getFormat().getHeight() >= 360) {
                        String videoQualtiy = "";
                        if (ytFile.getFormat().getHeight() == -1) {
                            videoQualtiy = "Mp3";
                        } else {
                            // For example, height 720 gives the label "720p".
                            videoQualtiy = ytFile.getFormat().getHeight() + "p";
                        }

                        // The first field is "Audio" for the Mp3 label and "solo video" otherwise.
                        // Title and author come from the passed ModelVideo, not from vMeta.
                        modelDetailClassificas.add(new ModelDetailClassifica(videoQualtiy.contains("Mp3")?"Audio": "solo video", ytFile.getUrl(), modelVideo.getTitle(), modelVideo.getAutore(), videoQualtiy));
                    }

                }
                // Called even when every stream was filtered out and the list is empty.
                addButtonCallback.onLoadFormatSuccess(modelDetailClassificas);
            }

            // A cancelled task reports failure to the caller after AsyncTask's default handling.
            @Override
            protected void onCancelled() {
                super.onCancelled();
                addButtonCallback.onLoadFormatNotSuccess();
            }
        }.extract(modelVideo.getUrl(), true, false);

    }

    /**
     * Queues a system download of the URL into the public Downloads directory under filename, with
     * a notification that stays after completion. The media scanner may index the file. enqueue
     * returns at once, and the download itself runs in the system service.
     */
    public void downloadFromUrl(String YoutubeURL, String videoTitle, String filename, Activity context) {
        Uri downloadUri = Uri.parse(YoutubeURL);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setTitle(videoTitle);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // filename is used exactly as given, so any extension must already be part of it.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);

    }


    /**
     * Shared across screens because the controller is a singleton. The value lasts until it is
     * changed or the process ends.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
