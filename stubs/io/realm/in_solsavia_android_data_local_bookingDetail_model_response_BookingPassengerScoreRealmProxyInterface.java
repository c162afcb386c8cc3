// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingPassengerScore overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingPassengerScoreRealmProxyInterface {
  String realmGet$guestValueCode();
  String realmGet$passengerKey();
  int realmGet$score();
  void realmSet$guestValueCode(String v);
  void realmSet$passengerKey(String v);
  void realmSet$score(int v);
}
