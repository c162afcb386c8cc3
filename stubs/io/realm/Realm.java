// Stand-in for Realm (an in-memory store for running on a JVM): one store per app files folder and configuration name,
// holding plain instances of the model classes, copied, upserted and queried by reflection.
package io.realm;

import android.content.Context;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import java.io.Closeable;
import java.lang.reflect.*;
import java.math.BigDecimal;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import org.json.JSONArray;
import org.json.JSONObject;

public class Realm implements Closeable {
  /** The rows of one configuration name, a list per model class; the lock is the write transaction
   *  (one writer at a time), while reads take a snapshot of the copy-on-write lists without waiting. */
  static final class Store {
    final Map<Class<?>, List<RealmObject>> tables = new ConcurrentHashMap<>();
    final ReentrantLock lock = new ReentrantLock();
    List<RealmObject> table(Class<?> c) { return tables.computeIfAbsent(c, k -> new CopyOnWriteArrayList<>()); }
  }
  private static final Map<String, Store> STORES = new ConcurrentHashMap<>();
  private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
  final Store store;
  private boolean inTransaction;

  private Realm(Store store) { this.store = store; }

  public interface Transaction { void execute(Realm realm); }

  /** The folder Realm files go to (the app's files folder, as Realm.init sets it). */
  private static volatile String folder = "";
  public static void init(Context context) { folder = context.getFilesDir().getPath() + "/"; }
  public static Realm getInstance(RealmConfiguration config) { return new Realm(STORES.computeIfAbsent(folder + config.name, k -> new Store())); }
  public static Realm getDefaultInstance() { return getInstance(new RealmConfiguration.Builder().build()); }

  public void beginTransaction() { store.lock.lock(); inTransaction = true; }
  public void commitTransaction() { inTransaction = false; store.lock.unlock(); }
  public boolean isInTransaction() { return inTransaction; }
  /** Ends the transaction and frees the store; no rollback, so what was written stays. */
  public void cancelTransaction() { commitTransaction(); }
  /** No rollback: a throwing transaction keeps what it wrote, and the exception goes on. */
  public void executeTransaction(Transaction transaction) {
    beginTransaction();
    try { transaction.execute(this); } finally { commitTransaction(); }
  }
  /** Ends a transaction left open, as closing a Realm does. */
  @Override public void close() { if (inTransaction) commitTransaction(); }

