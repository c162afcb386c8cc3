/*
 * Drives web check-in on CheckInActivity for a stored booking, and undo of check-in started from
 * BookingDetailsActivity. The first test checks in through CheckInFragment's view model and
 * expects BoardingPassActivity with the journey key and boarding_pass set to 1. The second test
 * opens the booking's details, marks P0 checked in on the route the details view model holds, and
 * picks the undoCheckIn action. It then opens the CheckInActivity that the action started, undoes
 * the check-in there, and expects the success text and no checked-in passengers left.
 */
package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import bookingdetail.BookingDetailViewModel;
import checkin.CheckInFragment;
import checkin.CheckInViewModel;
import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassActivity;
import in.solsavia.android.ui.modules.boarding.checkInDetail.CheckInActivity;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import io.realm.RealmList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;
import utils.JsonUtils;

/** Web check-in: the booking's passengers are checked in, and its boarding pass opens, back from it going home; undoing it from the booking. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CheckInActivityTest {

    @Test
    public void checkingInOpensTheBoardingPass() throws Exception {
        BookingStore.start();
        BookingStore.stored("CI1234");
        // booking_pnr names the stored booking that the check-in page loads.
        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class,
                new Intent(App.getInstance(), CheckInActivity.class).putExtra("booking_pnr", "CI1234")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckInFragment checkIn = (CheckInFragment) screen.getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG);

        // checkIn is called on the view model, and idling lets its result start the next activity.
        checkIn.getViewModel().checkIn();
        shadowOf(Looper.getMainLooper()).idle();

        Intent pass = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoardingPassActivity.class.getName(), pass.getComponent().getClassName());
        assertEquals("DEL~BOM~2026-12-20", pass.getStringExtra("journey_key"));
        // boarding_pass is read with a default of 0, so the check fails if the extra is missing.
        assertEquals(1, pass.getIntExtra("boarding_pass", 0));
    }

    @Test
    public void undoCheckInFromTheBookingUndoesItsCheckedInPassengers() throws Exception {
        BookingStore.start();
        // The booking is held on the server only, so the details page fetches it by record_locator
        // and last_name.
        ApiServer.holdBooking("UC1234", "2026-12-20");
        BookingDetailsActivity booking = Robolectric.buildActivity(BookingDetailsActivity.class, new Intent(App.getInstance(),
                BookingDetailsActivity.class).putExtra("record_locator", "UC1234").putExtra("last_name", "Rao")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The check-in journey is set on the route the view model holds after loading, so the
        // action that follows sees P0 checked in.
        new ViewModelProvider(booking).get(BookingDetailViewModel.class).getBookingRoute().getValue().realmSet$indigoCheckinJourneys(new RealmList<>(
                JsonUtils.fromJson("{\"journeyKey\":\"DEL~BOM~2026-12-20\",\"liftStatusList\":[{\"key\":\"P0\",\"value\":[{\"status\":\"CheckedIn\"}]}]}",
                        IndigoCheckinJourneys.class)));
        // The action is chosen by its label string and the PNR; it starts CheckInActivity, whose
        // intent is taken on the next line.
        booking.onActionSelected(StringResources.getString("undoCheckIn"), "UC1234");

        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckInViewModel checkIn = ((CheckInFragment) screen.getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG)).getViewModel();
        checkIn.undoCheckIn();
        shadowOf(Looper.getMainLooper()).idle();

        // After the undo, the success text is shown and getCheckedIn is null.
        assertEquals(StringResources.getString("undoCheckInSuccess"), checkIn.getSnackBarEvent().getValue());
        assertNull(checkIn.getCheckedIn());
        checkIn.undoCheckIn(); // a second tap: nothing is left to undo
    }
}
