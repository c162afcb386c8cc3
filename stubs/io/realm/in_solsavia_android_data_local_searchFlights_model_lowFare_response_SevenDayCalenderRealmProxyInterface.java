// Stand-in for Realm (an in-memory store for running on a JVM): accessors SevenDayCalender overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_lowFare_response_SevenDayCalenderRealmProxyInterface {
  Boolean realmGet$includeTaxesAndFees();
  RealmList realmGet$lowFareDateMarkets();
  String realmGet$currencyCode();
  void realmSet$currencyCode(String v);
  void realmSet$includeTaxesAndFees(Boolean v);
  void realmSet$lowFareDateMarkets(RealmList v);
}
