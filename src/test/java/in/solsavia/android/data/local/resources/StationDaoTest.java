/*
 * Checks that StationDao.saveData replaces rather than merges. The second list drops XXA and XXB,
 * so only DEL and JFK remain, and XXA no longer reads as Indian. Each station is built from JSON
 * that holds only a code and a country code.
 */
package in.solsavia.android.data.local.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.data.local.resources.model.station.response.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class StationDaoTest {

    private static Station station(String code, String country) {
        return JsonUtils.fromJson("{\"stationCode\":\"" + code + "\",\"locationDetails\":{\"countryCode\":\"" + country + "\"}}", Station.class);
    }

    /** The server's stations replace the stored ones in metadata.realm; a station's country decides a domestic trip. */
    @Test
    public void savedStationsAnswerCountryQuestions() {
        StationDao dao = StationDao.getInstance();
        dao.saveData(Arrays.asList(station("XXA", "IN"), station("XXB", "US")));
        dao.saveData(Arrays.asList(station("DEL", "IN"), station("JFK", "US")));

        assertEquals(2, dao.getAllStations().size());
        assertTrue(dao.isIndianFlight("DEL"));
        assertFalse(dao.isIndianFlight("JFK"));
        // XXA had country IN in the first save, so false here shows it was dropped; it also shows
        // that a code with no stored station reads as not Indian.
        assertFalse(dao.isIndianFlight("XXA"));
    }
}
