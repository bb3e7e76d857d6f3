/*
 * Callback that receives an initialized YouTubePlayer and the model index it was loaded for.
 */
package upapp.com.mytube.callback;

import com.google.android.youtube.player.YouTubePlayer;

public interface VideoPlayerCallback {
    void playerInitialized(YouTubePlayer player, int positionModel);
}
