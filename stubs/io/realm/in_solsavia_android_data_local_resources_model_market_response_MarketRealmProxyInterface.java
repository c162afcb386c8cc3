// Stand-in for Realm (an in-memory store for running on a JVM): accessors Market overrides.
package io.realm;

/**
 * The promotionalBanner getter returns Object; Realm's generated interface returns the
 * PromotionalBannerMarket type its setter takes.
 */
public interface in_solsavia_android_data_local_resources_model_market_response_MarketRealmProxyInterface {
  Object realmGet$promotionalBanner();
  String realmGet$includesTaxesAndFees();
  String realmGet$locationCode();
  String realmGet$locationType();
  String realmGet$travelLocationCode();
  String realmGet$travelLocationType();
  String realmGet$travelLocationsRequired();
  boolean realmGet$inActive();
  int realmGet$earliestCheckInFrom();
  int realmGet$earliestCheckInTo();
  int realmGet$latestCheckInFrom();
  int realmGet$latestCheckInTo();
  void realmSet$earliestCheckInFrom(int v);
  void realmSet$earliestCheckInTo(int v);
  void realmSet$inActive(boolean v);
  void realmSet$includesTaxesAndFees(String v);
  void realmSet$latestCheckInFrom(int v);
  void realmSet$latestCheckInTo(int v);
  void realmSet$locationCode(String v);
  void realmSet$locationType(String v);
  void realmSet$travelLocationCode(String v);
  void realmSet$travelLocationType(String v);
  void realmSet$travelLocationsRequired(String v);
  void realmSet$promotionalBanner(in.solsavia.android.data.local.home.promotionalBanner.PromotionalBannerMarket v);
}
