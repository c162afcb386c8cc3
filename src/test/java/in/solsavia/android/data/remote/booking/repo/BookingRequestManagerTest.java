package in.solsavia.android.data.remote.booking.repo;

import static org.junit.Assert.assertEquals;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerSearchCriteria;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerTypeCriteria;
import in.solsavia.android.data.remote.booking.model.tripSell.request.Keys;
import in.solsavia.android.data.remote.booking.model.tripSell.request.TripSellRequest;
import in.solsavia.android.server.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The booking in state: a sold trip comes back as the booking, through the booking request manager. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BookingRequestManagerTest {

    @Test
    public void soldTripBecomesTheBookingInState() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        Keys keys = new Keys();
        keys.setJourneyKey("DEL~BOM~2026-01-10");
        keys.setFareAvailabilityKey("DEL~BOM~2026-01-10~R");
        PassengerSearchCriteria adults = new PassengerSearchCriteria();
        adults.setType("ADT");
        adults.setCount(2);
        PassengerTypeCriteria passengers = new PassengerTypeCriteria();
        RealmList<PassengerSearchCriteria> types = new RealmList<>();
        types.add(adults);
        passengers.setTypes(types);
        TripSellRequest request = new TripSellRequest();
        request.setKeys(Collections.singletonList(keys));
        request.setCurrencyCode("INR");
        request.setPassengers(passengers);

        assertEquals(1, (int) BookingRequestManager.getInstance().saveTripSellFromServer(request, null).blockingGet());

        Booking booking = BookingRequestManager.getInstance().getPreBookingDetails();
        assertEquals("DEL~BOM~2026-01-10", booking.getJourneys().get(0).getJourneyKey());
        assertEquals(2, booking.getPassengers().size());
    }
}
