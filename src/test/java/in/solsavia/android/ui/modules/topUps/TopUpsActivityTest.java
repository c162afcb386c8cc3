package in.solsavia.android.ui.modules.topUps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.R;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pk.AddOnCallback;

/** The add-ons of the sold booking: a meal bought for the passenger, then on to the payment. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class TopUpsActivityTest {

    @Before
    public void newProcess() throws Exception {
        AppProcess.restart();
    }

    @Test
    public void aMealIsBoughtThenThePaymentOpens() throws Exception {
        BookingPath.start();
        BookingPath.sold();
        TopUpsActivity screen = Robolectric.buildActivity(TopUpsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        click(screen, 0);                      // Meal
        click(screen, 0);                      // the passenger
        click(screen, 0);                      // the veg meal
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VGML", new ViewModelProvider(screen).get(AddOnCallback.class).getBought().get(0));

        screen.onBackPressed();                // back to the listing
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_add_on).performClick();      // continue: review
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.button_add_on).performClick();      // pay
        shadowOf(Looper.getMainLooper()).idle();

        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(payment.getComponent().getClassName().endsWith("payment.PaymentActivity"));
    }

    private static void click(TopUpsActivity screen, int row) {
        ViewGroup rows = screen.findViewById(R.id.layout_add_on_list);
        rows.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
