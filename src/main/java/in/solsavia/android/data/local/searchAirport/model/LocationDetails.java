/*
 * Realm-stored location details made of a country code and a linked Coordinates object. The
 * Coordinates object stays null when the JSON omits it.
 */
package in.solsavia.android.data.local.searchAirport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class LocationDetails extends RealmObject {
    @Expose
    @SerializedName("coordinates")
    private Coordinates coordinates;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
