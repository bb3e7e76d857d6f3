/*
 * Callback receiving a song's maximum and current progress values.
 */
package upapp.com.mytube.widget.newwidget;

public interface ChangeMaxProgressSong {
    void changeValueMaxProgressSong(int newProgress);
    void changeValueProgressSong(int newProgress);
}
