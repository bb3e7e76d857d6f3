/*
 * Upgrades an existing database file one step at a time, starting from its stored schema version
 * and using the dynamic schema API.
 */
package upapp.com.mytube.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import upapp.com.mytube.model.ModelPlayerAudio;

public class RealmMigrations implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {

            schema.get("ModelVideo").addField("download", Integer.TYPE);
            // Raising the version lets a file at version 0 go on to the next step as well, so it
            // gains both the download field and the audio table.
            oldVersion++;
        }
        // A file at version 1 or 2 has no audio table yet; it is created with four string fields.
        if (oldVersion == 1 || oldVersion == 2) {
           schema.create(ModelPlayerAudio.class.getSimpleName())
                    .addField("urlStreaming",String.class)
                    .addField("autore",String.class)
                    .addField("urlImmagine",String.class)
                    .addField("title",String.class);


        }

    }
}
