/*
 * Holds one leg's times and equipment type as raw JSON strings: departure and arrival in UTC, a
 * departureTime without the UTC suffix, and the equipment type. Nothing here parses them, so
 * callers must parse a time before comparing.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class LegInfo extends RealmObject {
    @Expose
    @SerializedName("departureTimeUtc")
    private String departureTimeUtc;
    @Expose
    @SerializedName("arrivalTimeUtc")
    private String arrivalTimeUtc;
    @Expose
    @SerializedName("equipmentType")
    private String equipmentType;
    @Expose
    @SerializedName("departureTime")
    private String departureTime;

    public String getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public String getArrivalTimeUtc() {
        return arrivalTimeUtc;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getDepartureTime() {
        return departureTime;
    }
}
