/*
 * Robolectric checks of the passport form's save step. Two tests open the real screen through
 * Navigator on a booking fetched from ApiServer and made current in BookingRequestManager, then
 * press save and poll the main looper until the API answer finishes the screen. Passengers are
 * passed in the extras under "e_data". The last test drives PassportInfoViewModel directly, with
 * no screen, to see which passenger and which field it points at first. ApiServer's failure status
 * and the current booking are reset after each test.
 */
package in.solsavia.android.ui.modules.passportInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.passportVisa.UserDetails;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.base.Navigator;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import util.StringResources;
import viewmodel.PassportInfoViewModel;

/** The passport form saves the passengers' documents through the API only once each has a gender and a number. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PassportInfoActivityTest {

    /**
     * Each passenger shares the last name "Rao", which is the name used to look up the booking,
     * and has the adult type "ADT"; the key decides which booked passenger the document is saved
     * against.
     */
    private static UserDetails passenger(String first, String key) {
        UserDetails passenger = new UserDetails();
        passenger.setFirstName(first);
        passenger.setLastName("Rao");
        passenger.setPassengerKey(key);
        passenger.setPassengerType("ADT");
        return passenger;
    }

    /**
     * The list is copied into an ArrayList because putSerializable needs a Serializable value and
     * Arrays.asList returns a fixed-size view.
     */
    private static Bundle extras(UserDetails... passengers) {
        Bundle extras = new Bundle();
        extras.putSerializable("e_data", new ArrayList<>(Arrays.asList(passengers)));
        return extras;
    }

    /** The passengers' booking (the stand-in server's, by PNR) is the one open, as in the app. */
    private static String bookedPassengerKey() throws Exception {
        ApiServer.start();
        // Answered in line: a wait on the main thread would block the main looper the answer is delivered on.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // This puts a booking with PNR ABC123 on ApiServer, so the lookup on the next line finds
        // it.
        ApiServer.holdBooking("ABC123", "2026-12-20");
        Booking booking = MyBookingRequestManager.getInstance().getMyBookingFromServer("ABC123", "Rao", "")
                .blockingGet().getData().getData().getIndigoUserBookingRoute().getBooking();
        // The main-thread scheduler is restored, so the screen opened afterwards runs its work on
        // the real main looper.
        RxAndroidPlugins.reset();
        // The save path reads the current booking from BookingRequestManager, which is why the
        // fetched booking is set there.
        BookingRequestManager.getInstance().setBooking(booking);
        // Returning the first booked passenger's key lets the UserDetails built from it match a
        // passenger on the booking.
        return booking.getPassengers().get(0).getKey();
    }

    private static PassportInfoActivity open(Bundle extras) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host).openPassportInfo(extras);
        PassportInfoActivity screen = Robolectric.buildActivity(PassportInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Running the main looper 500 ms ahead also runs work the screen posted with a delay, not
        // just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    /**
     * This clicks save, then waits at most 30 rounds of 100 ms (about 3 s), draining the main
     * looper each round so that the API answer, which arrives from another thread, can be
     * delivered; the loop stops early once the screen is finishing.
     */
    private static void save(PassportInfoActivity screen) throws InterruptedException {
        screen.findViewById(R.id.btn_save_passport).performClick();
        for (int i = 0; i < 30 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @After
    public void clearStatus() {
        // Setting the "setDoc" status back to 0 undoes the 500 set by the failure test.
        ApiServer.status("setDoc", 0);
        // The current booking is cleared so the next test's bookedPassengerKey sets its own.
        BookingRequestManager.getInstance().setBooking(null);
    }

    @Test
    public void savesOnceTheGenderIsGiven() throws Exception {
        PassportInfoActivity screen = open(extras(passenger("Asha", bookedPassengerKey())));
        // ViewModelProvider on the activity returns the instance the screen already holds, so the
        // checks below see the screen's own state.
        PassportInfoViewModel viewModel = new ViewModelProvider(screen).get(PassportInfoViewModel.class);
        ((EditText) screen.findViewById(R.id.et_passport_number)).setText("Z1234567");
        save(screen);
        assertFalse(screen.isFinishing());
        // The first save has a number but no gender: the screen stays open, and the view model's
        // trigger event holds 111.
        assertEquals(Integer.valueOf(111), viewModel.getTriggerEventToView().getValue());

        screen.findViewById(R.id.rb_male).performClick();
        save(screen);
        assertTrue(screen.isFinishing());
        // Tapping the rb_male button sets the passenger's title to "Male", which is what let the
        // second save finish.
        assertEquals("Male", viewModel.getPassengers().get(0).getPassengerTitle());
    }

    @Test
    public void staysOpenWithTheErrorWhenTheServerFails() throws Exception {
        UserDetails asha = passenger("Asha", bookedPassengerKey());
        // The "setDoc" call is made to answer 500 before the screen opens, even though the
        // passenger is complete.
        ApiServer.status("setDoc", 500);
        asha.setPassengerTitle("Female");
        asha.setPassportNumber("Z1234567");
        PassportInfoActivity screen = open(extras(asha));
        save(screen);
        assertFalse(screen.isFinishing());
        // A failed save leaves the screen open and shows a dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pointsAtThePassengerLackingAGenderThenANumber() {
        UserDetails asha = passenger("Asha", "P1");
        asha.setPassengerTitle("Female");
        asha.setPassportNumber("Z1234567");
        UserDetails ravi = passenger("Ravi", "P2");
        // The view model is built directly on the application, so no screen, server or booking is
        // involved; onFirsTimeUiCreate loads the passengers from the bundle.
        PassportInfoViewModel viewModel = new PassportInfoViewModel(App.getInstance());
        viewModel.onFirsTimeUiCreate(extras(asha, ravi));

        viewModel.onSaveClick();
        assertEquals(Integer.valueOf(111), viewModel.getTriggerEventToView().getValue());
        // Ravi is second in the list, so the zero-based selected position is 1, and group action 5
        // is posted together with trigger event 111.
        assertEquals(1, viewModel.getSelectedPosition());
        assertEquals(Integer.valueOf(5), viewModel.getGroupAction().getValue());

        ravi.setPassengerTitle("Male");
        viewModel.onSaveClick();
        // Once Ravi has a gender, his missing passport number is the next thing reported, this
        // time as a snackbar.
        assertEquals(StringResources.getString("pleaseEnterPassportNumber"), viewModel.getSnackBarEvent().getValue());
    }
}
