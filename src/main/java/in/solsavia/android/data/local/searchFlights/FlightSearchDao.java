package in.solsavia.android.data.local.searchFlights;

import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightFilterModel;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.searchFlights.model.result.response.Availabilityv2;
import in.solsavia.android.data.local.searchFlights.model.result.response.JourneysAvailable;
import in.solsavia.android.data.local.searchFlights.model.result.response.Segments;
import in.solsavia.android.data.local.searchFlights.model.result.response.Trips;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.store.FlightsLocalStore;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The flight searches: the last search result (flight.realm) and the searched stations. */
public class FlightSearchDao {

    /**
     * The origin and destination codes of the recent searches, newest first, each once; none when
     * useRealm is false, as the history lives only in the Realm store.
     */
    public String[] getRecentSearchStationCode(boolean useRealm) {
        Set<String> codes = new LinkedHashSet<>();
        if (useRealm) {
            for (FlightSearchRequest request : new UserDao().getFlightHistoryForSearch()) {
                if (request.getCriteria() == null) {
                    continue;
                }
                for (AvailabilityByTrip trip : request.getCriteria()) {
                    if (trip != null && trip.getStations() != null) {
                        codes.addAll(trip.getStations().getOriginStationCodes());
                        codes.addAll(trip.getStations().getDestinationStationCodes());
                    }
                }
            }
        }
        return codes.toArray(new String[0]);
    }

    /** Keeps the search result in place of the last one; false when there is none to keep. */
    public boolean saveSearchResponse(Availabilityv2 availability) {
        if (availability == null) {
            return false;
        }
        try (Realm realm = FlightsLocalStore.getInstance().getRealm()) {
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(Availabilityv2.class);
                transactionRealm.insert(availability);
            });
        }
        return true;
    }

    /** A detached copy of the last search result; null when none is kept. */
    public Availabilityv2 getFlightSearchResult() {
        try (Realm realm = FlightsLocalStore.getInstance().getRealm()) {
            Availabilityv2 result = realm.where(Availabilityv2.class).findFirst();
            return result == null ? null : realm.copyFromRealm(result);
        }
    }

    /**
     * The day's trip of the last search result with its journeys filtered: unless all flights are
     * asked for, only ATR or only A320 flights as ticked, in departure order when sorted by
     * departure; null when there is no such trip.
     */
    public Trips getFilterTrip(SearchFlightFilterModel filter, int day) {
        Availabilityv2 result = getFlightSearchResult();
        if (result == null || result.getTrips() == null || day < 0 || day >= result.getTrips().size()) {
            return null;
        }
        Trips trip = result.getTrips().get(day);
        if (filter == null || trip.getJourneysAvailable() == null) {
            return trip;
        }
        List<JourneysAvailable> journeys = new ArrayList<>();
        for (JourneysAvailable journey : trip.getJourneysAvailable()) {
            boolean atr = isAtr(journey);
            if (filter.isAllFlight() || (atr ? filter.isCarrierATR() : filter.isCarrierA320())) {
                journeys.add(journey);
            }
        }
        Comparator<JourneysAvailable> byDeparture = Comparator.comparing(journey -> journey.getDesignator() == null
                ? "" : String.valueOf(journey.getDesignator().getDeparture()));
        if (filter.getPriceRangeOrDeparture() == SearchFlightFilterModel.SORTING_FLIGHT_DEPART_TIME_ASC) {
            journeys.sort(byDeparture);
        } else if (filter.getPriceRangeOrDeparture() == SearchFlightFilterModel.SORTING_FLIGHT_DEPART_TIME_DSC) {
            journeys.sort(byDeparture.reversed());
        }
        RealmList<JourneysAvailable> filtered = new RealmList<>();
        filtered.addAll(journeys);
        trip.setJourneysAvailable(filtered);
        return trip;
    }

    /** The journey is flown by an ATR (equipment AT7 or ATR on some leg). */
    private static boolean isAtr(JourneysAvailable journey) {
        if (journey.getSegments() != null) {
            for (Segments segment : journey.getSegments()) {
                if (segment.getLegs() == null) continue;
                for (int i = 0; i < segment.getLegs().size(); i++) {
                    String type = segment.getLegs().get(i).getLegInfo() == null ? null : segment.getLegs().get(i).getLegInfo().getEquipmentType();
                    if ("AT7".equalsIgnoreCase(type) || "ATR".equalsIgnoreCase(type)) return true;
                }
            }
        }
        return false;
    }
}
