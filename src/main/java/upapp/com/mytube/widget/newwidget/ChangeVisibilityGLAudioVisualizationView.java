/*
 * Callback passing a new View visibility value to an implementer.
 */
package upapp.com.mytube.widget.newwidget;

public interface ChangeVisibilityGLAudioVisualizationView {
    void newVisibility(int visibility);
}
