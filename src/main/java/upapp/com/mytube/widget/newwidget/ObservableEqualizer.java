/*
 * Hands the prepared MediaPlayer to every equalizer listener so each can attach to the new track;
 * the player calls setNewValueEqualizer from onPrepared. Registration lives in a static set that
 * closeObservable empties before the singleton is dropped.
 */
package upapp.com.mytube.widget.newwidget;

import android.media.MediaPlayer;

import java.util.HashSet;
import java.util.Set;

public class ObservableEqualizer {
    private static ObservableEqualizer ourInstance;
    private static Set<ChangeValueEqualizer> changeValueEqualizers;

    public static ObservableEqualizer getInstance() {
        if (ourInstance == null) {
            ourInstance = new ObservableEqualizer();
            // A HashSet, so a listener added twice is notified once, and the set must not change
            // while a notification loops over it.
            changeValueEqualizers = new HashSet<>();
        }
        return ourInstance;
    }

    private ObservableEqualizer() {

    }

    public void addObservable(ChangeValueEqualizer changeValueEqualizer) {
        changeValueEqualizers.add(changeValueEqualizer);
    }

    public void removeObservable(ChangeValueEqualizer changeValueEqualizer) {
        changeValueEqualizers.remove(changeValueEqualizer);
    }

    private void notifyChange(MediaPlayer value) {
        for (ChangeValueEqualizer cve : changeValueEqualizers) {
            cve.changeValueEqualizer(value);
        }
    }

    /**
     * Listeners receive the live player object, not its settings.
     */
    public void setNewValueEqualizer(MediaPlayer value) {
        notifyChange(value);
    }
    public void closeObservable(){
        changeValueEqualizers.clear();
        ourInstance = null;
    }

}
