// Stand-in for Realm (an in-memory store for running on a JVM): a store seen by class names, as a
// migration sees it. Nothing here runs a migration, as no file persists; getInstance hands a test
// the store of a configuration name to run one on.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
  final Realm.Store store;

  DynamicRealm(Realm.Store store) { this.store = store; }

  public static DynamicRealm getInstance(RealmConfiguration config) { return new DynamicRealm(Realm.getInstance(config).store); }

  public RealmSchema getSchema() { return new RealmSchema(this); }
  /** Empties a class, keeping it in the schema. */
  public void delete(String className) { for (Class<?> c : classes(className)) Realm.clear(store, c); }

  List<Class<?>> classes(String className) {
    List<Class<?>> out = new ArrayList<>();
    for (Class<?> c : store.tables.keySet()) if (Realm.className(c).equals(className)) out.add(c);
    return out;
  }
}
