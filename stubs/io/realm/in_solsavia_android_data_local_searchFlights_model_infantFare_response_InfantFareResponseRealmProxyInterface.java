// Stand-in for Realm (an in-memory store for running on a JVM): accessors InfantFareResponse overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_infantFare_response_InfantFareResponseRealmProxyInterface {
  RealmList realmGet$indigoCustomFeeRoute();
  void realmSet$indigoCustomFeeRoute(RealmList v);
}
