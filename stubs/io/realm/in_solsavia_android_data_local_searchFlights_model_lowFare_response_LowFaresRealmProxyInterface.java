// Stand-in for Realm (an in-memory store for running on a JVM): accessors LowFares overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFaresRealmProxyInterface {
  Integer realmGet$availableCount();
  RealmList realmGet$bookingClasses();
  RealmList realmGet$legs();
  String realmGet$arrivalTime();
  String realmGet$departureTime();
  String realmGet$productClass();
  void realmSet$arrivalTime(String v);
  void realmSet$availableCount(Integer v);
  void realmSet$bookingClasses(RealmList v);
  void realmSet$departureTime(String v);
  void realmSet$legs(RealmList v);
  void realmSet$productClass(String v);
}
