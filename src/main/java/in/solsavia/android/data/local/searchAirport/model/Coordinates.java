/*
 * Realm-stored latitude and longitude of a location. Both are kept as strings, so callers must
 * parse them before doing any numeric work with them.
 */
package in.solsavia.android.data.local.searchAirport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class Coordinates extends RealmObject {
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
