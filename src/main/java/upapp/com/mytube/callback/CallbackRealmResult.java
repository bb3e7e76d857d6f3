/*
 * Callback that delivers a Realm query result of ModelVideo records once they are loaded.
 */
package upapp.com.mytube.callback;

import io.realm.RealmResults;

import upapp.com.mytube.model.ModelVideo;

public interface CallbackRealmResult {
    void loadRealmComplete(RealmResults<ModelVideo> results);
}
