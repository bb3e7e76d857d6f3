/*
 * Callback that delivers a Realm query result of ModelPlayerAudio records once the load completes.
 */
package upapp.com.mytube.callback;

import io.realm.RealmResults;

import upapp.com.mytube.model.ModelPlayerAudio;

public interface CallbackRealmResultMySong {
    void loadRealmMySongComplete(RealmResults<ModelPlayerAudio> results);
}
