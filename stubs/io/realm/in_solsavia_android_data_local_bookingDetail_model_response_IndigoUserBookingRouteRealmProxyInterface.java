// Stand-in for Realm (an in-memory store for running on a JVM): accessors IndigoUserBookingRoute overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_IndigoUserBookingRouteRealmProxyInterface {
  /**
   * Returns Object here; the interface Realm generates returns the linked model type.
   */
  Object realmGet$booking();
  Object realmGet$serverInfo();
  RealmList realmGet$indigoCheckinJourneys();
  String realmGet$filter();
  String realmGet$primaryKey();
  long realmGet$departureTimeInMili();
  void realmSet$departureTimeInMili(long v);
  void realmSet$filter(String v);
  void realmSet$indigoCheckinJourneys(RealmList v);
  void realmSet$primaryKey(String v);
  void realmSet$serverInfo(in.solsavia.android.data.local.bookingDetail.model.response.ServerInfo v);
  void realmSet$booking(in.solsavia.android.data.local.bookingDetail.model.response.Booking v);
}
