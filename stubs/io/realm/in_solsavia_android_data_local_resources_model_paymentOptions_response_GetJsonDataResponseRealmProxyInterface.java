// Stand-in for Realm (an in-memory store for running on a JVM): accessors GetJsonDataResponse overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_paymentOptions_response_GetJsonDataResponseRealmProxyInterface {
  Object realmGet$payOptions();
  void realmSet$payOptions(in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions v);
}
