// Stand-in for Realm (an in-memory store for running on a JVM): accessors Address overrides.
package io.realm;

public interface in_solsavia_android_data_local_user_model_updateProfile_response_AddressRealmProxyInterface {
  Boolean realmGet$_default();
  String realmGet$addressTypeCode();
  String realmGet$city();
  String realmGet$countryCode();
  String realmGet$lineOne();
  String realmGet$lineThree();
  String realmGet$lineTwo();
  String realmGet$personAddressKey();
  String realmGet$postalCode();
  String realmGet$provinceState();
  void realmSet$_default(Boolean v);
  void realmSet$addressTypeCode(String v);
  void realmSet$city(String v);
  void realmSet$countryCode(String v);
  void realmSet$lineOne(String v);
  void realmSet$lineThree(String v);
  void realmSet$lineTwo(String v);
  void realmSet$personAddressKey(String v);
  void realmSet$postalCode(String v);
  void realmSet$provinceState(String v);
}
