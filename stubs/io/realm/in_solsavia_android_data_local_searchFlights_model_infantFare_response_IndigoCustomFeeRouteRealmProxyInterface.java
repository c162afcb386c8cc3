// Stand-in for Realm (an in-memory store for running on a JVM): accessors IndigoCustomFeeRoute overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_infantFare_response_IndigoCustomFeeRouteRealmProxyInterface {
  String realmGet$feeCode();
  double realmGet$amountDomestic();
  double realmGet$amountInternational();
  void realmSet$amountDomestic(double v);
  void realmSet$amountInternational(double v);
  void realmSet$feeCode(String v);
}
