// Stand-in for Realm (an in-memory store for running on a JVM): accessors StationNotices overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_notice_response_StationNoticesRealmProxyInterface {
  RealmList realmGet$stationNotice();
  void realmSet$stationNotice(RealmList v);
}
