// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingPriceBreakdownBookingDetails overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingPriceBreakdownBookingDetailsRealmProxyInterface {
  Double realmGet$authorizedBalanceDue();
  Double realmGet$balanceDue();
  Double realmGet$pointsBalanceDue();
  Double realmGet$totalAmount();
  Double realmGet$totalCharged();
  Double realmGet$totalToCollect();
  Integer realmGet$totalPoints();
  Integer realmGet$totalPointsToCollect();
  /**
   * Link getters return Object and list getters a raw RealmList here; the interface Realm
   * generates types both by the linked model.
   */
  Object realmGet$addOnTotals();
  Object realmGet$journeyTotals();
  Object realmGet$passengerTotals();
  RealmList realmGet$journeys();
  RealmList realmGet$passengers();
  void realmSet$addOnTotals(in.solsavia.android.data.local.bookingDetail.model.response.BookingAddOnPriceBreakdown v);
  void realmSet$authorizedBalanceDue(Double v);
  void realmSet$balanceDue(Double v);
  void realmSet$journeyTotals(in.solsavia.android.data.local.bookingDetail.model.response.BookingJourneyPriceBreakdownBase v);
  void realmSet$journeys(RealmList v);
  void realmSet$passengerTotals(in.solsavia.android.data.local.bookingDetail.model.response.PassengerPriceBreakdownBaseBookingDetails v);
  void realmSet$passengers(RealmList v);
  void realmSet$pointsBalanceDue(Double v);
  void realmSet$totalAmount(Double v);
  void realmSet$totalCharged(Double v);
  void realmSet$totalPoints(Integer v);
  void realmSet$totalPointsToCollect(Integer v);
  void realmSet$totalToCollect(Double v);
}
