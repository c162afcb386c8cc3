/*
 * Checks the seat rules of the seat view model directly, with no screen. A sold booking is set up,
 * the map is loaded, and onSeatClick is called on seats from the list, while getSelected() and
 * each seat's isUserSelected() are read back. The order needs loadSeatMap() before getSeats(),
 * because the list is read right away.
 */
package in.solsavia.android.ui.modules.seatSelection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.solsavia.android.App;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import seatselection.SeatSelectionViewModel;

/** The seat rules: a passenger holds one seat, a second tap lets it go, a taken seat cannot be had. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SeatSelectionViewModelTest {

    @Test
    public void aPassengerHoldsOneSeat() throws Exception {
        // start() and then sold() give the view model a sold fare to load the seat map for.
        BookingPath.start();
        BookingPath.sold();
        SeatSelectionViewModel seats = new SeatSelectionViewModel(App.getInstance());
        // The seat list is read straight after this call, so the map must be filled by the time
        // loadSeatMap returns.
        seats.loadSeatMap();
        // Index 0 is an occupied seat, and indices 6 and 7 are two free seats.
        SeatSelectionUnit taken = seats.getSeats().getValue().get(0), first = seats.getSeats().getValue().get(6), second = seats.getSeats().getValue().get(7);

        // A click on the occupied seat adds nothing to the selection.
        seats.onSeatClick(taken);
        assertTrue(seats.getSelected().isEmpty());
        // Picking a second seat moves the single passenger's hold: the count stays at 1, the first
        // seat is released and the second is marked.
        seats.onSeatClick(first);
        seats.onSeatClick(second);
        assertEquals(1, seats.getSelected().size());
        assertFalse(first.isUserSelected());
        assertTrue(second.isUserSelected());
        // Tapping the held seat again empties the selection.
        seats.onSeatClick(second);
        assertTrue(seats.getSelected().isEmpty());
    }
}
