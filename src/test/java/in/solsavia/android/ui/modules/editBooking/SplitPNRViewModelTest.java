/*
 * Checks canSplit against a count of two passengers. It is false with none selected and true with
 * one. It is false again once both are selected, because a split must leave someone on the
 * booking.
 */
package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import splitpnrviewmodel.SplitPNRViewModel;

/** Split PNR: some passengers must be picked, and at least one must stay on the booking. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SplitPNRViewModelTest {

    @Test
    public void aSplitTakesSomeButNotAllPassengers() {
        // Built directly on the application with no activity or stored booking, so only the
        // selection rule is exercised.
        SplitPNRViewModel split = new SplitPNRViewModel(App.getInstance());
        assertFalse(split.canSplit(2));
        split.selectPassenger("P0", true);
        assertTrue(split.canSplit(2));
        split.selectPassenger("P1", true);
        assertFalse(split.canSplit(2));
    }
}
