/*
 * Checks two static helpers of SearchFlightViewModel without any UI. validate returns null for an
 * acceptable search and a non-null value otherwise. buildRequest turns a FlightSearchInfoModel
 * into the FlightSearchRequest sent to the server. Both tests start from BookingPath.oneWay and
 * change only the fields under test.
 */
package in.solsavia.android.ui.modules.home.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.BookingConstants;

/** The search's rules: what may be sent, and the request a round trip with seniors and children makes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SearchFlightViewModelTest {

    @Test
    public void aTripNeedsTwoDifferentCities() {
        FlightSearchInfoModel search = BookingPath.oneWay();
        assertNull(SearchFlightViewModel.validate(search));
        CitySelector cities = search.getItemsBookFlights().get(0).getSelectedCitySelector();
        // Setting the destination to the origin's code turns a passing search into a refused one.
        cities.setToCityCode("DEL");
        assertNotNull(SearchFlightViewModel.validate(search));
    }

    @Test
    public void aRoundTripAsksBothWaysWithEachTravellerType() {
        FlightSearchInfoModel search = BookingPath.oneWay();
        search.setTripType(BookingConstants.TripType.ROUND_TRIP);
        // The return date goes on the same ItemsBookFlight row as the outbound leg; one senior,
        // two children and one infant join the single adult.
        search.getItemsBookFlights().get(0).setEndDate(new LocalDate(2026, 12, 27));
        search.setSeniorCt(1);
        search.setChildCount(2);
        search.setInfantCount(1);

        FlightSearchRequest request = SearchFlightViewModel.buildRequest(search);

        // One criterion per direction; index 1 is the return leg, starting at the outbound
        // destination on the return date.
        assertEquals(2, request.getCriteria().size());
        assertEquals("BOM", request.getCriteria().get(1).getStations().getOriginStationCodes().get(0));
        assertEquals("2026-12-27", request.getCriteria().get(1).getDates().getBeginDate());
        // Three types, for adult, senior and child in that order; the infant is carried by
        // getInfantCount, not as a type.
        assertEquals(3, request.getPassengers().getTypes().size());
        // The senior entry at index 1 is marked by its SRCT discount code.
        assertEquals("SRCT", request.getPassengers().getTypes().get(1).getDiscountCode());
        assertEquals(Integer.valueOf(2), request.getPassengers().getTypes().get(2).getCount());
        assertEquals(1, request.getInfantCount());
    }
}
