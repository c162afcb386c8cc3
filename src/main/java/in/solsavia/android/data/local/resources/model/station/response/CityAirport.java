/*
 * Holds one airport entry as Gson parses it from JSON: its code, its name, a list of search
 * keywords and a list of nearby airports. Each field is read from the key named in its
 * @SerializedName and is reached through plain getters and setters.
 */
package in.solsavia.android.data.local.resources.model.station.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityAirport  {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("airport_name")
    @Expose
    private String airportName;
    /**
     * Both lists start null and stay null when the JSON omits the key, so callers must check them
     * before iterating.
     */
    @SerializedName("keywords")
    @Expose
    private List<String> keywords = null;
    @SerializedName("nearbyAirport")
    @Expose
    private List<String> nearByAirports = null;


    public String getAirportName() {
        return airportName;
    }

    public String getCode() {
        return code;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<String> getNearByAirports() {
        return nearByAirports;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setNearByAirports(List<String> nearByAirports) {
        this.nearByAirports = nearByAirports;
    }
}
