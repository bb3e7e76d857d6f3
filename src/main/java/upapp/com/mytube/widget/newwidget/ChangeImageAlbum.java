/*
 * Callback receiving a new image URL, song title and author.
 */
package upapp.com.mytube.widget.newwidget;

public interface ChangeImageAlbum {
    void changeImageAlbum(String urlImage,String titleMusic,String AutoreMusic);
}
