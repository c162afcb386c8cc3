// Stand-in for Realm (an in-memory store for running on a JVM): a list field of a model.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
  public RealmList() {}
  @SafeVarargs public RealmList(E... items) { super(Arrays.asList(items)); }

  public E first() { return get(0); }
  public E last() { return get(size() - 1); }
  public RealmQuery<E> where() { return new RealmQuery<>(null, null, this); }
}
