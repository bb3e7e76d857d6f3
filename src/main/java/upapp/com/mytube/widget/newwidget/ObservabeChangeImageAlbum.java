/*
 * Sends the current track's image URL, title and author to the album listeners; the player calls
 * changeImage once each track is prepared. Listeners live in a static HashSet that closeObservable
 * clears, dropping the singleton with it.
 */
package upapp.com.mytube.widget.newwidget;

import java.util.HashSet;
import java.util.Set;

public class ObservabeChangeImageAlbum {
    private static ObservabeChangeImageAlbum ourInstance;
    /**
     * A plain HashSet, so listeners must not be added or removed from inside a changeImageAlbum
     * callback while it is iterating.
     */
    private static Set<ChangeImageAlbum> changeImageAlbumSet;

    public static ObservabeChangeImageAlbum getInstance() {
        if (ourInstance == null) {
            ourInstance = new ObservabeChangeImageAlbum();
            changeImageAlbumSet = new HashSet<ChangeImageAlbum>();
        }
        return ourInstance;
    }

    private ObservabeChangeImageAlbum() {
    }

    public void addObservable(ChangeImageAlbum changeImageAlbum) {
        changeImageAlbumSet.add(changeImageAlbum);
    }

    public void removeObservable(ChangeImageAlbum changeImageAlbum) {
        changeImageAlbumSet.remove(changeImageAlbum);
    }

    private void notifyChange(String urlImage,String titleMusic,String autoreMusic) {
        for (ChangeImageAlbum cia : changeImageAlbumSet) {
            cia.changeImageAlbum(urlImage,titleMusic,autoreMusic);
        }
    }

    public void closeObservable() {
        changeImageAlbumSet.clear();
        // The next getInstance call makes a new instance with a new, empty set.
        ourInstance = null;
    }

    public void changeImage(String urlImage,String titleMusic,String autoreMusic){
        notifyChange(urlImage,titleMusic,autoreMusic);
    }
}
