// Stand-in for Realm (an in-memory store for running on a JVM): accessors TripSellResposne overrides.
package io.realm;

public interface in_solsavia_android_data_local_booking_model_tripSell_response_TripSellResposneRealmProxyInterface {
  /**
   * Returns Object here; the interface Realm generates returns the linked model type.
   */
  Object realmGet$breakdown();
  RealmList realmGet$addOns();
  RealmList realmGet$journeys();
  RealmList realmGet$passengers();
  String realmGet$bookingKey();
  String realmGet$currencyCode();
  String realmGet$groupName();
  String realmGet$recordLocator();
  void realmSet$addOns(RealmList v);
  void realmSet$bookingKey(String v);
  void realmSet$breakdown(in.solsavia.android.data.local.booking.model.tripSell.response.BookingPriceBreakdown v);
  void realmSet$currencyCode(String v);
  void realmSet$groupName(String v);
  void realmSet$journeys(RealmList v);
  void realmSet$passengers(RealmList v);
  void realmSet$recordLocator(String v);
}
