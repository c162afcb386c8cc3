// Stand-in for Realm (an in-memory store for running on a JVM): accessors FavoritePassenger overrides.
package io.realm;

public interface in_solsavia_android_data_remote_booking_model_favorite_response_FavoritePassengerRealmProxyInterface {
  String realmGet$dobDay();
  String realmGet$dobMonth();
  String realmGet$dobYear();
  String realmGet$firstname();
  String realmGet$lastname();
  String realmGet$title();
  String realmGet$type();
  void realmSet$dobDay(String v);
  void realmSet$dobMonth(String v);
  void realmSet$dobYear(String v);
  void realmSet$firstname(String v);
  void realmSet$lastname(String v);
  void realmSet$title(String v);
  void realmSet$type(String v);
}
