// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingDetailsData overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingDetailsDataRealmProxyInterface {
  Object realmGet$indigoUserBookingRoute();
  void realmSet$indigoUserBookingRoute(in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute v);
}
