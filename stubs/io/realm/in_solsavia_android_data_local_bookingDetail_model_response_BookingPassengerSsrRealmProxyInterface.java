// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingPassengerSsr overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingPassengerSsrRealmProxyInterface {
  String realmGet$feeCode();
  String realmGet$note();
  String realmGet$passengerKey();
  String realmGet$ssrCode();
  String realmGet$ssrDetail();
  String realmGet$ssrDuration();
  String realmGet$ssrKey();
  int realmGet$count();
  int realmGet$ssrNumber();
  void realmSet$count(int v);
  void realmSet$feeCode(String v);
  void realmSet$note(String v);
  void realmSet$passengerKey(String v);
  void realmSet$ssrCode(String v);
  void realmSet$ssrDetail(String v);
  void realmSet$ssrDuration(String v);
  void realmSet$ssrKey(String v);
  void realmSet$ssrNumber(int v);
}
