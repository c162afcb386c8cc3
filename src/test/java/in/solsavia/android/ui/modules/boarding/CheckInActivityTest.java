package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import checkin.CheckInFragment;
import in.solsavia.android.App;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassActivity;
import in.solsavia.android.ui.modules.boarding.checkInDetail.CheckInActivity;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Web check-in: the booking's passengers are checked in, and its boarding pass opens, back from it going home. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CheckInActivityTest {

    @Test
    public void checkingInOpensTheBoardingPass() throws Exception {
        BookingStore.start();
        BookingStore.stored("CI1234");
        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class,
                new Intent(App.getInstance(), CheckInActivity.class).putExtra("booking_pnr", "CI1234")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckInFragment checkIn = (CheckInFragment) screen.getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG);

        checkIn.getViewModel().checkIn();
        shadowOf(Looper.getMainLooper()).idle();

        Intent pass = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoardingPassActivity.class.getName(), pass.getComponent().getClassName());
        assertEquals("DEL~BOM~2026-12-20", pass.getStringExtra("journey_key"));
        assertEquals(1, pass.getIntExtra("boarding_pass", 0));
    }
}
