/*
 * Plain data holder pairing a country string with its list of station strings; setters store the
 * given values as they are and getters return them unchanged.
 */
package in.solsavia.android.data.local.passportVisa;

import java.util.List;

public class VisaCountry {

    private String country;
    private List<String> stations;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<String> getStations() {
        return stations;
    }

    public void setStations(List<String> stations) {
        this.stations = stations;
    }
}
