package upapp.com.mytube.widget.newwidget;

import java.util.HashSet;
import java.util.Set;

/**
 * Sends the current track's image URL, author and title to registered listeners.
 */
public class ObservabeChangeImageAlbum {
    private static ObservabeChangeImageAlbum ourInstance;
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

    /**
     * Parameter order is url, autore, title; MyMediaPlayer passes getTitle() second and
     * getAutore() third into these positions.
     */
    private void notifyChange(String urlImage,String autore,String title) {
        for (ChangeImageAlbum cia : changeImageAlbumSet) {
            cia.changeImageAlbum(urlImage,autore,title);
        }
    }

    /**
     * Removes all listeners; the next getInstance builds an empty set.
     */
    public void closeObservable() {
        changeImageAlbumSet.clear();
        ourInstance = null;
    }

    public void changeImage(String urlImage,String autore,String title){
        notifyChange(urlImage,autore,title);
    }
}
