package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import cancelflight.CancelFlightFragment;
import cancelflight.ReviewFlightFragment;
import cancelflightviewmodel.CancelFlightViewModel;
import in.solsavia.android.App;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.modules.editBooking.cancelFlight.CancelFlightActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancel flight: information, the flight picked, its review, then the flight is cancelled and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CancelFlightActivityTest {

    @Test
    public void aPickedFlightIsReviewedAndCancelled() throws Exception {
        BookingStore.start();
        BookingStore.stored("CF1234");
        Intent intent = new Intent(App.getInstance(), CancelFlightActivity.class).putExtra("booking_pnr", "CF1234").putExtra("from_cancel_flight", true);
        CancelFlightActivity screen = Robolectric.buildActivity(CancelFlightActivity.class, intent).setup().get();
        CancelFlightViewModel flights = new ViewModelProvider(screen).get(CancelFlightViewModel.class);

        flights.onContinue();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("CancelFlightFragment") instanceof CancelFlightFragment);
        flights.selectJourney("DEL~BOM~2026-12-20", true);
        flights.onReview();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("ReviewFlightFragment") instanceof ReviewFlightFragment);

        flights.cancelFlights();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The stored booking is read again: its one flight is gone.
        assertNull(MyBookingRequestManager.getInstance().getMyBookingByPNR("CF1234"));
    }
}
