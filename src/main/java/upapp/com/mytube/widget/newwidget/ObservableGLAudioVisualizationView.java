/*
 * Forwards an int visibility value to every registered visualization listener through
 * newVisibility. It follows the same singleton and static listener-set pattern as the other
 * observers here. It has no closeObservable, so its instance and listeners stay until the process
 * ends.
 */
package upapp.com.mytube.widget.newwidget;

import java.util.HashSet;
import java.util.Set;

public class ObservableGLAudioVisualizationView {
    private static ObservableGLAudioVisualizationView ourInstance;
    private static Set<ChangeVisibilityGLAudioVisualizationView> changeVisibilityGLAudioVisualizationViews;

    public static ObservableGLAudioVisualizationView getInstance() {
        if (ourInstance == null) {
            ourInstance = new ObservableGLAudioVisualizationView();
            // A HashSet: duplicate listeners register once, and adding or removing a listener
            // inside newVisibility while notifying would throw ConcurrentModificationException.
            changeVisibilityGLAudioVisualizationViews = new HashSet<>();
        }
        return ourInstance;
    }

    private ObservableGLAudioVisualizationView() {

    }

    public void addObservable(ChangeVisibilityGLAudioVisualizationView changeVisibilityGLAudioVisualizationView) {
        changeVisibilityGLAudioVisualizationViews.add(changeVisibilityGLAudioVisualizationView);
    }

    public void removeObservable(ChangeVisibilityGLAudioVisualizationView changeVisibilityGLAudioVisualizationView) {
        changeVisibilityGLAudioVisualizationViews.remove(changeVisibilityGLAudioVisualizationView);
    }

    private void notifyChange(int visivility) {
        for (ChangeVisibilityGLAudioVisualizationView cvga : changeVisibilityGLAudioVisualizationViews) {
            cvga.newVisibility(visivility);
        }
    }

    /**
     * The value is passed through unchanged; nothing here checks that it is a valid visibility
     * constant.
     */
    public void newVisibility(int visivility) {
        notifyChange(visivility);
    }

}
