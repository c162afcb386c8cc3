// Stand-in for Realm (an in-memory store for running on a JVM): a stored object read and written by
// field name; a name the model class lacks reads as 0 and takes no value.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {
  private final RealmObject object;

  DynamicRealmObject(RealmObject object) { this.object = object; }

  public int getInt(String name) {
    Field f = find(name);
    try { return f == null || f.get(object) == null ? 0 : ((Number) f.get(object)).intValue(); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
  }
  public void setDouble(String name, double value) {
    Field f = find(name);
    try { if (f != null) f.set(object, value); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
  }

  private Field find(String name) {
    for (Field f : Realm.fields(object.getClass())) if (f.getName().equals(name)) return f;
    return null;
  }
}
