/*
 * Wraps the JSON array under "city_airport" as a list of CityAirport entries; the list stays null
 * when that key is absent.
 */
package in.solsavia.android.data.local.resources.model.station.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationDataWithKeywords {

    @SerializedName("city_airport")
    @Expose
    private List<CityAirport> cityAirport = null;

    public List<CityAirport> getCityAirport() {
        return cityAirport;
    }

    public void setCityAirport(List<CityAirport> cityAirport) {
        this.cityAirport = cityAirport;
    }

}
