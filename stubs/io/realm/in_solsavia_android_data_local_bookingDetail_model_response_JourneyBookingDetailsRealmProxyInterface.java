// Stand-in for Realm (an in-memory store for running on a JVM): accessors JourneyBookingDetails overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_JourneyBookingDetailsRealmProxyInterface {
  Object realmGet$value();
  void realmSet$value(in.solsavia.android.data.local.bookingDetail.model.response.Value v);
}
