// Stand-in for Realm (an in-memory store for running on a JVM): accessors InternationalSrp overrides.
package io.realm;

public interface in_solsavia_android_data_local_home_srpBannerData_InternationalSrpRealmProxyInterface {
  Object realmGet$banner();
  Object realmGet$vtlNonVtlBanner();
  void realmSet$banner(in.solsavia.android.data.local.home.srpBannerData.BannerSrp v);
  void realmSet$vtlNonVtlBanner(in.solsavia.android.data.local.home.srpBannerData.BannerSrp v);
}
