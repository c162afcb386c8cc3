// Stand-in for Realm (an in-memory store for running on a JVM): accessors Token overrides.
package io.realm;

public interface in_solsavia_android_data_local_session_model_TokenRealmProxyInterface {
  Integer realmGet$idleTimeoutInMinutes();
  String realmGet$token();
  void realmSet$idleTimeoutInMinutes(Integer v);
  void realmSet$token(String v);
}
