/*
 * Checks that getPaidRequestForTopUp returns null as a whole when any chosen add-on cannot be
 * turned into a request line. Two lounge elements are built the same way and differ only in the
 * passenger's selected availability: an empty GetSSRPassengersAvailability for one and null for
 * the other.
 */
package in.solsavia.android.data.local.topUps6e.model.ssr.request;

import static org.junit.Assert.assertNull;

import addons.AddOnCallback;
import com.google.gson.Gson;
import in.solsavia.android.App;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUpSegmentInfo;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SSR request of the add-ons chosen on the top-up screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class RequestOfTopUpTest {

    /** Two lounges chosen, the second for a passenger offered none: no paid request, rather than one with the first lounge alone. */
    @Test
    public void anAddOnThatCannotBeBuiltLeavesNoPartialPaidRequest() {
        TopUp6eElement offered = lounge(new GetSSRPassengersAvailability());
        TopUp6eElement notOffered = lounge(null);

        // The AddOnCallback is built on the running App instance, which Robolectric creates from
        // the @Config application.
        assertNull(new RequestOfTopUp().getPaidRequestForTopUp(Arrays.asList(offered, notOffered), new AddOnCallback(App.getInstance())));
    }

    /**
     * Builds a selected lounge add-on with one segment and one checked passenger; the type string
     * comes in through Gson because the element is read from JSON.
     */
    private static TopUp6eElement lounge(GetSSRPassengersAvailability availability) {
        TopUp6eElement element = new Gson().fromJson("{\"type\":\"Lounge Services\"}", TopUp6eElement.class);
        element.setSelected(true);
        Passenger passenger = new Passenger();
        passenger.setChecked(true);
        passenger.setSelectedPassengerAvailability(availability);
        // The segment's first two keys are J and S; its other three arguments are left null.
        TopUpSegmentInfo segment = new TopUpSegmentInfo("J", "S", null, null, null);
        segment.setPassengers(Collections.singletonList(passenger));
        // getSegmentWithPassenger must hand back a live list here, since the segment is added to
        // it rather than set.
        element.getSegmentWithPassenger().add(segment);
        return element;
    }
}
