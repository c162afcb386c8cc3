// Stand-in for Realm (an in-memory store for running on a JVM): the base class of the models.
package io.realm;

public abstract class RealmObject {
  /** The store holding this object (null while unmanaged), and whether it was deleted from it. */
  transient Realm.Store store$;
  transient boolean deleted$;

  public final boolean isValid() { return !deleted$; }
  public final boolean isManaged() { return store$ != null; }
  public final void deleteFromRealm() {
    if (store$ == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    if (deleted$) throw new IllegalStateException("Object has already been deleted.");
    store$.table(getClass()).removeIf(x -> x == this);
    deleted$ = true;
  }
}
