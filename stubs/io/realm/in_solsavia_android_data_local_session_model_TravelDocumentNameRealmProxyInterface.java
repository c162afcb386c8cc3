// Stand-in for Realm (an in-memory store for running on a JVM): accessors TravelDocumentName overrides.
package io.realm;

public interface in_solsavia_android_data_local_session_model_TravelDocumentNameRealmProxyInterface {
  String realmGet$first();
  String realmGet$last();
  String realmGet$middle();
  String realmGet$suffix();
  String realmGet$title();
  void realmSet$first(String v);
  void realmSet$last(String v);
  void realmSet$middle(String v);
  void realmSet$suffix(String v);
  void realmSet$title(String v);
}
