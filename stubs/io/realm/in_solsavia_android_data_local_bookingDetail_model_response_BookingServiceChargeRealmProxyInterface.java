// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingServiceCharge overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingServiceChargeRealmProxyInterface {
  Double realmGet$amount();
  Double realmGet$foreignAmount();
  String realmGet$code();
  String realmGet$collectType();
  String realmGet$currencyCode();
  String realmGet$detail();
  String realmGet$foreignCurrencyCode();
  String realmGet$ticketCode();
  String realmGet$type();
  void realmSet$amount(Double v);
  void realmSet$code(String v);
  void realmSet$collectType(String v);
  void realmSet$currencyCode(String v);
  void realmSet$detail(String v);
  void realmSet$foreignAmount(Double v);
  void realmSet$foreignCurrencyCode(String v);
  void realmSet$ticketCode(String v);
  void realmSet$type(String v);
}
