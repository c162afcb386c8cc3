// Stand-in for Realm (an in-memory store for running on a JVM): accessors Fare overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_FareRealmProxyInterface {
  Boolean realmGet$downgradeAvailable();
  Boolean realmGet$isAllotmentMarketFare();
  Integer realmGet$fareLink();
  Integer realmGet$fareSequence();
  /**
   * A raw RealmList here; the interface Realm generates returns a RealmList typed by its element
   * model.
   */
  RealmList realmGet$passengerFares();
  String realmGet$carrierCode();
  String realmGet$classOfService();
  String realmGet$classType();
  String realmGet$crossReferenceClassOfService();
  String realmGet$fareApplicationType();
  String realmGet$fareBasisCode();
  String realmGet$fareClassOfService();
  String realmGet$fareKey();
  String realmGet$fareStatus();
  String realmGet$inboundOutBound();
  String realmGet$isGoverning();
  String realmGet$originalClassOfService();
  String realmGet$productClass();
  String realmGet$ruleNumber();
  String realmGet$ruleTariff();
  String realmGet$travelClassCode();
  void realmSet$carrierCode(String v);
  void realmSet$classOfService(String v);
  void realmSet$classType(String v);
  void realmSet$crossReferenceClassOfService(String v);
  void realmSet$downgradeAvailable(Boolean v);
  void realmSet$fareApplicationType(String v);
  void realmSet$fareBasisCode(String v);
  void realmSet$fareClassOfService(String v);
  void realmSet$fareKey(String v);
  void realmSet$fareLink(Integer v);
  void realmSet$fareSequence(Integer v);
  void realmSet$fareStatus(String v);
  void realmSet$inboundOutBound(String v);
  void realmSet$isAllotmentMarketFare(Boolean v);
  void realmSet$isGoverning(String v);
  void realmSet$originalClassOfService(String v);
  void realmSet$passengerFares(RealmList v);
  void realmSet$productClass(String v);
  void realmSet$ruleNumber(String v);
  void realmSet$ruleTariff(String v);
  void realmSet$travelClassCode(String v);
}
