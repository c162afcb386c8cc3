// Stand-in for Realm (an in-memory store for running on a JVM): accessors Details overrides.
package io.realm;

public interface in_solsavia_android_data_local_user_model_updateProfile_response_DetailsRealmProxyInterface {
  String realmGet$dateOfBirth();
  String realmGet$gender();
  String realmGet$nationalIdNumber();
  String realmGet$nationality();
  String realmGet$passengerType();
  String realmGet$preferredCultureCode();
  String realmGet$preferredCurrencyCode();
  String realmGet$residentCountry();
  void realmSet$dateOfBirth(String v);
  void realmSet$gender(String v);
  void realmSet$nationalIdNumber(String v);
  void realmSet$nationality(String v);
  void realmSet$passengerType(String v);
  void realmSet$preferredCultureCode(String v);
  void realmSet$preferredCurrencyCode(String v);
  void realmSet$residentCountry(String v);
}
