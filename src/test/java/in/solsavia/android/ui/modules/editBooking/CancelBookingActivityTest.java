package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cancelbooking.CancelBookingFragment;
import in.solsavia.android.App;
import in.solsavia.android.ui.modules.editBooking.cancelBooking.CancelBookingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cancel booking: opened as the booking details open it ("from_cancel_flight" false), the booking is cancelled with its refund. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CancelBookingActivityTest {

    @Test
    public void theBookingIsCancelledWithItsRefund() throws Exception {
        BookingStore.start();
        BookingStore.stored("CB1234");
        Intent intent = new Intent(App.getInstance(), CancelBookingActivity.class).putExtra("booking_pnr", "CB1234")
                .putExtra("from_cancel_flight", false).putExtra("e_selected_option_for_refund", "CreditShell");
        CancelBookingActivity screen = Robolectric.buildActivity(CancelBookingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CancelBookingFragment fragment = (CancelBookingFragment) screen.getSupportFragmentManager().findFragmentByTag("CancelBookingFragment");

        fragment.getViewModel().cancelBooking();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
