// Stand-in for Realm (an in-memory store for running on a JVM): accessors Card overrides.
package io.realm;

public interface in_solsavia_android_data_local_resources_model_paymentOptions_response_CardRealmProxyInterface {
  String realmGet$cardName();
  String realmGet$cardType();
  String realmGet$customerCardName();
  String realmGet$dataAcceptedAt();
  String realmGet$feeCode();
  String realmGet$iconBase64();
  String realmGet$paramSet();
  String realmGet$payOptDesc();
  String realmGet$payOptType();
  String realmGet$paymentMethodCode();
  String realmGet$status();
  String realmGet$statusMessage();
  void realmSet$cardName(String v);
  void realmSet$cardType(String v);
  void realmSet$customerCardName(String v);
  void realmSet$dataAcceptedAt(String v);
  void realmSet$feeCode(String v);
  void realmSet$iconBase64(String v);
  void realmSet$paramSet(String v);
  void realmSet$payOptDesc(String v);
  void realmSet$payOptType(String v);
  void realmSet$paymentMethodCode(String v);
  void realmSet$status(String v);
  void realmSet$statusMessage(String v);
}
