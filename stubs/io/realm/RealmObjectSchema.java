// Stand-in for Realm (an in-memory store for running on a JVM): one class of a store. Field edits
// only change the names (and whether there is a primary key) this schema reports, since the model
// classes fix the stored shape; transform visits the class's stored objects.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {
  public interface Function { void apply(DynamicRealmObject object); }

  private final DynamicRealm realm;
  private final String className;
  private final Set<String> fields = new LinkedHashSet<>();
  private boolean primaryKey;

  RealmObjectSchema(DynamicRealm realm, String className) {
    this.realm = realm;
    this.className = className;
    for (Class<?> c : realm.classes(className)) for (Field f : Realm.fields(c)) {
      fields.add(f.getName());
      primaryKey |= f.isAnnotationPresent(PrimaryKey.class);
    }
  }

  public boolean hasField(String name) { return fields.contains(name); }
  public RealmObjectSchema addField(String name, Class<?> type) { return add(name); }
  public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema target) { return add(name); }
  public RealmObjectSchema addRealmListField(String name, RealmObjectSchema target) { return add(name); }
  public RealmObjectSchema removeField(String name) {
    if (!fields.remove(name)) throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + name);
    return this;
  }
  public RealmObjectSchema renameField(String from, String to) { return removeField(from).add(to); }
  public RealmObjectSchema setRequired(String name, boolean required) { return this; }
  public boolean hasPrimaryKey() { return primaryKey; }
  /** Indexes are not kept; like Realm, a field that doesn't exist throws. */
  public RealmObjectSchema removeIndex(String name) {
    if (!fields.contains(name)) throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + name);
    return this;
  }
  public RealmObjectSchema removePrimaryKey() {
    if (!primaryKey) throw new IllegalStateException(className + " doesn't have a primary key.");
    primaryKey = false;
    return this;
  }
  public RealmObjectSchema transform(Function function) {
    for (Class<?> c : realm.classes(className)) for (RealmObject o : realm.store.table(c)) function.apply(new DynamicRealmObject(o));
    return this;
  }

  private RealmObjectSchema add(String name) {
    if (!fields.add(name)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + name);
    return this;
  }
}
