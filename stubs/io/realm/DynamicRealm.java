// Stand-in for Realm (an in-memory store for running on a JVM): a store seen by class names, as a
// migration sees it. Nothing here runs one: no configuration sets a migration and no file persists.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
  final Realm.Store store;

  DynamicRealm(Realm.Store store) { this.store = store; }

  public RealmSchema getSchema() { return new RealmSchema(this); }
  /** Empties a class, keeping it in the schema. */
  public void delete(String className) { for (Class<?> c : classes(className)) Realm.clear(store, c); }

  List<Class<?>> classes(String className) {
    List<Class<?>> out = new ArrayList<>();
    for (Class<?> c : store.tables.keySet()) if (Realm.className(c).equals(className)) out.add(c);
    return out;
  }
}
