// Stand-in for Realm (an in-memory store for running on a JVM): the classes a store holds, by name.
package io.realm;

public class RealmSchema {
  private final DynamicRealm realm;

  RealmSchema(DynamicRealm realm) { this.realm = realm; }

  /** Null for a class the store has never held. */
  public RealmObjectSchema get(String className) { return realm.classes(className).isEmpty() ? null : new RealmObjectSchema(realm, className); }
  public RealmObjectSchema create(String className) {
    if (get(className) != null) throw new IllegalArgumentException("Class already exists: " + className);
    return new RealmObjectSchema(realm, className);
  }
}
