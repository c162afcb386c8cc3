/*
 * Holds destination, origin and nationality string lists plus a flight type string. Each setter
 * stores the list reference as given and each getter returns it unchanged, with no copying or
 * empty defaults. A field stays null until its setter is called.
 */
package in.solsavia.android.data.local.passportVisa;

import java.util.List;

public class VisaRequiredCountry {

    private List<String> destination;
    private String flight_type;
    private List<String> nationality;
    private List<String> origin;

    public List<String> getDestination() {
        return destination;
    }

    public String getFlight_type() {
        return flight_type;
    }

    public List<String> getNationality() {
        return nationality;
    }

    public List<String> getOrigin() {
        return origin;
    }

    public void setDestination(List<String> destination) {
        this.destination = destination;
    }

    public void setFlight_type(String flight_type) {
        this.flight_type = flight_type;
    }

    public void setNationality(List<String> nationality) {
        this.nationality = nationality;
    }

    public void setOrigin(List<String> origin) {
        this.origin = origin;
    }
}
