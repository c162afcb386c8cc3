/*
 * Follows a split from the booking details actions into the split screen, then reads the outcome
 * back through MyBookingRequestManager and BookingStore. The first test picks one of two
 * passengers and splits. It expects the screen to finish, a toast naming the new PNR, and each
 * booking left with one passenger and its own total. The second test rebuilds the split screen
 * from a saved state bundle after destroying it, and checks the booking is still loaded.
 */
package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import in.solsavia.android.ui.modules.editBooking.splitpnr.SplitPNRActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import splitpnrviewmodel.SplitPNRViewModel;
import util.StringResources;

/** Split PNR from the booking's actions: a passenger picked is split off into a new booking, whose PNR is shown; the screen closes; each part shows its own total. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SplitPNRActivityTest {

    @Test
    public void aPassengerIsSplitOffTheBooking() throws Exception {
        BookingStore.start();
        BookingStore.stored("SP1232");
        BookingDetailsActivity booking = Robolectric.buildActivity(BookingDetailsActivity.class, new Intent(App.getInstance(),
                BookingDetailsActivity.class).putExtra("record_locator", "SP1232").putExtra("last_name", "Rao")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the action handler with the localized "splitPnr" label and the PNR instead of
        // tapping a row.
        booking.onActionSelected(StringResources.getString("splitPnr"), "SP1232");

        Intent split = shadowOf(booking).getNextStartedActivity();
        assertEquals(SplitPNRActivity.class.getName(), split.getComponent().getClassName());
        // The split screen is built from the exact intent the details screen started, so it
        // receives the extras that screen set.
        SplitPNRActivity screen = Robolectric.buildActivity(SplitPNRActivity.class, split).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SplitPNRViewModel model = new ViewModelProvider(screen).get(SplitPNRViewModel.class);
        assertEquals(2, model.getBookingRoute().getBooking().getPassengers().size());
        // P1 is selected to move. The 2 passed to split matches the two passengers asserted just
        // above.
        model.selectPassenger("P1", true);
        model.split(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        // The new PNR is known only from the split-done value, and the toast and both lookups
        // below are keyed by it.
        String newPnr = model.getSplitDone().getValue();
        assertEquals(StringResources.getString("splitPnrSuccess") + " " + newPnr, ShadowToast.getTextOfLatestToast());
        // The new booking holds the selected passenger, and the original is left with just one.
        assertEquals("Ravi", MyBookingRequestManager.getInstance().getMyBookingByPNR(newPnr).getBooking().getPassengers().get(0).getFirstName());
        assertEquals(1, MyBookingRequestManager.getInstance().getMyBookingByPNR("SP1232").getBooking().getPassengers().size());
        // Each part's total: its one traveller's saver fare.
        assertEquals("Total fare INR 4500.00", BookingStore.totalShown(newPnr));
        assertEquals("Total fare INR 4500.00", BookingStore.totalShown("SP1232"));
    }

    @Test
    public void theScreenRestoredAfterItsProcessDiedStillShowsTheBooking() throws Exception {
        BookingStore.start();
        BookingStore.stored("SP1252");
        Intent split = new Intent(App.getInstance(), SplitPNRActivity.class).putExtra("booking_pnr", "SP1252");
        Bundle saved = new Bundle();
        // Saves state, then pauses, stops and destroys the activity, as the system does when it
        // kills the screen. The bundle keeps what was saved.
        Robolectric.buildActivity(SplitPNRActivity.class, split).setup().saveInstanceState(saved).pause().stop().destroy();

        // setup(saved) hands the bundle to creation and to state restoration, the same path a
        // restart from a killed process takes.
        SplitPNRActivity screen = Robolectric.buildActivity(SplitPNRActivity.class, split).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, new ViewModelProvider(screen).get(SplitPNRViewModel.class).getBookingRoute().getBooking().getPassengers().size());
    }
}
