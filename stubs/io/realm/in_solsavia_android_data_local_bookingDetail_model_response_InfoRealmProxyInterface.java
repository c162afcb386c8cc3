// Stand-in for Realm (an in-memory store for running on a JVM): accessors Info overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_InfoRealmProxyInterface {
  Boolean realmGet$changeAllowed();
  Integer realmGet$createdAgentId();
  Integer realmGet$modifiedAgentId();
  String realmGet$bookedDate();
  String realmGet$bookingType();
  String realmGet$channelType();
  String realmGet$createdDate();
  String realmGet$expirationDate();
  String realmGet$modifiedDate();
  String realmGet$owningCarrierCode();
  String realmGet$paidStatus();
  String realmGet$priceStatus();
  String realmGet$profileStatus();
  String realmGet$status();
  void realmSet$bookedDate(String v);
  void realmSet$bookingType(String v);
  void realmSet$changeAllowed(Boolean v);
  void realmSet$channelType(String v);
  void realmSet$createdAgentId(Integer v);
  void realmSet$createdDate(String v);
  void realmSet$expirationDate(String v);
  void realmSet$modifiedAgentId(Integer v);
  void realmSet$modifiedDate(String v);
  void realmSet$owningCarrierCode(String v);
  void realmSet$paidStatus(String v);
  void realmSet$priceStatus(String v);
  void realmSet$profileStatus(String v);
  void realmSet$status(String v);
}
