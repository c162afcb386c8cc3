// Stand-in for Realm (an in-memory store for running on a JVM): accessors ServerInfo overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_ServerInfoRealmProxyInterface {
  String realmGet$serverTimeUtc();
  void realmSet$serverTimeUtc(String v);
}
