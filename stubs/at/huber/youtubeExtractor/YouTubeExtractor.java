// Stand-in for android-youtubeExtractor (not served by any registry). The real one reads
// YouTube's site, which cannot be reached here: extract runs in the background as the real one
// does and completes with no streams.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

public abstract class YouTubeExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {

    public YouTubeExtractor(Context context) {
    }

    /**
     * Both flags are ignored here; the library uses them when it parses.
     */
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        execute(youtubeLink);
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... links) {
        return null;
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> ytFiles) {
        onExtractionComplete(ytFiles, null);
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
