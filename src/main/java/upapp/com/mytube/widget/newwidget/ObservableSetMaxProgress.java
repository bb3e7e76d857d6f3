/*
 * Sends track length and current position to progress listeners: chengeMaxProgress is called once
 * per prepared track and chengeProgress on every timer tick. Both go to the same listener set,
 * each through its own callback method. It has no closeObservable, so listeners stay until
 * removed.
 */
package upapp.com.mytube.widget.newwidget;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ObservableSetMaxProgress {
    private static ObservableSetMaxProgress ourInstance;
    private static Set<ChangeMaxProgressSong> changeMaxProgressSongs;

    public static ObservableSetMaxProgress getInstance() {
        if (ourInstance == null) {
            ourInstance = new ObservableSetMaxProgress();
            // A CopyOnWriteArraySet, because progress arrives on the player's timer thread while
            // listeners may register from other threads.
            changeMaxProgressSongs = new CopyOnWriteArraySet<>();
        }
        return ourInstance;
    }

    private ObservableSetMaxProgress() {
    }

    public void addObservable(ChangeMaxProgressSong changeMaxProgressSong) {
        changeMaxProgressSongs.add(changeMaxProgressSong);
    }

    public void removeObservable(ChangeMaxProgressSong changeMaxProgressSong) {
        changeMaxProgressSongs.remove(changeMaxProgressSong);
    }

    private void notifyChangeMax(int value) {
        for (ChangeMaxProgressSong cpm : changeMaxProgressSongs) {
            cpm.changeValueMaxProgressSong(value);
        }
    }

    private void notifyChangeProgress(int value) {
        for (ChangeMaxProgressSong cpm : changeMaxProgressSongs) {
            cpm.changeValueProgressSong(value);
        }
    }

    /**
     * The value is the duration in milliseconds as returned by MediaPlayer.getDuration.
     */
    public void chengeMaxProgress(int value) {
        notifyChangeMax(value);
    }

    /**
     * The value is the position in milliseconds, sent about once per second while a track is
     * prepared.
     */
    public void chengeProgress(int value) {
        notifyChangeProgress(value);
    }

}
