package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import editbooking.EditBookingFragment;
import in.solsavia.android.App;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Find booking: the PNR and last name find the booking on the server, and its details open. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class EditBookingActivityTest {

    @Test
    public void aBookingFoundByPnrOpensItsDetails() throws Exception {
        BookingStore.start();
        EditBookingActivity screen = Robolectric.buildActivity(EditBookingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditBookingFragment form = (EditBookingFragment) screen.getSupportFragmentManager().findFragmentByTag("EditBookingFragment");

        form.findBooking("ab12cd", "Rao");
        shadowOf(Looper.getMainLooper()).idle();

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("AB12CD", details.getStringExtra("record_locator"));
    }
}
