// Stand-in for Realm (an in-memory store for running on a JVM): accessors ResourceSettingCategory overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_colorMapping_response_ResourceSettingCategoryRealmProxyInterface {
  RealmList realmGet$unitGroup();
  String realmGet$enable();
  void realmSet$enable(String v);
  void realmSet$unitGroup(RealmList v);
}
