// Stand-in for Realm (see Realm.java): the objects a query found, in insertion order.
package io.realm;

import java.util.ArrayList;

/**
 * This is a snapshot that later writes leave unchanged, while Realm's results update live.
 */
public class RealmResults<E> extends ArrayList<E> {
}
