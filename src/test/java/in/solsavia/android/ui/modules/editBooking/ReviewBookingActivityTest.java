/*
 * Checks the review screen for a stored booking. One test makes ApiServer fail the add-on resale,
 * clicks confirm, and expects the resell error in the view model and a dialog on screen. The other
 * test checks the passengers fragment. The view model comes from the activity's own
 * ViewModelProvider, so it is the instance the screen uses. The failure status is set before the
 * activity starts and reset after every test.
 */
package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.bookingDetail.PassengersDetailsFragment;
import in.solsavia.android.ui.modules.editBooking.reviewBooking.ReviewBookingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import reviewbooking.ReviewBookingViewModel;

/** Review booking: the booking's passengers shown; the new flights are rebooked, but the add-ons can't be resold: the resell error is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class ReviewBookingActivityTest {

    @After
    public void serverAnswers() {
        // Runs after every test, passed or failed, so the 500 set for resellSsr does not carry
        // into later tests.
        ApiServer.status("resellSsr", 0);
    }

    @Test
    public void aFailedResellShowsTheResellError() throws Exception {
        BookingStore.start();
        BookingStore.stored("RB1234");
        // ApiServer answers the resell call with status 500, and this must be set before the
        // screen is built.
        ApiServer.status("resellSsr", 500);
        // The rebook request is an empty JSON object, and the resell request is an array holding
        // one empty item.
        Intent intent = new Intent(App.getInstance(), ReviewBookingActivity.class).putExtra("booking_pnr", "RB1234")
                .putExtra("e_rebook_request", "{}").putExtra("e_resell_ssr_request", "[{}]");
        ReviewBookingActivity screen = Robolectric.buildActivity(ReviewBookingActivity.class, intent).setup().get();
        ReviewBookingViewModel review = new ViewModelProvider(screen).get(ReviewBookingViewModel.class);
        // Confirms that the route was loaded from the stored booking before confirm is clicked.
        assertEquals("RB1234", review.getBookingRoute().getValue().getBooking().getRecordLocator());

        screen.findViewById(in.solsavia.android.R.id.button_confirm_review).performClick();
        // The confirm's work is delivered on the main looper, and idling runs it before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The failure is checked three ways: the event flag, the alert's code, and a dialog that
        // is actually showing.
        assertTrue(review.getResellErrorEvent().getValue());
        assertEquals(ReviewBookingViewModel.RESELL_ERROR, review.getAlertResult().getCode());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theReviewShowsTheBookingsPassengers() throws Exception {
        BookingStore.start();
        BookingStore.stored("RB1232");
        ReviewBookingActivity screen = Robolectric.buildActivity(ReviewBookingActivity.class, new Intent(App.getInstance(),
                ReviewBookingActivity.class).putExtra("booking_pnr", "RB1232")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The passengers fragment is expected to be the first fragment the manager holds. The
        // stored booking has two passengers.
        PassengersDetailsFragment passengers = (PassengersDetailsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, passengers.getViewModel().getBooking().getValue().getPassengers().size());
    }
}
