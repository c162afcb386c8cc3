// Stand-in for Realm (an in-memory store for running on a JVM): accessors Journey_ overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_Journey_RealmProxyInterface {
  Boolean realmGet$notForGeneralUser();
  Integer realmGet$stops();
  /**
   * Link getters return Object and segments a raw RealmList here; the interface Realm generates
   * types them by the linked model.
   */
  Object realmGet$designator();
  Object realmGet$move();
  RealmList realmGet$segments();
  String realmGet$bookingPnr();
  String realmGet$flightType();
  String realmGet$journeyKey();
  String realmGet$userEmail();
  String realmGet$userLastName();
  boolean realmGet$addCheckIBaggageEnabled();
  boolean realmGet$checkInBagAdded();
  boolean realmGet$isAllPassengerCheckedIn();
  boolean realmGet$isToShowDetails();
  void realmSet$addCheckIBaggageEnabled(boolean v);
  void realmSet$bookingPnr(String v);
  void realmSet$checkInBagAdded(boolean v);
  void realmSet$designator(in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator v);
  void realmSet$flightType(String v);
  void realmSet$isAllPassengerCheckedIn(boolean v);
  void realmSet$isToShowDetails(boolean v);
  void realmSet$journeyKey(String v);
  void realmSet$move(in.solsavia.android.data.local.booking.model.tripSell.response.JourneyMove v);
  void realmSet$notForGeneralUser(Boolean v);
  void realmSet$segments(RealmList v);
  void realmSet$stops(Integer v);
  void realmSet$userEmail(String v);
  void realmSet$userLastName(String v);
}
