// Stand-in for Realm (see Realm.java): the store seen by a migration, through its schema.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
