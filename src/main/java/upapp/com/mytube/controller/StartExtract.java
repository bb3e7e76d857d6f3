/*
 * AsyncTask that, when its flag is set, fetches a video URL's JSON metadata from YouTube's oEmbed
 * endpoint on a background thread. It turns the reply into a ModelVideo and delivers the resulting
 * list on the UI thread through CallBackExtract. newInstance fills in the flag, URL and callback
 * before execute() is called. Errors are only printed, so a failed lookup still ends in the
 * callback, with an empty list.
 */
package upapp.com.mytube.controller;

import android.os.AsyncTask;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import upapp.com.mytube.callback.CallBackExtract;
import upapp.com.mytube.model.ModelVideo;

public class StartExtract extends AsyncTask<Void, Void, Void> {

    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs the latter on the UI
     * thread after the former finishes and makes its writes visible there.
     */
    final List<ModelVideo> link = new ArrayList<>();
    boolean controllo;
    String url;
    CallBackExtract callBackExtract;

    /**
     * callBackExtract is called in onPostExecute without a null check, so it must be non-null.
     */
    public static StartExtract newInstance(boolean control, String url, CallBackExtract callBackExtract) {
        StartExtract startExtract = new StartExtract();
        startExtract.setCallBackExtract(callBackExtract);
        startExtract.setControllo(control);
        startExtract.setUrl(url);
        return startExtract;
    }

    @Override
    protected Void doInBackground(Void... params) {

            // When controllo is false, nothing is fetched and the callback receives an empty list.
            if (controllo) {
                // format=json asks the endpoint for a JSON reply rather than XML.
                String oembedUrl ="https://www.youtube.com/oembed?url="+url+"&format=json"  ;
                HttpClient httpclient = new DefaultHttpClient();
                HttpGet httpget = new HttpGet();
                BufferedReader in = null;
                try {
                    httpget.setURI(new URI(oembedUrl));
                    HttpResponse response = httpclient.execute(httpget);
                    in = new BufferedReader(
                            new InputStreamReader(response.getEntity().getContent()));

                    String data = null;
                    // Each line read is parsed as a complete JSON object, so this relies on the
                    // reply arriving on one line. A JSONException leaves the loop and is only
                    // printed.
                    while ((data = in.readLine()) != null) {
                        JSONObject json = new JSONObject(data);
                        ModelVideo modelVideo = new ModelVideo();
                        modelVideo.setUrl(url);
                        // getString throws JSONException when a key is absent; in that case no
                        // ModelVideo is added for that line.
                        modelVideo.setTitle(json.getString("title"));
                        // The id comes from the local regex, not from the oEmbed reply, and is
                        // null when the URL does not match.
                        modelVideo.setIdVideo(ControllerHome.getVideoId(url));
                        modelVideo.setUrlImmagine(json.getString("thumbnail_url"));
                        modelVideo.setAutore(json.getString("author_name"));
                        link.add(modelVideo);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, success or failure: it closes the reader if it was
                    // opened, then shuts down the client's connection manager.
                    try {
                        if (in != null) in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    httpclient.getConnectionManager().shutdown();
                }
            }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (link != null) {
            // Runs on the UI thread. The list is empty when the flag was off or the lookup failed.
            callBackExtract.exstactComplete(link);
        }
      
    }

    public void setControllo(boolean controllo) {
        this.controllo = controllo;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setCallBackExtract(CallBackExtract callBackExtract) {
        this.callBackExtract = callBackExtract;
    }
}
