package in.solsavia.android.data.local.fare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static in.solsavia.android.data.remote.booking.repo.BookingRequestManagerTest.sellTrip;

import in.solsavia.android.App;
import in.solsavia.android.data.local.addPassenger.model.PassengerMapping;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerInfant;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerValue;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.local.seatSelection.model.fareSummary.FairSummaryHeader;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;

import com.google.gson.Gson;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class FareCalculationTest {

    private static Passenger pax(String key, String type, String discount, boolean infant) {
        PassengerValue value = new PassengerValue();
        value.setPassengerTypeCode(type);
        value.setDiscountCode(discount);
        if (infant) {
            value.setInfant(new PassengerInfant());
        }
        Passenger passenger = new Passenger();
        passenger.setKey(key);
        passenger.setValue(value);
        return passenger;
    }

    /** Extra seats count apart and get no mapping; seniors count apart; infants only on adults; other types are adults. */
    @Test
    public void passengerCountsFollowTypeAndDiscount() {
        Booking booking = new Booking();
        booking.setPassengers(new RealmList<>(
                pax("a", "ADT", null, true),
                pax("a-ext", "ADT", "EXT", false),
                pax("s", "ADT", "SRCT", true),
                pax("c", "CHD", null, false),
                pax("c-ext2", "CHD", "EXT2", false),
                pax("x", "INF", null, false)));

        FareCalculation calculation = new FareCalculation();
        calculation.calculatePassengerInfo(booking);

        assertEquals(2, calculation.getAdultCount());
        assertEquals(1, calculation.getChildCount());
        assertEquals(2, calculation.getInfantCount());
        assertEquals(4, calculation.getPassengerMappingList().size());
        PassengerMapping first = calculation.getPassengerMappingList().get(0);
        assertEquals("a", first.getParentKey());
        assertTrue(first.isHasInfant());
    }

    /** A charge row is titled with the text of its name (the airfare row "Airfare charges"), not with the name. */
    @Test
    public void chargeRowsAreTitledWithTheTextOfTheirName() throws Exception {
        sellTrip();
        Booking booking = BookingRequestManager.getInstance().getPreBookingDetails();
        TransportationIdentifier flight = new TransportationIdentifier();
        flight.setCarrierCode("XY");
        flight.setIdentifier("101");
        booking.getJourneys().get(0).getSegments().get(0).setIdentifier(flight);

        assertTrue(new FareCalculation().parseDataForUI(booking, false).blockingGet().stream()
                .anyMatch(row -> "Airfare charges".equals(row.getChargesTitle())));
    }

    /** Sells the booking path's DEL-BOM flight (saver fare, 4500 each) to two adults, seniors or not, with this many lap infants. */
    private static Booking sold(boolean seniors, int infants) throws Exception {
        BookingPath.start();
        FlightSearchInfoModel search = BookingPath.oneWay();
        search.setAdultCount(seniors ? 0 : 2);
        search.setSeniorCt(seniors ? 2 : 0);
        search.setInfantCount(infants);
        BookingPath.sold(search);
        return BookingRequestManager.getInstance().getPreBookingDetails();
    }

    /** The seat screen's summary of the booking's first journey. */
    private static FairSummaryHeader seatSummary(FareCalculation calculation, Booking booking) {
        return calculation.getSeatFairPriceSummary(booking, new HashMap<>(), new ArrayList<>(), false, null).getValue().get(0);
    }

    /** The seat screen's summary made twice on one calculation counts the two seniors once. */
    @Test
    public void aSecondSeatSummaryCountsTheSeniorsOnce() throws Exception {
        Booking booking = sold(true, 0);
        FareCalculation calculation = new FareCalculation();
        seatSummary(calculation, booking);

        assertEquals(2, seatSummary(calculation, booking).getSeniorCt());
    }

    /** The seat screen's journey total counts each senior's fare: two seniors at 4500 come to 9000. */
    @Test
    public void theSeatSummaryTotalCountsEachSenior() throws Exception {
        assertEquals(9000, seatSummary(new FareCalculation(), sold(true, 0)).getJourneyAmount(), 0.001);
    }

    /** The seat screen's journey total counts each infant's fee: two adults at 4500 with an infant each at 1500 come to 12000. */
    @Test
    public void theSeatSummaryTotalCountsEachInfant() throws Exception {
        Booking booking = sold(false, 2);
        for (Passenger passenger : booking.getPassengers()) {
            passenger.getValue().setInfant(new Gson().fromJson("{\"fees\":[{\"flightReference\":\"20261220DELBOM\",\"serviceCharges\":"
                    + "[{\"type\":\"ServiceCharge\",\"code\":\"INFT\",\"amount\":1500,\"foreignAmount\":1500}]}]}", PassengerInfant.class));
        }

        assertEquals(12000, seatSummary(new FareCalculation(), booking).getJourneyAmount(), 0.001);
    }
}
