// Stand-in for Realm (an in-memory store for running on a JVM): accessors TravelDocument overrides.
package io.realm;

/**
 * The name getter returns Object; Realm's generated interface returns the TravelDocumentName type
 * its setter takes.
 */
public interface in_solsavia_android_data_local_session_model_TravelDocumentRealmProxyInterface {
  Object realmGet$name();
  String realmGet$birthCountry();
  String realmGet$documentTypeCode();
  String realmGet$expirationDate();
  String realmGet$issuedByCode();
  String realmGet$issuedDate();
  String realmGet$nationality();
  String realmGet$number();
  String realmGet$personTravelDocumentKey();
  boolean realmGet$isDefault();
  void realmSet$birthCountry(String v);
  void realmSet$documentTypeCode(String v);
  void realmSet$expirationDate(String v);
  void realmSet$isDefault(boolean v);
  void realmSet$issuedByCode(String v);
  void realmSet$issuedDate(String v);
  void realmSet$name(in.solsavia.android.data.local.session.model.TravelDocumentName v);
  void realmSet$nationality(String v);
  void realmSet$number(String v);
  void realmSet$personTravelDocumentKey(String v);
}
