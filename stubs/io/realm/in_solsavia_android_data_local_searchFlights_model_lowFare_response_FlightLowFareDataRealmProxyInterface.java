// Stand-in for Realm (an in-memory store for running on a JVM): accessors FlightLowFareData overrides.
package io.realm;

public interface in_solsavia_android_data_local_searchFlights_model_lowFare_response_FlightLowFareDataRealmProxyInterface {
  Object realmGet$sevenDayCalendar();
  void realmSet$sevenDayCalendar(in.solsavia.android.data.local.searchFlights.model.lowFare.response.SevenDayCalender v);
}
