/*
 * Value holder for one journey leg's origin, destination, and departure and arrival terminals,
 * filled by the constructor or the setters.
 */
package in.solsavia.android.data.local.addPassenger.model;

import util.StringUtils;
import util.CheckInUtils;

public class Journeys {
    private String origin, destination, departureTerminal, arrivalTerminal;

    public Journeys(String origin, String destination, String departureTerminal, String arrivalTerminal) {
        this.origin = origin;
        this.destination = destination;
        this.departureTerminal = departureTerminal;
        this.arrivalTerminal = arrivalTerminal;
    }

    /**
     * Terminals are stored raw and formatted on each read. A value that StringUtils.isEmpty treats
     * as empty reads as "", and any other value passes through CheckInUtils.formatTerminal. Origin
     * and destination come back unchanged.
     */
    public String getArrivalTerminal() {
        return !StringUtils.isEmpty(arrivalTerminal) ? CheckInUtils.formatTerminal(arrivalTerminal) : "";
    }

    public String getDepartureTerminal() {
        return !StringUtils.isEmpty(departureTerminal) ? CheckInUtils.formatTerminal(departureTerminal) : "";
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
