/*
 * Drives BoardingRequestManager calls end to end against the ApiServer started before each test,
 * blocking on each returned Rx stream. Setup routes RxAndroid's main-thread scheduler to the
 * trampoline, so work meant for the main thread runs on the test thread. Some tests first place
 * state on the server, either a held booking or a trip sold through BookingRequestManagerTest, so
 * that the boarding calls find a booking to act on.
 */
package in.solsavia.android.data.remote.boarding.repo;

import static org.junit.Assert.assertEquals;

import in.solsavia.android.App;
import in.solsavia.android.data.local.boarding.model.checkIn.EmergencyContactUpdateRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.AddBaggagePassengerRequestModel;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.BaggagePassengerModel;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.GetCheckInBagRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.PassengerBagRequest;
import in.solsavia.android.data.remote.boarding.model.checkIn.request.PassengersKeysModel;
import in.solsavia.android.data.local.passportVisa.UserDetails;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManagerTest;
import in.solsavia.android.server.ApiServer;
import java.util.Map;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Web check-in, bags, boarding pass, passport and emergency contact through the boarding request manager, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BoardingRequestManagerTest {

    private BoardingRequestManager boarding;

    @Before
    public void setUp() throws Exception {
        // Without this hook, work observed on the Android main thread would not run while
        // blockingGet waits on the test thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ApiServer.start();
        boarding = BoardingRequestManager.getInstance();
    }

    @Test
    public void journeyIsCheckedIn() {
        // The booking is placed on the server under this PNR and date before it is fetched by PNR
        // and last name.
        ApiServer.holdBooking("CK1234", "2026-12-20");
        boarding.getMyBookingFromServer("CK1234", "Rao", "").blockingGet();

        // The journey key joins origin, destination and date with tildes; the check-in answer for
        // passenger P0 is expected to be 1.
        assertEquals(1, in.solsavia.android.ui.modules.editBooking.BookingStore.checkIn("DEL~BOM~2026-12-20", "P0"));
    }

    @Test
    public void addedBagsAreCounted() {
        // A different date from the check-in test keeps the two tests' journeys apart.
        String journey = "DEL~BOM~2026-12-21";
        boarding.addBagCount(new AddBaggagePassengerRequestModel(journey,
                Collections.singletonList(new BaggagePassengerModel("P0", "", new PassengerBagRequest(2))))).blockingGet();

        // Two bags were asked for P0, so the fetched route lists two bags for the first passenger.
        assertEquals(2, boarding.getBagCount(new GetCheckInBagRequest(journey, Collections.singletonList(new PassengersKeysModel("P0"))))
                .blockingGet().getIndigoGetBaggageRoute().getPassengersBags().get(0).getPassengerBags().size());
    }

    @Test
    public void boardingPassRouteIsFetched() {
        // blockingLast waits for the stream's final item, so the journey key is read from the last
        // emission.
        assertEquals("DEL~BOM~2026-12-20", boarding.saveBoardingPassFromServer("ABC123", "DEL~BOM~2026-12-20").blockingLast().getData().getJourneyKey());
    }

    @Test
    public void passportSavedForATravellerOfTheBookingGetsADocumentKey() throws Exception {
        // The passport needs a traveller on a sold booking, so the trip is sold and the
        // pre-booking details are loaded first.
        BookingRequestManagerTest.sellTrip();
        BookingRequestManager.getInstance().getPreBookingDetailsForTopup();
        UserDetails traveller = new UserDetails();
        traveller.setPassengerKey("P0");
        traveller.setPassengerType("ADT");
        traveller.setPassengerTitle("Male");
        traveller.setPassportNumber("Z1234567");

        // The answer is a map whose AddTravelDoc_P_1 entry holds the saved document as a nested
        // map, read here by field name.
        Map<?, ?> saved = (Map<?, ?>) boarding.savePassportAndVisaDetail(Collections.singletonList(traveller)).blockingGet().get("AddTravelDoc_P_1");
        assertEquals("Z1234567", saved.get("number"));
    }

    @Test
    public void emergencyContactIsSaved() {
        // The answer is boxed, so it is cast to int before it is compared with 1.
        assertEquals(1, (int) boarding.saveEmergencyContact(new EmergencyContactUpdateRequest()).blockingGet());
    }
}
