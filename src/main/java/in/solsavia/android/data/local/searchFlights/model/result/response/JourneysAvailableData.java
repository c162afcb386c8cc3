package in.solsavia.android.data.local.searchFlights.model.result.response;

import io.realm.RealmList;

import java.util.HashMap;

import util.CollectionUtils;

import ob.a_2;
import ob.c_2;

import org.joda.time.n_2;

/**
 * Availability for one journey. The boxed fields notForGeneralUser and stops may be null, so
 * unboxing them without a check throws.
 */
public class JourneysAvailableData {

    @a_2
    @c_2("designator")
    private Designator designator;

    /**
     * Keyed by string. The getter hands out this same map, not a copy.
     */
    @a_2
    @c_2("fares")
    private HashMap<String, JourneyFareAvailability> fares;

    @a_2
    @c_2("flightType")
    private String flightType;

    @a_2
    @c_2("journeyKey")
    private String journeyKey;

    @a_2
    @c_2("notForGeneralUser")
    private Boolean notForGeneralUser;

    @a_2
    @c_2("segments")
    private RealmList<Segments> segments;

    @a_2
    @c_2("stops")
    private Integer stops;

    public Designator getDesignator() {
        return designator;
    }

    public HashMap<String, JourneyFareAvailability> getFares() {
        return fares;
    }

    /**
     * Uses only the first leg of the first segment. Returns null when segments are null or empty,
     * when that segment has no legs, or when that leg has no leg info.
     */
    public n_2 getFirstDepartureTime() {
        if (!CollectionUtils.isNullOrEmpty(getSegments()) && !CollectionUtils.isNullOrEmpty(getSegments().get(0).getLegs()) &&
                getSegments().get(0).getLegs().get(0).getLegInfo() != null) {
            return n_2.H(getSegments().get(0).getLegs().get(0).getLegInfo().getDepartureTime());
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
