// Stand-in for Realm (an in-memory store for running on a JVM): accessors LowestFareAmount overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowestFareAmountRealmProxyInterface {
  Double realmGet$fareAmount();
  Double realmGet$farePointAmount();
  Double realmGet$taxesAndFeesAmount();
  void realmSet$fareAmount(Double v);
  void realmSet$farePointAmount(Double v);
  void realmSet$taxesAndFeesAmount(Double v);
}
