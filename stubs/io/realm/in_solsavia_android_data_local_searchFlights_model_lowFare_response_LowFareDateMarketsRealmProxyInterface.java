// Stand-in for Realm (an in-memory store for running on a JVM): accessors LowFareDateMarkets overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFareDateMarketsRealmProxyInterface {
  Object realmGet$lowestFareAmount();
  RealmList realmGet$lowFares();
  String realmGet$departureDate();
  String realmGet$destination();
  String realmGet$origin();
  void realmSet$departureDate(String v);
  void realmSet$destination(String v);
  void realmSet$lowFares(RealmList v);
  void realmSet$lowestFareAmount(in.solsavia.android.data.local.searchFlights.model.lowFare.response.LowestFareAmount v);
  void realmSet$origin(String v);
}
