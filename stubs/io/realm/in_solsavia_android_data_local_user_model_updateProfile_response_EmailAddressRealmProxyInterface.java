// Stand-in for Realm (an in-memory store for running on a JVM): accessors EmailAddress overrides.
package io.realm;

public interface in_solsavia_android_data_local_user_model_updateProfile_response_EmailAddressRealmProxyInterface {
  Boolean realmGet$_default();
  String realmGet$email();
  String realmGet$personEmailKey();
  String realmGet$type();
  void realmSet$_default(Boolean v);
  void realmSet$email(String v);
  void realmSet$personEmailKey(String v);
  void realmSet$type(String v);
}
