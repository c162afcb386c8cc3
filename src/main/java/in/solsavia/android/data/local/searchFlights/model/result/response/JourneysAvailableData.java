/*
 * One bookable journey in flight search results: designator, fares keyed by string, flight type,
 * journey key, a flag for restricted users, segments and stop count, all filled by Gson from JSON.
 * Besides plain accessors, it derives the journey's first departure time from the first leg of the
 * first segment.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import io.realm.RealmList;

import java.util.HashMap;

import utils.CollectionUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.LocalDateTime;

public class JourneysAvailableData {

    @Expose
    @SerializedName("designator")
    private Designator designator;

    /**
     * Fares are looked up by string key. A missing "fares" key leaves this map null rather than
     * empty.
     */
    @Expose
    @SerializedName("fares")
    private HashMap<String, JourneyFareAvailability> fares;

    @Expose
    @SerializedName("flightType")
    private String flightType;

    @Expose
    @SerializedName("journeyKey")
    private String journeyKey;

    /**
     * A boxed Boolean, so it is null when the JSON leaves it out; unboxing it directly would
     * throw.
     */
    @Expose
    @SerializedName("notForGeneralUser")
    private Boolean notForGeneralUser;

    @Expose
    @SerializedName("segments")
    private RealmList<Segments> segments;

    /**
     * Boxed like notForGeneralUser: a missing "stops" key gives null, not 0.
     */
    @Expose
    @SerializedName("stops")
    private Integer stops;

    public Designator getDesignator() {
        return designator;
    }

    public HashMap<String, JourneyFareAvailability> getFares() {
        return fares;
    }

    /**
     * Walks segments[0].legs[0].legInfo and parses its departureTime string with Joda's ISO-style
     * LocalDateTime.parse. Null is returned when CollectionUtils.isEmpty reports either list empty
     * or the first leg has no legInfo. For example, departureTime "2020-05-01T06:30:00" gives 6:30
     * on that date. Only the first leg of the first segment is read, so later legs never change
     * the result.
     */
    public LocalDateTime getFirstDepartureTime() {
        if (!CollectionUtils.isEmpty(getSegments()) && !CollectionUtils.isEmpty(getSegments().get(0).getLegs()) &&
                getSegments().get(0).getLegs().get(0).getLegInfo() != null) {
            return LocalDateTime.parse(getSegments().get(0).getLegs().get(0).getLegInfo().getDepartureTime());
        }
        return null;
    }

    public String getFlightType() {
        return flightType;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public Boolean getNotForGeneralUser() {
        return notForGeneralUser;
    }

    public RealmList<Segments> getSegments() {
        return segments;
    }

    public Integer getStops() {
        return stops;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public void setFares(HashMap<String, JourneyFareAvailability> fares) {
        this.fares = fares;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setNotForGeneralUser(Boolean notForGeneralUser) {
        this.notForGeneralUser = notForGeneralUser;
    }

    public void setSegments(RealmList<Segments> segments) {
        this.segments = segments;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }
}
