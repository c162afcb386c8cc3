// Stand-in for Realm (an in-memory store for running on a JVM): accessors LowFareLeg overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_lowFare_response_LowFareLegRealmProxyInterface {
  String realmGet$arrivalTime();
  String realmGet$carrierCode();
  String realmGet$departureTime();
  String realmGet$destination();
  String realmGet$equipmentType();
  String realmGet$flightNumber();
  String realmGet$operatingCarrier();
  String realmGet$origin();
  void realmSet$arrivalTime(String v);
  void realmSet$carrierCode(String v);
  void realmSet$departureTime(String v);
  void realmSet$destination(String v);
  void realmSet$equipmentType(String v);
  void realmSet$flightNumber(String v);
  void realmSet$operatingCarrier(String v);
  void realmSet$origin(String v);
}
