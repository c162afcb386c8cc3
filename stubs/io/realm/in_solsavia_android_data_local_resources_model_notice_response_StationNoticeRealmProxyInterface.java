// Stand-in for Realm (an in-memory store for running on a JVM): accessors StationNotice overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_notice_response_StationNoticeRealmProxyInterface {
  String realmGet$message();
  String realmGet$stationCode();
  String realmGet$title();
  void realmSet$message(String v);
  void realmSet$stationCode(String v);
  void realmSet$title(String v);
}
