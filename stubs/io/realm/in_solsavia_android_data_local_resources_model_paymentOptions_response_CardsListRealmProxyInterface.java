// Stand-in for Realm (an in-memory store for running on a JVM): accessors CardsList overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_paymentOptions_response_CardsListRealmProxyInterface {
  RealmList realmGet$card();
  void realmSet$card(RealmList v);
}
