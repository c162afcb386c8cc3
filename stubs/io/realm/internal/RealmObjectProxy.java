// Stand-in for Realm (an in-memory store for running on a JVM): the managed-proxy interface the
// models test for; no class implements it here, as objects are stored as plain model instances.
package io.realm.internal;

public interface RealmObjectProxy {
  void realm$injectObjectContext();
}
