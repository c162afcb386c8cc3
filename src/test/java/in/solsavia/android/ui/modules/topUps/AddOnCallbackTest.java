/*
 * Checks where AddOnCallback sends add-on payment. In the default booking flow, add-ons are
 * eligible and no separate payment is needed. After setPostBookingFlow(true), checkout starts
 * complete, and onBought flips it to needing payment and not complete. Each test builds its own
 * callback, so no state carries between them.
 */
package in.solsavia.android.ui.modules.topUps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.App;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import addons.AddOnCallback;

/** Where the add-ons are paid: with the fare in the booking flow, on their own after booking once something is bought. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class AddOnCallbackTest {

    @Test
    public void theBookingFlowPaysWithTheFare() {
        // A new callback is in the booking flow by default, so add-ons are offered and paid
        // together with the fare.
        AddOnCallback booking = new AddOnCallback(App.getInstance());
        assertTrue(booking.isAddOnEligible());
        assertFalse(booking.isPaymentRequired());
    }

    @Test
    public void afterBookingBoughtAddOnsArePaidAlone() {
        AddOnCallback later = new AddOnCallback(App.getInstance());
        // This must be set before onBought, because the post-booking mode is what makes a purchase
        // require its own payment.
        later.setPostBookingFlow(true);
        // Before anything is bought, checkout counts as complete.
        assertTrue(later.isCheckoutComplete());
        // One purchase, even an empty detail object, is enough to require payment and reopen
        // checkout.
        later.onBought(new GetSSRDetail());
        assertTrue(later.isPaymentRequired());
        assertFalse(later.isCheckoutComplete());
    }
}
