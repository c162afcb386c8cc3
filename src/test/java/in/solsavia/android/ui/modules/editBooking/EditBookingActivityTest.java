/*
 * Calls the find-booking fragment directly with a PNR and a last name against a booking ApiServer
 * holds, then reads which activity, if any, was started. A match opens the details screen keyed by
 * the upper-case record locator. A mismatch in either field shows the same alert and starts
 * nothing. BookingStore is started before each activity is built.
 */
package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import editbooking.EditBookingFragment;
import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import util.StringResources;

/** Find booking: the PNR and last name find the booking the server holds, and its details open; a wrong PNR or last name is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class EditBookingActivityTest {

    @Test
    public void aBookingFoundByPnrOpensItsDetails() throws Exception {
        BookingStore.start();
        ApiServer.holdBooking("AB12CD", "2026-12-20");
        EditBookingActivity screen = Robolectric.buildActivity(EditBookingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditBookingFragment form = (EditBookingFragment) screen.getSupportFragmentManager().findFragmentByTag("EditBookingFragment");

        // The PNR is passed in lower case, yet the started intent carries it in upper case.
        form.findBooking("ab12cd", "Rao");
        // The lookup's result is delivered through the main looper, so idling lets it post the
        // navigation before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("AB12CD", details.getStringExtra("record_locator"));
    }

    @Test
    public void aWrongPnrOrLastNameIsRefusedWithTheAppsMessage() throws Exception {
        BookingStore.start();
        ApiServer.holdBooking("AB34CD", "2026-12-20");
        EditBookingActivity screen = Robolectric.buildActivity(EditBookingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditBookingFragment form = (EditBookingFragment) screen.getSupportFragmentManager().findFragmentByTag("EditBookingFragment");

        // Two failing pairs, each checked in turn: a PNR whose first letters differ, then the
        // right PNR with another last name. Both must give one and the same message.
        for (String[] asked : new String[][]{{"zz34cd", "Rao"}, {"ab34cd", "Kumar"}}) {
            form.findBooking(asked[0], asked[1]);
            shadowOf(Looper.getMainLooper()).idle();

            // The alert text is read from the platform's standard message view inside the latest
            // dialog.
            TextView alert = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(StringResources.getString("validPNRAndInvalidLastName"), alert.getText().toString());
            // A null here proves that the failed attempt launched no screen.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
