// Stand-in for Realm (see ../Realm.java): implemented by Realm's generated proxies; the stand-in
// makes none.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
