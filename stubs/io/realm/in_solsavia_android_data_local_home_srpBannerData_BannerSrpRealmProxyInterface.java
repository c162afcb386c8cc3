// Stand-in for Realm (an in-memory store for running on a JVM): accessors BannerSrp overrides.
package io.realm;

public interface in_solsavia_android_data_local_home_srpBannerData_BannerSrpRealmProxyInterface {
  String realmGet$actionTitle();
  String realmGet$actionUrl();
  String realmGet$text();
  void realmSet$actionTitle(String v);
  void realmSet$actionUrl(String v);
  void realmSet$text(String v);
}
