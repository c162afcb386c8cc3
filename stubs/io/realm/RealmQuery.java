// Stand-in for Realm (an in-memory store for running on a JVM): a query over a store's rows of one
// class or over a list; conditions are ANDed, or() starts an alternative; fields by Java name,
// dotted paths follow links and match if any reached value does.
package io.realm;

import java.util.*;
import java.util.function.Predicate;

public class RealmQuery<E> {
  private final Realm.Store store;
  private final Class<E> type;
  private final Collection<E> list;
  private final List<List<Predicate<Object>>> alternatives = new ArrayList<>(List.of(new ArrayList<>()));
  private Comparator<Object> order;
  private long limit = -1;

  RealmQuery(Realm.Store store, Class<E> type, Collection<E> list) { this.store = store; this.type = type; this.list = list; }

  private RealmQuery<E> add(String path, Predicate<Object> test) {
    String[] p = path.split("\\.");
    alternatives.get(alternatives.size() - 1).add(row -> {
      List<Object> reached = new ArrayList<>();
      Realm.values(row, p, 0, reached);
      return reached.stream().anyMatch(test);
    });
    return this;
  }

  public RealmQuery<E> equalTo(String field, String value) { return equalTo(field, value, Case.SENSITIVE); }
  public RealmQuery<E> equalTo(String field, String value, Case casing) {
    return add(field, x -> value == null ? x == null : x != null && (casing == Case.INSENSITIVE ? value.equalsIgnoreCase(x.toString()) : value.equals(x)));
  }
  public RealmQuery<E> equalTo(String field, Boolean value) { return add(field, x -> Objects.equals(value, x)); }
  public RealmQuery<E> equalTo(String field, Integer value) {
    return add(field, x -> value != null && x instanceof Number ? ((Number) x).doubleValue() == value : Objects.equals(value, x));
  }
  public RealmQuery<E> in(String field, String[] values) { List<String> l = Arrays.asList(values); return add(field, l::contains); }
  public RealmQuery<E> isNull(String field) { return add(field, Objects::isNull); }
  public RealmQuery<E> isNotNull(String field) { return add(field, Objects::nonNull); }
  public RealmQuery<E> and() { return this; }
  public RealmQuery<E> or() { alternatives.add(new ArrayList<>()); return this; }

  public RealmQuery<E> sort(String field) { return sort(field, Sort.ASCENDING); }
  @SuppressWarnings("unchecked")
  public RealmQuery<E> sort(String field, Sort sort) {
    Comparator<Object> c = Comparator.comparing(row -> {
      List<Object> v = new ArrayList<>();
      Realm.values(row, new String[] {field}, 0, v);
      return v.isEmpty() ? null : (Comparable<Object>) v.get(0);
    }, Comparator.nullsFirst(Comparator.naturalOrder()));
    order = sort == Sort.DESCENDING ? c.reversed() : c;
    return this;
  }
  /**
   * A negative limit here means no limit, and zero gives no rows; Realm instead throws
   * IllegalArgumentException for any limit below 1.
   */
  public RealmQuery<E> limit(long limit) { this.limit = limit; return this; }

  @SuppressWarnings("unchecked")
  public RealmResults<E> findAll() {
    // The matches are copied out once, so later writes to the store don't show in them, unlike
    // Realm's live, auto-updating results.
    List<E> rows = new ArrayList<>(store == null ? list : (List<E>) store.tables.getOrDefault(type, List.of()));
    RealmResults<E> out = new RealmResults<>();
    for (E r : rows) if (alternatives.stream().anyMatch(all -> all.stream().allMatch(t -> t.test(r)))) out.add(r);
    if (order != null) out.sort(order);
    if (limit >= 0 && out.size() > limit) out.subList((int) limit, out.size()).clear();
    return out;
  }
  public E findFirst() { RealmResults<E> r = findAll(); return r.isEmpty() ? null : r.get(0); }
  public long count() { return findAll().size(); }
}
