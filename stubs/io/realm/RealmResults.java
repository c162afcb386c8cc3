// Stand-in for Realm (an in-memory store for running on a JVM): a query's matches, a snapshot in order.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
  RealmResults() {}

  public E first() { return get(0); }
  public E last() { return get(size() - 1); }
  public boolean deleteAllFromRealm() {
    for (E e : this) ((RealmObject) e).deleteFromRealm();
    boolean any = !isEmpty();
    clear();
    return any;
  }
}
