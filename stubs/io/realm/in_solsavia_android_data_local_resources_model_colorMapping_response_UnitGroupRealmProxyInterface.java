// Stand-in for Realm (an in-memory store for running on a JVM): accessors UnitGroup overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_colorMapping_response_UnitGroupRealmProxyInterface {
  String realmGet$color();
  String realmGet$name();
  void realmSet$color(String v);
  void realmSet$name(String v);
}
