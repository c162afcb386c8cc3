// Stand-in for Realm (an in-memory store for running on a JVM): accessors Segment overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_SegmentRealmProxyInterface {
  Boolean realmGet$isBlocked();
  Boolean realmGet$isChangeOfGauge();
  Boolean realmGet$isConfirming();
  Boolean realmGet$isHosted();
  Boolean realmGet$isSeatmapViewable();
  Boolean realmGet$isStandby();
  /**
   * Link getters return Object and list getters a raw RealmList here; the interface Realm
   * generates types both by the linked model.
   */
  Object realmGet$designator();
  Object realmGet$externalIdentifier();
  Object realmGet$identifier();
  RealmList realmGet$fares();
  RealmList realmGet$legs();
  RealmList realmGet$passengerSegment();
  String realmGet$cabinOfService();
  String realmGet$changeReasonCode();
  String realmGet$channelType();
  String realmGet$flightReference();
  String realmGet$priorityCode();
  String realmGet$salesDate();
  String realmGet$segmentKey();
  String realmGet$segmentType();
  boolean realmGet$international();
  void realmSet$cabinOfService(String v);
  void realmSet$changeReasonCode(String v);
  void realmSet$channelType(String v);
  void realmSet$designator(in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator v);
  void realmSet$externalIdentifier(in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier v);
  void realmSet$fares(RealmList v);
  void realmSet$flightReference(String v);
  void realmSet$identifier(in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier v);
  void realmSet$international(boolean v);
  void realmSet$isBlocked(Boolean v);
  void realmSet$isChangeOfGauge(Boolean v);
  void realmSet$isConfirming(Boolean v);
  void realmSet$isHosted(Boolean v);
  void realmSet$isSeatmapViewable(Boolean v);
  void realmSet$isStandby(Boolean v);
  void realmSet$legs(RealmList v);
  void realmSet$passengerSegment(RealmList v);
  void realmSet$priorityCode(String v);
  void realmSet$salesDate(String v);
  void realmSet$segmentKey(String v);
  void realmSet$segmentType(String v);
}
