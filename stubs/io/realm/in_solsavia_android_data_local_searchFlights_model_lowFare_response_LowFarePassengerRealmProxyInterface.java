// Stand-in for Realm (an in-memory store for running on a JVM): accessors LowFarePassenger overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFarePassengerRealmProxyInterface {
  Double realmGet$fareAmount();
  Double realmGet$farePointAmount();
  Double realmGet$taxesAndFeesAmount();
  String realmGet$discountCode();
  String realmGet$type();
  void realmSet$discountCode(String v);
  void realmSet$fareAmount(Double v);
  void realmSet$farePointAmount(Double v);
  void realmSet$taxesAndFeesAmount(Double v);
  void realmSet$type(String v);
}
