/*
 * Drives cancel flight through its view model on the activity. onContinue moves on to the flight
 * list, selectJourney marks a journey by its key, onReview shows the review and cancelFlights
 * sends the cancellation; an idle after each step lets the fragment swap or result land before the
 * assertion. One test cancels the only flight of a stored booking. The other commits a booking
 * through the booking path, cancels its return flight and checks that the total shown falls from
 * 9000.00 to 4500.00.
 */
package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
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
import in.solsavia.android.data.remote.booking.repo.BookingRequestManagerTest;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.ui.modules.editBooking.cancelFlight.CancelFlightActivity;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancel flight: information, the flight picked, its review, then the flight is cancelled and the screen closes; the booking's total loses its fare. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CancelFlightActivityTest {

    @Test
    public void aPickedFlightIsReviewedAndCancelled() throws Exception {
        BookingStore.start();
        BookingStore.stored("CF1234");
        // from_cancel_flight true opens the screen for cancelling single flights.
        Intent intent = new Intent(App.getInstance(), CancelFlightActivity.class).putExtra("booking_pnr", "CF1234").putExtra("from_cancel_flight", true);
        CancelFlightActivity screen = Robolectric.buildActivity(CancelFlightActivity.class, intent).setup().get();
        // Obtained through the activity's ViewModelProvider, so it is the instance the screen
        // holds.
        CancelFlightViewModel flights = new ViewModelProvider(screen).get(CancelFlightViewModel.class);

        flights.onContinue();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("CancelFlightFragment") instanceof CancelFlightFragment);
        // Journey keys join origin, destination and date with tildes; true selects the journey.
        flights.selectJourney("DEL~BOM~2026-12-20", true);
        flights.onReview();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("ReviewFlightFragment") instanceof ReviewFlightFragment);

        flights.cancelFlights();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing is the sign that cancelFlights completed.
        assertTrue(screen.isFinishing());
        // The stored booking is read again: its one flight is gone.
        assertNull(MyBookingRequestManager.getInstance().getMyBookingByPNR("CF1234"));
    }

    @Test
    public void aCancelledFlightOfARoundTripComesOffItsTotal() throws Exception {
        BookingPath.start();
        // Fares are picked on the Book tab; with a named traveller and a committed payment, this
        // yields a PNR read from the commit result.
        BookingPath.pickFares(BookingPath.searchOnBookTab(BookingPath.bookTab(), 1, "2026-12-20", "2026-12-27", "1", "0", "0", ""), 2);
        BookingRequestManagerTest.nameTheTraveller();
        // The record locator from the commit is the PNR every later step uses.
        String pnr = PaymentsRequestManager.getInstance().commitBooking(false).blockingGet().getData().getData().getIndigoBookingCommitRoute().getRecordLocator();
        // BookingStore.start is called again after the commit, before the booking is fetched and
        // stored and the screens open.
        BookingStore.start();
        BookingStore.found(pnr);
        // Before cancelling, the booking shows 9000.00; cancelling the return leg must leave
        // 4500.00, so here each leg adds 4500.00.
        assertEquals("Total fare INR 9000.00", BookingStore.totalShown(pnr));
        CancelFlightActivity screen = Robolectric.buildActivity(CancelFlightActivity.class, new Intent(App.getInstance(), CancelFlightActivity.class)
                .putExtra("booking_pnr", pnr).putExtra("from_cancel_flight", true)).setup().get();
        CancelFlightViewModel flights = new ViewModelProvider(screen).get(CancelFlightViewModel.class);
        flights.onContinue();
        shadowOf(Looper.getMainLooper()).idle();
        // The return leg is picked by its key, with origin and destination swapped.
        flights.selectJourney("BOM~DEL~2026-12-27", true);
        flights.onReview();
        shadowOf(Looper.getMainLooper()).idle();
        flights.cancelFlights();
        shadowOf(Looper.getMainLooper()).idle();

        // totalShown opens the details screen again, so this reads the total after the booking is
        // fetched anew by PNR.
        assertEquals("Total fare INR 4500.00", BookingStore.totalShown(pnr));
    }
}
