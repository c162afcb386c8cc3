/*
 * Checks which seats SeatTempData releases when a traveller holding a triple seat changes seat.
 * The seat info is registered under segment key s, and updateSeatRequest records the first choice:
 * 1A plus the extras 1B and 1C. After the keys move to row 2, getRemoveSeatParam yields release
 * items for the recorded seats. Each release pairs a unit key with a passenger key: the main seat
 * goes with the traveller, and each extra seat goes with the matching passenger of the triple-seat
 * list, in order.
 */
package in.solsavia.android.data.local.seatSelection.model.seat;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.remote.booking.model.seats.request.RequestItem;
import io.realm.RealmList;
import seatmodel.PassengerSeatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SeatTempDataTest {

    private static Passenger pax(String key) {
        Passenger passenger = new Passenger();
        passenger.setKey(key);
        return passenger;
    }

    /** A traveller with a triple seat, whose seats were already sent, moves: the seat and both triple seats sent before are released. */
    @Test
    public void movingATripleSeatTravellerReleasesTheTripleSeatsSentBefore() {
        Passenger traveller = pax("p");
        traveller.setTripleSeatAttached(true);
        // The two extra passengers line up by position with the triple seat keys: p-ext with the
        // first key and p-ext2 with the second.
        traveller.setTripleSeatPassenger(new RealmList<>(pax("p-ext"), pax("p-ext2")));
        PassengerSeatInfo seat = new PassengerSeatInfo();
        seat.setPassenger(traveller);
        seat.setCurrentSeatKey("1A");
        seat.getTripleSeatKeys().addAll(Arrays.asList("1B", "1C"));
        SeatTempData seats = new SeatTempData(null);
        seats.getPassengerInfoWithSegment().put("s", Collections.singletonList(seat));
        // This call must come before the seat change, because it is what makes 1A, 1B and 1C count
        // as already sent.
        seats.updateSeatRequest();

        seat.setCurrentSeatKey("2A");
        // The key list is cleared and refilled in place, on the same object that the SeatTempData
        // map holds.
        seat.getTripleSeatKeys().clear();
        seat.getTripleSeatKeys().addAll(Arrays.asList("2B", "2C"));
        List<String> released = new ArrayList<>();
        // Each release is flattened to unit key/passenger key, so the expected list also checks
        // the order.
        for (RequestItem item : seats.getRemoveSeatParam()) released.add(item.getUnitKey() + "/" + item.getPassengerKey());
        assertEquals(Arrays.asList("1A/p", "1B/p-ext", "1C/p-ext2"), released);
    }
}
