/*
 * Stores one availability response through FlightSearchDao, then reads a filtered trip back by
 * index. The response holds two trips: index 0 (DEL) has no journeys, and index 1 (BOM) has three,
 * each with a single leg carrying an equipment type. The filter ticks only the A320 option and
 * asks for departure time ascending. The test therefore expects the 320 and 321 journeys to
 * remain, the AT7 one to drop out, and the earlier departure to come first.
 */
package in.solsavia.android.data.local.searchFlights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightFilterModel;
import in.solsavia.android.data.local.searchFlights.model.result.response.Availabilityv2;
import in.solsavia.android.data.local.searchFlights.model.result.response.Trips;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class FlightSearchDaoTest {

    /**
     * Builds one journey's JSON with a single segment and leg; only the key, the departure time
     * and the equipment type are set, the fields this test varies.
     */
    private static String journey(String key, String departure, String equipment) {
        return "{\"journeyKey\":\"" + key + "\",\"designator\":{\"departure\":\"" + departure + "\"},"
                + "\"segments\":[{\"legs\":[{\"legInfo\":{\"equipmentType\":\"" + equipment + "\"}}]}]}";
    }

    /** The last search is kept in flight.realm; a day's trip comes back with only the ticked aircraft, by departure. */
    @Test
    public void dayTripIsFilteredByAircraftAndSorted() {
        FlightSearchDao dao = new FlightSearchDao();
        dao.saveSearchResponse(JsonUtils.fromJson("{\"currencyCode\":\"INR\",\"trips\":[{\"origin\":\"DEL\"},{\"origin\":\"BOM\",\"journeysAvailable\":["
                + journey("late", "2026-12-20T18:00:00", "320") + "," + journey("atr", "2026-12-20T09:00:00", "AT7") + ","
                + journey("early", "2026-12-20T06:00:00", "321") + "]}]}", Availabilityv2.class));
        SearchFlightFilterModel filter = new SearchFlightFilterModel();
        filter.setCarrierA320(true);
        filter.setPriceRangeOrDeparture(SearchFlightFilterModel.SORTING_FLIGHT_DEPART_TIME_ASC);

        Trips trip = dao.getFilterTrip(filter, 1);

        assertEquals("INR", dao.getFlightSearchResult().getCurrencyCode());
        assertEquals(2, trip.getJourneysAvailable().size());
        // Sort trace: departures 18:00 (late), 09:00 (AT7, dropped) and 06:00 (early) leave early
        // ahead of late.
        assertEquals("early", trip.getJourneysAvailable().get(0).getJourneyKey());
        // Index 2 is past the two stored trips, and the DAO answers null rather than throwing.
        assertNull(dao.getFilterTrip(filter, 2));
    }
}
