// Stand-in for Realm (an in-memory store for running on a JVM): accessors DomesticSrp overrides.
package io.realm;

public interface in_solsavia_android_data_local_home_srpBannerData_DomesticSrpRealmProxyInterface {
  Object realmGet$banner();
  void realmSet$banner(in.solsavia.android.data.local.home.srpBannerData.BannerSrp v);
}
