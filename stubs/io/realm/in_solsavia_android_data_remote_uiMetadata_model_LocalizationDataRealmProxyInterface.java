// Stand-in for Realm (an in-memory store for running on a JVM): accessors LocalizationData overrides.
package io.realm;

public interface in_solsavia_android_data_remote_uiMetadata_model_LocalizationDataRealmProxyInterface {
  String realmGet$key();
  String realmGet$value();
  void realmSet$key(String v);
  void realmSet$value(String v);
}
