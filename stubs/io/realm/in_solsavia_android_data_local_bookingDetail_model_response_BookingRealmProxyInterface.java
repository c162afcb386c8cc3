// Stand-in for Realm (an in-memory store for running on a JVM): accessors Booking overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingRealmProxyInterface {
}
