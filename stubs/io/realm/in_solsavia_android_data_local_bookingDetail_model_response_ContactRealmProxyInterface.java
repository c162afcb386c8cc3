// Stand-in for Realm (an in-memory store for running on a JVM): accessors Contact overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_ContactRealmProxyInterface {
  Object realmGet$value();
  String realmGet$key();
  void realmSet$key(String v);
  void realmSet$value(in.solsavia.android.data.local.bookingDetail.model.response.ContactValue v);
}
