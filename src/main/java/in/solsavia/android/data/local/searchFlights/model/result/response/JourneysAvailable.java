/*
 * One journey of the search result as Realm keeps it: its designator, the fares offered, its key,
 * its segments and its stop count. To get a price, take an entry of fares and read its
 * fare-availability key. That key picks a FaresAvailable from Availabilityv2, and that entry's
 * FareAvailability holds the per-passenger fares.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import io.realm.RealmList;
import io.realm.RealmObject;

public class JourneysAvailable extends RealmObject {
    @Expose
    @SerializedName("designator")
    private TransportationDesignator designator;
    @Expose
    @SerializedName("fares")
    private RealmList<JourneyFareKey> fares;
    @Expose
    @SerializedName("journeyKey")
    private String journeyKey;
    @Expose
    @SerializedName("segments")
    private RealmList<Segments> segments;
    /**
     * This is a boxed Integer, so it is null rather than zero when the JSON omits stops.
     */
    @Expose
    @SerializedName("stops")
    private Integer stops;

    public TransportationDesignator getDesignator() {
        return designator;
    }

    public RealmList<JourneyFareKey> getFares() {
        return fares;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public RealmList<Segments> getSegments() {
        return segments;
    }

    public Integer getStops() {
        return stops;
    }
}
