// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingChargeBreakdown overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingChargeBreakdownRealmProxyInterface {
  Double realmGet$adjustments();
  Double realmGet$taxes();
  Double realmGet$total();
  RealmList realmGet$charges();
  void realmSet$adjustments(Double v);
  void realmSet$charges(RealmList<in.solsavia.android.data.local.bookingDetail.model.response.BookingServiceCharge> v);
  void realmSet$taxes(Double v);
  void realmSet$total(Double v);
}
