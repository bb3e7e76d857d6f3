/*
 * Publishes the current position and duration labels to every registered listener. setNewValue
 * with two strings stores both and notifies each listener with the pair. The one-string form
 * forwards its value without storing it. The listener set is shared by all uses and is cleared by
 * closeObservable.
 */
package upapp.com.mytube.widget.newwidget;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ObsarvableTimerSong {
    private static ObsarvableTimerSong ourInstance;
    /**
     * A CopyOnWriteArraySet lets the player's timer thread iterate while other threads add or
     * remove listeners without a ConcurrentModificationException.
     */
    private static Set<ChangeTimerInterface> changeTimerInterfaces;
    private String timer;
    private String duration;

    public static ObsarvableTimerSong getInstance() {
        if (ourInstance == null) {
            ourInstance = new ObsarvableTimerSong();
            // The set is created only together with a new instance, so after closeObservable any
            // listeners registered before are gone.
            changeTimerInterfaces = new CopyOnWriteArraySet<>();
        }
        return ourInstance;
    }

    private ObsarvableTimerSong() {
    }

    /**
     * The set is a Set, so adding the same listener twice registers it once.
     */
    public void addObservable(ChangeTimerInterface changeTimerInterface) {
        changeTimerInterfaces.add(changeTimerInterface);
    }

    public void removeObservable(ChangeTimerInterface changeTimerInterface) {
        changeTimerInterfaces.remove(changeTimerInterface);
    }

    private void notifyChange() {
        for (ChangeTimerInterface changeTimerInterface : changeTimerInterfaces) {
            changeTimerInterface.changeVelue(timer, duration);
        }
    }

    private void notifyChange(String timer) {
        for (ChangeTimerInterface changeTimerInterface : changeTimerInterfaces) {
            changeTimerInterface.changeVelue(timer);
        }
    }

    public void setNewValue(String timer,String duration) {
        this.timer = timer;
        this.duration = duration;
        notifyChange();
    }

    /**
     * Unlike the two-string form, this leaves the stored timer and duration unchanged.
     */
    public void setNewValue(String timer) {
        notifyChange(timer);
    }

    /**
     * The next getInstance call makes a new, empty set.
     */
    public void closeObservable() {
        changeTimerInterfaces.clear();
        ourInstance = null;
    }
}
