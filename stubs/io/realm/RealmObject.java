// Stand-in for Realm (see Realm.java): the base of stored classes. An object that copyToRealm
// returned or a query found is managed; it stays valid until it is deleted.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    public final boolean isValid() {
        return realm == null || realm.isStored(this);
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.remove(this);
    }
}
