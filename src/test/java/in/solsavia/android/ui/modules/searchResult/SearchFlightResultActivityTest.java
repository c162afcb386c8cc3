/*
 * Drives the flight results screen from a completed search to the passenger step. BookingPath
 * prepares the booking state, and its searched() Intent launches the screen. The main looper is
 * idled after the launch and again after the click, because the list is filled and the sale
 * finishes in posted work. Each idle must follow the action it waits on, or the next lookup sees
 * an empty list or no started activity.
 */
package in.solsavia.android.ui.modules.searchResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.modules.addPassenger.AddPassengerActivity;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The results: the day's flight with its saver and flexi fares; picking one sells it and opens the passengers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SearchFlightResultActivityTest {

    @Test
    public void aPickedFareIsSoldAndThePassengersOpen() throws Exception {
        // This must run before searched(), because the Intent that searched() returns is what
        // launches the screen below.
        BookingPath.start();
        // setup() takes the activity through create, start and resume, so the layout exists when
        // it returns.
        SearchFlightResultActivity screen = Robolectric.buildActivity(SearchFlightResultActivity.class, BookingPath.searched()).setup().get();
        // Runs the tasks posted to the main looper, so the flight list is filled before its
        // children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup flights = screen.findViewById(R.id.layout_flight_list);
        // The search yields one flight, so its row is child 0, and that row holds two fare views,
        // saver first and then flexi.
        assertEquals(1, flights.getChildCount());
        ViewGroup fares = flights.getChildAt(0).findViewById(R.id.layout_fares);
        assertEquals(2, fares.getChildCount());
        TextView saver = (TextView) fares.getChildAt(0);
        assertEquals("SAVER ₹4,500", saver.getText().toString());             // as the app shows money, in the search's rupees

        // Clicking the saver fare starts the sale, and the idle after it lets the posted work open
        // the next screen.
        saver.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the activity started by the screen instead of launching it, so the
        // Intent can be read here.
        Intent passengers = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddPassengerActivity.class.getName(), passengers.getComponent().getClassName());
        // The passenger extra is read as a string; containing "P0" shows that the passenger data
        // travelled with the Intent.
        assertTrue(passengers.getStringExtra("e_passenger_info").contains("P0"));
    }
}
