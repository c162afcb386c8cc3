// Stand-in for Realm (an in-memory store for running on a JVM): accessors ServiceChargeBookingDetails overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_ServiceChargeBookingDetailsRealmProxyInterface {
  String realmGet$chargeDetail();
  String realmGet$code();
  String realmGet$collectType();
  String realmGet$currencyCode();
  String realmGet$detail();
  String realmGet$foreignCurrencyCode();
  String realmGet$ticketCode();
  String realmGet$type();
  double realmGet$amount();
  double realmGet$foreignAmount();
  void realmSet$amount(double v);
  void realmSet$chargeDetail(String v);
  void realmSet$code(String v);
  void realmSet$collectType(String v);
  void realmSet$currencyCode(String v);
  void realmSet$detail(String v);
  void realmSet$foreignAmount(double v);
  void realmSet$foreignCurrencyCode(String v);
  void realmSet$ticketCode(String v);
  void realmSet$type(String v);
}
