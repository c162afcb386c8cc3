// Stand-in for Realm (an in-memory store for running on a JVM): accessors TravelAssistanceDetailModel overrides.
package io.realm;

public interface in_solsavia_android_data_local_topUps6e_model_travelAssistance_TravelAssistanceDetailModelRealmProxyInterface {
  String realmGet$price();
  String realmGet$time();
  String realmGet$title();
  void realmSet$price(String v);
  void realmSet$time(String v);
  void realmSet$title(String v);
}
