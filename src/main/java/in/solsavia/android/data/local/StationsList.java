/*
 * Gson wrapper that reads the station list from the "values" array of the "stations" object; the
 * list stays null when nothing sets it.
 */
package in.solsavia.android.data.local;

import in.solsavia.android.data.local.resources.model.station.response.Station;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StationsList {
    @SerializedName( "values" )
    private List<Station> values = null;

    public List<Station> getValues() {
        return values;
    }

    public void setValues( List<Station> values ) {
        this.values = values;
    }
}
