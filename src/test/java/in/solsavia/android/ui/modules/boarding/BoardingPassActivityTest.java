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

/** Boarding pass: the journey's pass is fetched and shown, and mailed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BoardingPassActivityTest {

    @Test
    public void thePassIsShownAndMailed() throws Exception {
        BookingStore.start();
        Intent intent = new Intent(App.getInstance(), BoardingPassActivity.class).putExtra("pnr", "BP1234")
                .putExtra("psngr_last_name", "Rao").putExtra("journey_key", "DEL~BOM~2026-12-20");
        BoardingPassActivity screen = Robolectric.buildActivity(BoardingPassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BoardingPassFragment pass = (BoardingPassFragment) screen.getSupportFragmentManager().findFragmentByTag("BoardingPassFragment");
        assertNotNull(pass.getViewModel().getBoardingPass().getValue());

        screen.sendMail(new SendMailRequest());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StringResources.getString("boardingPassMailSent"), pass.getViewModel().getSnackBarEvent().getValue());
    }
}
