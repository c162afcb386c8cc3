/*
 * route() parses JSON into an IndigoUserBookingRoute with two adult passengers: p1, and the extra
 * seat p1x with discount EXT. Its single check-in journey has no restrictions. p1's lift status is
 * the given one, and p1x's is "Default".
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import static org.junit.Assert.assertEquals;

import in.solsavia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class IndigoUserBookingRouteTest {

    private static IndigoUserBookingRoute route(String travellerStatus) {
        return JsonUtils.fromJson("{\"booking\":{\"journeys\":[{}],\"passengers\":["
                + "{\"key\":\"p1\",\"value\":{\"passengerTypeCode\":\"ADT\"}},"
                + "{\"key\":\"p1x\",\"value\":{\"passengerTypeCode\":\"ADT\",\"discountCode\":\"EXT\"}}]},"
                + "\"indigoCheckinJourneys\":[{\"checkinRequirements\":{\"restrictions\":[]},\"liftStatusList\":["
                + "{\"key\":\"p1\",\"value\":[{\"status\":\"" + travellerStatus + "\"}]},"
                + "{\"key\":\"p1x\",\"value\":[{\"status\":\"Default\"}]}]}]}", IndigoUserBookingRoute.class);
    }

    /** The extra seat (EXT) is not checked in itself; a traveller still "Default" leaves check-in open. */
    @Test
    public void checkInStatusLeavesOutExtraSeats() {
        // p1 is CheckedIn while p1x stays Default, and the status is still 3, so the EXT seat is
        // ignored.
        assertEquals(3, route("CheckedIn").getCheckInStatusBooking());
        assertEquals(R.drawable.green_filled_tick, route("CheckedIn").checkInIcon());
        // With p1 still Default, the status falls to 1.
        assertEquals(1, route("Default").getCheckInStatusBooking());
    }
}
