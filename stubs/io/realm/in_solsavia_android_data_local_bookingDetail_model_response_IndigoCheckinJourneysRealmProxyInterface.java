// Stand-in for Realm (an in-memory store for running on a JVM): accessors IndigoCheckinJourneys overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_IndigoCheckinJourneysRealmProxyInterface {
  Object realmGet$checkinRequirements();
  RealmList realmGet$liftStatusList();
  String realmGet$journeyKey();
  boolean realmGet$canUndo();
  void realmSet$canUndo(boolean v);
  void realmSet$journeyKey(String v);
  void realmSet$liftStatusList(RealmList v);
  void realmSet$checkinRequirements(in.solsavia.android.data.local.bookingDetail.model.response.CheckInRequirement v);
}
