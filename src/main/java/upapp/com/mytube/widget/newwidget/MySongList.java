/*
 * Keeps the saved songs in memory and in step with the Realm store, notifying list observers after
 * every change. The constructor starts an asynchronous load whose callback replaces the list's
 * contents. Adding writes the whole list back and reloads it. Deleting removes by the same index
 * from the list and from the store. Callers get the live list, not a copy.
 */
package upapp.com.mytube.widget.newwidget;

import io.realm.RealmResults;

import java.util.ArrayList;

import upapp.com.mytube.callback.CallbackRealmResultMySong;
import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.realm.Realm;

public class MySongList {
    private ArrayList<ModelPlayerAudio> mySong;
    private static MySongList ourInstance;

    public static MySongList getInstance() {
        if (ourInstance == null) {
            ourInstance = new MySongList();
        }
        return ourInstance;
    }

    private MySongList() {
        mySong = new ArrayList<ModelPlayerAudio>();
        // The list is empty until the Realm callback fills it, so early readers see zero songs.
        loadRealmMySong();
    }

    public void loadRealmMySong() {
        Realm.getInstance().loadMysong(new CallbackRealmResultMySong() {
            @Override
            public void loadRealmMySongComplete(RealmResults<ModelPlayerAudio> result) {
                // The contents are replaced rather than a new list assigned, so references from
                // getMySong stay current.
                mySong.clear();
                mySong.addAll(result);
                ObservableListMySong.getInstance().listChange();
            }
        });
    }

    public void closeMylist() {
        ourInstance = null;
    }


    /**
     * index must be valid for the in-memory list; ArrayList.remove throws on an index out of range
     * before the store is touched.
     */
    public void deleteMySongIndex(int index) {
        mySong.remove(index);
        Realm.getInstance().deleteMySong(index);
        ObservableListMySong.getInstance().listChange();
    }

    public void addAudio(ModelPlayerAudio audio) {
        // contains uses ModelPlayerAudio's equals, and a song already in the list is skipped with
        // no save and no notification.
        if (!mySong.contains(audio)) {
            mySong.add(audio);
            saveMySongToRealm();
            // The list is saved whole and then reloaded, and the reload replaces the in-memory
            // contents once its callback runs.
            loadRealmMySong();
            ObservableListMySong.getInstance().listChange();
        }
    }

    public void saveMySongToRealm() {
        Realm.getInstance().saveMySong(mySong);
    }

    public ArrayList<ModelPlayerAudio> getMySong() {
        return mySong;
    }
}
