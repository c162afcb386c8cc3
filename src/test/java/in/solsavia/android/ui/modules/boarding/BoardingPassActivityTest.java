/*
 * Fetches a boarding pass on BoardingPassActivity for a stored booking, mails it, and checks the
 * snack bar text: boardingPassMailSent when passenger P0 was checked in, apiError when not. The
 * mailed helper runs the whole flow and returns the fragment, so each test only picks a PNR and
 * the check-in flag.
 */
package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import in.solsavia.android.App;
import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassActivity;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassFragment;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;

/** Boarding pass: the journey's pass is fetched and shown, and mailed; with no one checked in, the mail is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BoardingPassActivityTest {

    /** The pass screen of the booking of the PNR (held on the server, found and stored), its passenger P0 checked in or not, after mailing. */
    private static BoardingPassFragment mailed(String pnr, boolean checkedIn) throws Exception {
        BookingStore.start();
        BookingStore.stored(pnr);
        // The check-in is made on the stored booking before the screen opens; without it, the mail
        // is refused.
        if (checkedIn) BookingStore.checkIn("DEL~BOM~2026-12-20", "P0");
        Intent intent = new Intent(App.getInstance(), BoardingPassActivity.class).putExtra("pnr", pnr)
                .putExtra("psngr_last_name", "Rao").putExtra("journey_key", "DEL~BOM~2026-12-20");
        BoardingPassActivity screen = Robolectric.buildActivity(BoardingPassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BoardingPassFragment pass = (BoardingPassFragment) screen.getSupportFragmentManager().findFragmentByTag("BoardingPassFragment");
        // The pass must be fetched before the mail in both cases, including the booking with no
        // check-in.
        assertNotNull(pass.getViewModel().getBoardingPass().getValue());

        // An empty request is sent through the activity; its outcome is posted to the fragment's
        // view model and read after idling.
        screen.sendMail(new SendMailRequest());
        shadowOf(Looper.getMainLooper()).idle();
        return pass;
    }

    @Test
    public void thePassIsShownAndMailed() throws Exception {
        assertEquals(StringResources.getString("boardingPassMailSent"), mailed("BP1234", true).getViewModel().getSnackBarEvent().getValue());
    }

    @Test
    public void aMailWithNoPassHeldGetsTheNegativeMessage() throws Exception {
        // Without a check-in, the mail fails and the general API error text is shown.
        assertEquals(StringResources.getString("apiError"), mailed("BN1234", false).getViewModel().getSnackBarEvent().getValue());
    }
}
