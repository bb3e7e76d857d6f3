/*
 * Keeps one app-wide io.realm.Realm handle in a singleton; init opens it on a named file with
 * schema version 4 and RealmMigrations. The loads run findAll and pass the results to the callback
 * on the calling thread before returning, and the saves and deletes each run in their own write
 * transaction. init must run first, since realm stays null until then.
 */
package upapp.com.mytube.realm;

import android.content.Context;

import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import upapp.com.mytube.MyApplication;
import upapp.com.mytube.callback.CallbackRealmResult;
import upapp.com.mytube.callback.CallbackRealmResultMySong;
import upapp.com.mytube.model.ModelPlayerAudio;
import upapp.com.mytube.model.ModelVideo;

public class Realm {

    private static Realm ourInstance = new Realm();
    io.realm.Realm realm;

    public static Realm getInstance() {
        return ourInstance;
    }

    public io.realm.Realm getRealm() {
        return realm;
    }

    public void init(Context context) {
        // The context argument is not used: the application context from MyApplication goes to
        // Realm.init, which has to run before any configuration is built.
        io.realm.Realm.init(MyApplication.getContext());

        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("myrealm.realm")
                .schemaVersion(4)
                .migration(new RealmMigrations())
                .build();

        io.realm.Realm.setDefaultConfiguration(config);
        // The same config is also set as the default, so getDefaultInstance callers open this file
        // too.
        realm = io.realm.Realm.getInstance(config);
    }

    private Realm() {

    }


    public void loadFromRealm(CallbackRealmResult callbackRealmResult) {
        RealmResults<ModelVideo> videos = realm.where(ModelVideo.class).findAll();
        callbackRealmResult.loadRealmComplete(videos);

    }

    public void loadMysong(CallbackRealmResultMySong callbackRealmResultMySong) {
        RealmResults<ModelPlayerAudio> modelPlayerAudios = realm.where(ModelPlayerAudio.class).findAll();
        callbackRealmResultMySong.loadRealmMySongComplete(modelPlayerAudios);

    }

    public void saveMySong(ArrayList<ModelPlayerAudio> list) {
        realm.beginTransaction();
        // copyToRealmOrUpdate updates a stored object that shares a primary key with an entry of
        // the list, rather than adding a second copy.
        realm.copyToRealmOrUpdate(list);
        realm.commitTransaction();

    }

    public void saveToRealm(List<ModelVideo> list) {

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(list);
        realm.commitTransaction();
    }

    public void deleteMySong(int position) {
        realm.beginTransaction();
        // position counts in the order findAll returns the audio rows, and the removal has to sit
        // inside the open transaction.
        ModelPlayerAudio modelPlayerAudio = realm.where(ModelPlayerAudio.class).findAll().get(position);
        modelPlayerAudio.deleteFromRealm();
        realm.commitTransaction();
    }

    public void deleteToRealm(ModelVideo video) {

        realm.beginTransaction();
        // isValid is false for an object that was already deleted, so a second delete of the same
        // video only commits an empty transaction.
        if (video.isValid()) {
            video.deleteFromRealm();

        }
        realm.commitTransaction();
    }

    public void closeRealm() {
        // After this call getInstance returns null.
        ourInstance = null;
        realm.close();
    }
}
