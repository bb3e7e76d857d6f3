/*
 * Callback that is handed the MediaPlayer once its preparation has completed.
 */
package upapp.com.mytube.callback;

import android.media.MediaPlayer;

public interface PrepareCompleteCallback {
    void prepareComplete(MediaPlayer mediaPlayer);
}
