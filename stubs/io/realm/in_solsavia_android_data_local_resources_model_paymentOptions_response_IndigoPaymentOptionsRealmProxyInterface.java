// Stand-in for Realm (an in-memory store for running on a JVM): accessors IndigoPaymentOptions overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_paymentOptions_response_IndigoPaymentOptionsRealmProxyInterface {
  Object realmGet$getJsonDataResponse();
  void realmSet$getJsonDataResponse(in.solsavia.android.data.local.resources.model.paymentOptions.response.GetJsonDataResponse v);
}
