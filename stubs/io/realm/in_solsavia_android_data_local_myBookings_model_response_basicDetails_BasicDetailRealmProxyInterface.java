// Stand-in for Realm (an in-memory store for running on a JVM): accessors BasicDetail overrides.
package io.realm;

/**
 * The name and userBookingRoute getters return Object; Realm's generated interface returns the
 * model type their setters take.
 */
public interface in_solsavia_android_data_local_myBookings_model_response_basicDetails_BasicDetailRealmProxyInterface {
  Object realmGet$name();
  Object realmGet$userBookingRoute();
  String realmGet$bookingKey();
  String realmGet$destination();
  String realmGet$flightDate();
  String realmGet$flightNumber();
  String realmGet$origin();
  String realmGet$recordLocator();
  int realmGet$bookingFilterType();
  java.util.Date realmGet$journyStartDate();
  void realmSet$bookingFilterType(int v);
  void realmSet$bookingKey(String v);
  void realmSet$destination(String v);
  void realmSet$flightDate(String v);
  void realmSet$flightNumber(String v);
  void realmSet$journyStartDate(java.util.Date v);
  void realmSet$origin(String v);
  void realmSet$recordLocator(String v);
  void realmSet$name(in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails v);
  void realmSet$userBookingRoute(in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute v);
}
