/*
 * Callback handed a MediaPlayer whenever the implementer must react to it.
 */
package upapp.com.mytube.widget.newwidget;

import android.media.MediaPlayer;

public interface ChangeValueEqualizer {
    public void changeValueEqualizer(MediaPlayer mediaPlayer);
}
