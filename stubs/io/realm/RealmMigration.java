// Stand-in for Realm (an in-memory store for running on a JVM): a schema migration step.
package io.realm;

public interface RealmMigration {
  void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
