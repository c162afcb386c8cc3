// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingAddOn overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingAddOnRealmProxyInterface {
  Boolean realmGet$isHistorical();
  Boolean realmGet$paymentRequired();
  /**
   * Link getters return Object here; the proxy interface Realm generates returns the linked model
   * type.
   */
  Object realmGet$source();
  Object realmGet$summary();
  String realmGet$addOnKey();
  String realmGet$cultureCode();
  String realmGet$declinedText();
  String realmGet$modifiedAgentReference();
  String realmGet$modifiedDate();
  String realmGet$reference();
  String realmGet$type();
  void realmSet$addOnKey(String v);
  void realmSet$cultureCode(String v);
  void realmSet$declinedText(String v);
  void realmSet$isHistorical(Boolean v);
  void realmSet$modifiedAgentReference(String v);
  void realmSet$modifiedDate(String v);
  void realmSet$paymentRequired(Boolean v);
  void realmSet$reference(String v);
  void realmSet$source(in.solsavia.android.data.local.bookingDetail.model.response.AddOnDetails v);
  void realmSet$summary(in.solsavia.android.data.local.bookingDetail.model.response.AddOnOrderSummary v);
  void realmSet$type(String v);
}
