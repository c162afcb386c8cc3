/*
 * Two cancel booking flows against the server, with Rx run in line. In the first, a stored booking
 * is opened with a refund option, the fragment's view model cancels it, and the screen must finish
 * with RESULT_OK while the booking is gone from local storage. In the second, the route fetched
 * from the server is given a checked-in journey and saved before the screen opens, so no cancel
 * fragment is added and a dialog's positive button closes the screen.
 */
package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cancelbooking.CancelBookingFragment;
import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.modules.editBooking.cancelBooking.CancelBookingActivity;
import io.realm.RealmList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import utils.JsonUtils;

/** Cancel booking: opened as the booking details open it ("from_cancel_flight" false), the booking is cancelled with its refund; not once checked in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CancelBookingActivityTest {

    @Test
    public void theBookingIsCancelledWithItsRefund() throws Exception {
        // start must come before stored so the lookup and save run on the calling thread against
        // the started server.
        BookingStore.start();
        BookingStore.stored("CB1234");
        // from_cancel_flight false opens the screen for the whole booking, and the refund option
        // is passed as the string CreditShell.
        Intent intent = new Intent(App.getInstance(), CancelBookingActivity.class).putExtra("booking_pnr", "CB1234")
                .putExtra("from_cancel_flight", false).putExtra("e_selected_option_for_refund", "CreditShell");
        CancelBookingActivity screen = Robolectric.buildActivity(CancelBookingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by tag after idling, so the fragment transaction from setup has run.
        CancelBookingFragment fragment = (CancelBookingFragment) screen.getSupportFragmentManager().findFragmentByTag("CancelBookingFragment");

        // The view model is driven directly; the idle that follows lets its posted result close
        // the screen.
        fragment.getViewModel().cancelBooking();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A null from getMyBookingByPNR shows the local copy was removed after cancelling.
        assertNull(MyBookingRequestManager.getInstance().getMyBookingByPNR("CB1234"));
    }

    @Test
    public void aCheckedInBookingIsNotCancelled() throws Exception {
        BookingStore.start();
        ApiServer.holdBooking("CB5678", "2026-12-20");
        // Fetched but not yet stored, so the checked-in journey can be set before the single save.
        IndigoUserBookingRoute route = MyBookingRequestManager.getInstance().getMyBookingFromServer("CB5678", "Rao", "")
                .blockingGet().getData().getData().getIndigoUserBookingRoute();
        route.realmSet$indigoCheckinJourneys(new RealmList<>(JsonUtils.fromJson("{\"journeyKey\":\"DEL~BOM~2026-12-20\","
                + "\"liftStatusList\":[{\"key\":\"P0\",\"value\":[{\"status\":\"CheckedIn\"}]}]}", IndigoCheckinJourneys.class)));
        // Saved with the CheckedIn lift status so the screen finds that state when it opens.
        MyBookingRequestManager.getInstance().saveMyBookingDetails(route);
        // No refund option extra is passed in this case.
        Intent intent = new Intent(App.getInstance(), CancelBookingActivity.class).putExtra("booking_pnr", "CB5678").putExtra("from_cancel_flight", false);
        CancelBookingActivity screen = Robolectric.buildActivity(CancelBookingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No fragment means the screen withheld the cancel form; the latest dialog is its notice,
        // and its positive button must finish the screen.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("CancelBookingFragment"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
