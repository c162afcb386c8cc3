/*
 * Builds minimal booking routes from JSON and checks the web check-in status each one reports. The
 * cases sit at the traveller-count edge and at a journey with no check-in requirements.
 */
package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.JsonUtils;

/** Web check-in (status 1) is open to a booking of at most nine travellers with a journey open for it; else 2. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class CheckInEligibilityTest {

    /**
     * Builds a route with one empty booking journey and one check-in journey. It has the given
     * number of adults, keyed P0, P1 and so on, but the lift status always lists only P0, as
     * Default. journeyOpen decides only whether the check-in journey carries a checkinRequirements
     * object with an empty restrictions list.
     */
    private static IndigoUserBookingRoute route(int adults, boolean journeyOpen) {
        StringBuilder passengers = new StringBuilder();
        // The comma is skipped before the first entry, so for 3 adults the array holds P0, P1 and
        // P2 with no trailing comma.
        for (int i = 0; i < adults; i++) passengers.append(i == 0 ? "" : ",").append("{\"key\":\"P").append(i).append("\",\"value\":{\"passengerTypeCode\":\"ADT\"}}");
        return JsonUtils.fromJson("{\"booking\":{\"journeys\":[{}],\"passengers\":[" + passengers + "]},\"indigoCheckinJourneys\":[{"
                + (journeyOpen ? "\"checkinRequirements\":{\"restrictions\":[]}," : "")
                + "\"liftStatusList\":[{\"key\":\"P0\",\"value\":[{\"status\":\"Default\"}]}]}]}", IndigoUserBookingRoute.class);
    }

    @Test
    public void checkInIsOpenToUpToNineTravellersOnAnOpenJourney() {
        // Nine is the largest count still given 1; ten, one more, gets 2.
        assertEquals(1, route(9, true).getCheckInStatusBooking());
        assertEquals(2, route(10, true).getCheckInStatusBooking());
        // One traveller with no checkinRequirements gets 2, so a low count alone does not open
        // check-in.
        assertEquals(2, route(1, false).getCheckInStatusBooking());
    }
}
