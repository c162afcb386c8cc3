// Stand-in for Realm (an in-memory store for running on a JVM): accessors CheckInRequirement overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_CheckInRequirementRealmProxyInterface {
  RealmList realmGet$passengers();
  RealmList realmGet$restrictions();
  boolean realmGet$isValid();
  void realmSet$isValid(boolean v);
  void realmSet$passengers(RealmList v);
  void realmSet$restrictions(RealmList v);
}
