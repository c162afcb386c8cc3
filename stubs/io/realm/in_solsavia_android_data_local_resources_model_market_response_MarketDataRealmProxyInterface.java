// Stand-in for Realm (an in-memory store for running on a JVM): accessors MarketData overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_market_response_MarketDataRealmProxyInterface {
  RealmList realmGet$marketList();
  String realmGet$marketCode();
  void realmSet$marketCode(String v);
  void realmSet$marketList(RealmList v);
}
