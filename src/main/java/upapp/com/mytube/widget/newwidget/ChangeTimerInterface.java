/*
 * Callback receiving duration strings: total with current, or current only.
 */
package upapp.com.mytube.widget.newwidget;

public interface ChangeTimerInterface {
    void changeVelue(String totalDuration,String currentDuration);
    void changeVelue(String currentDuration);
}