  public <E extends RealmObject> RealmQuery<E> where(Class<E> c) { return new RealmQuery<>(store, c, null); }
  public <E extends RealmObject> E copyToRealm(E object) { return copy(object, store, false, new IdentityHashMap<>()); }
  public void insert(RealmObject object) { copyToRealm(object); }
  public void insert(Collection<? extends RealmObject> objects) { write(objects, false); }
  public void insertOrUpdate(RealmObject object) { copy(object, store, true, new IdentityHashMap<>()); }
  public void insertOrUpdate(Collection<? extends RealmObject> objects) { write(objects, true); }
  private void write(Collection<? extends RealmObject> objects, boolean update) {
    Map<Object, Object> done = new IdentityHashMap<>();
    for (RealmObject o : objects) copy(o, store, update, done);
  }
  public <E extends RealmObject> E copyFromRealm(E object) { return copy(object, null, false, new IdentityHashMap<>()); }
  public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
    Map<Object, Object> done = new IdentityHashMap<>();
    List<E> out = new ArrayList<>();
    for (E o : objects) out.add(copy(o, null, false, done));
    return out;
  }
  public void delete(Class<? extends RealmObject> c) { clear(store, c); }
  public void deleteAll() { for (Class<?> c : store.tables.keySet()) clear(store, c); }
  /** JSON keys map to fields by their Java names; unknown keys are skipped. */
  @SuppressWarnings("unchecked")
  public <E extends RealmObject> E createObjectFromJson(Class<E> c, JSONObject json) {
    try { return copyToRealm((E) fromJson(json, c)); } catch (Exception e) { throw new IllegalArgumentException("Could not map JSON onto " + c.getName(), e); }
  }

  static void clear(Store s, Class<?> c) {
    List<RealmObject> rows = s.tables.get(c);
    if (rows == null) return;
    for (RealmObject o : rows) o.deleted$ = true;
    rows.clear();
  }

  /** Deep copy: into store s (managed, upsert by @PrimaryKey when update), or detached when s is null. */
  @SuppressWarnings("unchecked")
  static <E> E copy(E o, Store s, boolean update, Map<Object, Object> done) {
    if (o instanceof RealmList) {
      RealmList<Object> l = new RealmList<>();
      for (Object x : (RealmList<?>) o) l.add(copy(x, s, update, done));
      return (E) l;
    }
    if (o instanceof Date) return (E) new Date(((Date) o).getTime());
    if (!(o instanceof RealmObject) || s != null && ((RealmObject) o).store$ == s) return o;
    Object seen = done.get(o);
    if (seen != null) return (E) seen;
    try {
      Class<?> c = o.getClass();
      RealmObject t = null;
      Field pk = null;
      for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) pk = f;
      Object key = pk == null ? null : pk.get(o);
      if (s != null && key != null) for (RealmObject r : s.table(c)) if (key.equals(pk.get(r))) {
        if (!update) throw new IllegalArgumentException("Primary key value already exists: " + key);
        t = r;
      }
      if (t == null) {
        t = (RealmObject) create(c);
        if (s != null) { t.store$ = s; s.table(c).add(t); }
      }
      done.put(o, t);
      for (Field f : fields(c)) {
        Object v = f.get(o);
        f.set(t, v == null && f.getType() == RealmList.class ? new RealmList<>() : copy(v, s, update, done));
      }
      return (E) t;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static Object create(Class<?> c) throws ReflectiveOperationException {
    Constructor<?> k = c.getDeclaredConstructor();
    k.setAccessible(true);
    return k.newInstance();
  }

  /** The stored fields: not static, transient or @Ignore, up to RealmObject. */
  static List<Field> fields(Class<?> c) {
    return FIELDS.computeIfAbsent(c, k -> {
      List<Field> out = new ArrayList<>();
      for (Class<?> x = k; x != null && x != RealmObject.class && x != Object.class; x = x.getSuperclass())
        for (Field f : x.getDeclaredFields()) {
          if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
          f.setAccessible(true);
          out.add(f);
        }
      return out;
    });
  }

  static Field field(Class<?> c, String name) {
    for (Field f : fields(c)) if (f.getName().equals(name)) return f;
    throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getSimpleName());
  }

  /** The values a dotted path reaches from o, following object links and every element of lists. */
  static void values(Object o, String[] path, int i, List<Object> out) {
    if (o instanceof Collection) for (Object x : (Collection<?>) o) values(x, path, i, out);
    else if (o == null || i == path.length) out.add(o);
    else {
      try { values(field(o.getClass(), path[i]).get(o), path, i + 1, out); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
  }

  static String className(Class<?> c) {
    RealmClass rc = c.getAnnotation(RealmClass.class);
    return rc != null && !rc.name().isEmpty() ? rc.name() : c.getSimpleName();
  }

  private static Object fromJson(Object v, Type t) throws Exception {
    if (v == null || v == JSONObject.NULL) return null;
    Class<?> c = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
    if (RealmObject.class.isAssignableFrom(c)) {
      JSONObject j = (JSONObject) v;
      Object o = create(c);
      for (Field f : fields(c)) {
        Object x = j.has(f.getName()) ? fromJson(j.get(f.getName()), f.getGenericType()) : null;
        if (x != null) f.set(o, x);
      }
      return o;
    }
    if (c == RealmList.class) {
      JSONArray a = (JSONArray) v;
      RealmList<Object> l = new RealmList<>();
      for (int i = 0; i < a.length(); i++) l.add(fromJson(a.get(i), ((ParameterizedType) t).getActualTypeArguments()[0]));
      return l;
    }
    if (c == String.class) return v.toString();
    if (c == boolean.class || c == Boolean.class) return v instanceof Boolean ? v : Boolean.valueOf(v.toString());
    Number n = v instanceof Number ? (Number) v : new BigDecimal(v.toString());
    switch (c.getSimpleName()) {
      case "int": case "Integer": return n.intValue();
      case "long": case "Long": return n.longValue();
      case "short": case "Short": return n.shortValue();
      case "byte": case "Byte": return n.byteValue();
      case "float": case "Float": return n.floatValue();
      case "Date": return new Date(n.longValue());
      default: return n.doubleValue();
    }
  }
}
