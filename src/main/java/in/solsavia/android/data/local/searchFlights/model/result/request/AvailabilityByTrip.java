/*
 * Request body for a flight availability search on one trip. It groups the station, date, filter
 * and flight-filter criteria with fare and mode fields. Gson serializes it to JSON using the
 * @SerializedName keys, and Realm can store it because it is a RealmObject. The constructor fills
 * in defaults, and the two station helpers read the first code from the station criteria.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import utils.CollectionUtils;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Availability request for a trip, with stations, dates and filter info.
 */
public class AvailabilityByTrip extends RealmObject {
    @Expose
    @SerializedName("dates")
    private AvailabilityDateCriteria dates;
    @Expose
    @SerializedName("stations")
    private AvailabilityStationCriteria stations;

    public AvailabilityDateCriteria getDates() {
        return dates;
    }

    public void setDates(AvailabilityDateCriteria dates) {
        this.dates = dates;
    }

    public AvailabilityStationCriteria getStations() {
        return stations;
    }

    public void setStations(AvailabilityStationCriteria stations) {
        this.stations = stations;
    }

    public AvailabilityFlightCriteria getFlightFilters() {
        return flightFilters;
    }

    public void setFlightFilters(AvailabilityFlightCriteria flightFilters) {
        this.flightFilters = flightFilters;
    }

    public String getSsrCollectionsMode() {
        return ssrCollectionsMode;
    }


    @Expose
    @SerializedName("lowFarePrice")
    private Double lowFarePrice;

    public AvailabilityFilterCriteria getFilters() {
        return filters;
    }

    public void setFilters(AvailabilityFilterCriteria filters) {
        this.filters = filters;
    }

    @Expose
    @SerializedName("filters")
    private AvailabilityFilterCriteria filters;
    @Expose
    @SerializedName("flightFilters")
    private AvailabilityFlightCriteria flightFilters;
    @Expose
    @SerializedName("type")
    private String type;


    @Expose
    @SerializedName("ssrCollectionsMode")
    private String ssrCollectionsMode;


    public AvailabilityByTrip() {
        // Defaults the SSR collection mode to "Leg" and creates empty filters, so a fresh request
        // serializes with a filters object instead of null.
        ssrCollectionsMode = "Leg";
        filters = new AvailabilityFilterCriteria();

    }

    /**
     * Returns the first origin code, or null when stations are unset or the list is empty.
     */
    public String getOriginStationCode() {
        String stationCode = null;
        if (getStations() != null && !CollectionUtils.isEmpty(getStations().getOriginStationCodes())) {
            stationCode = getStations().getOriginStationCodes().get(0);
        }
        return stationCode;
    }

    /**
     * Returns only the first destination code, or null when stations are unset or the destination
     * list is empty.
     */
    public String getDestinationsCodes() {
        String stationCode = null;
        if (getStations() != null && !CollectionUtils.isEmpty(getStations().getDestinationStationCodes())) {
            stationCode = getStations().getDestinationStationCodes().get(0);
        }
        return stationCode;
    }


}
