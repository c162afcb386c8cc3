/*
 * Checks the recent-search history kept by UserDao and the station list that FlightSearchDao
 * derives from it. Three searches are saved and the third repeats the first route, so two rows are
 * expected, with the DEL-BOM row, saved last, first. Clearing at the start keeps earlier runs from
 * affecting the counts.
 */
package in.solsavia.android.data.local.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import in.solsavia.android.data.local.searchFlights.FlightSearchDao;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityStationCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;

import io.realm.RealmList;

import org.junit.Test;

public class UserDaoTest {

    /**
     * Builds a request with one criteria entry holding a single origin and a single destination
     * code.
     */
    private static FlightSearchRequest search(String from, String to) {
        AvailabilityStationCriteria stations = new AvailabilityStationCriteria();
        stations.setOriginStationCodes(new RealmList<>(from));
        stations.setDestinationStationCodes(new RealmList<>(to));
        AvailabilityByTrip trip = new AvailabilityByTrip();
        trip.setStations(stations);
        FlightSearchRequest request = new FlightSearchRequest();
        request.setCriteria(new RealmList<>(trip));
        return request;
    }

    /** Searches are kept one per route, newest first; their stations feed the recent stations; clearing empties them. */
    @Test
    public void recentSearchesKeepOneRowPerRoute() throws InterruptedException {
        UserDao dao = new UserDao();
        dao.clearRecentSearchHistory();
        dao.saveSearchAsHistory(search("DEL", "BOM"));
        // The 2 ms pauses make the saves fall at different times, so the newest-first order has
        // something to tell them apart by.
        Thread.sleep(2);
        dao.saveSearchAsHistory(search("BLR", "GOI"));
        Thread.sleep(2);
        dao.saveSearchAsHistory(search("DEL", "BOM"));

        assertEquals(2, dao.getFlightHistoryForSearch().size());
        // Trace: the rows newest first are DEL-BOM and then BLR-GOI, and each adds its origin and
        // then its destination, giving DEL, BOM, BLR, GOI.
        assertArrayEquals(new String[]{"DEL", "BOM", "BLR", "GOI"}, new FlightSearchDao().getRecentSearchStationCode(true));

        dao.clearRecentSearchHistory();
        assertEquals(0, dao.getFlightHistoryForSearch().size());
    }
}
