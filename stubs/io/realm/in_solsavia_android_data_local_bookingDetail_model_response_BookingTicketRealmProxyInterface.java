// Stand-in for Realm (an in-memory store for running on a JVM): accessors BookingTicket overrides.
package io.realm;

public interface in_solsavia_android_data_local_bookingDetail_model_response_BookingTicketRealmProxyInterface {
  String realmGet$infantTicketNumber();
  String realmGet$passengerKey();
  String realmGet$ticketIndicator();
  String realmGet$ticketNumber();
  String realmGet$ticketStatus();
  void realmSet$infantTicketNumber(String v);
  void realmSet$passengerKey(String v);
  void realmSet$ticketIndicator(String v);
  void realmSet$ticketNumber(String v);
  void realmSet$ticketStatus(String v);
}
