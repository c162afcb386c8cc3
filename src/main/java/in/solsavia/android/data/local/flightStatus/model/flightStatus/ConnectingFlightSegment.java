/*
 * Groups a list of FlightStatusLegInfo entries as one segment; FlightStatusLegInfo holds a list of
 * these in turn, so the two types nest. The list stays null until set.
 */
package in.solsavia.android.data.local.flightStatus.model.flightStatus;

import java.util.List;

public class ConnectingFlightSegment {

    private List<FlightStatusLegInfo> flightStatusLegInfoList;

    public List<FlightStatusLegInfo> getFlightStatusLegInfoList() {
        return flightStatusLegInfoList;
    }

    public void setFlightStatusLegInfoList(List<FlightStatusLegInfo> flightStatusLegInfoList) {
        this.flightStatusLegInfoList = flightStatusLegInfoList;
    }
}
