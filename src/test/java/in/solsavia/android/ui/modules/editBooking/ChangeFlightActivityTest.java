/*
 * Runs the change-flight path end to end. A stored booking is opened on the change screen, and its
 * first flight row is clicked. The Home intent that results is checked and then launched itself.
 * The booking must be in BookingStore before the activity is built. The main looper is idled after
 * each build so queued work runs before any view or view model is read.
 */
package in.solsavia.android.ui.modules.editBooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.ui.modules.home.HomeActivity;
import in.solsavia.android.ui.modules.home.SearchFlightFragment;
import in.solsavia.android.ui.modules.editBooking.changeFlight.ChangeFlightActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Change flight: the booking's flight picked is searched again from Home's book tab, its route filled in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class ChangeFlightActivityTest {

    @Test
    public void aPickedFlightIsSearchedAgain() throws Exception {
        BookingStore.start();
        BookingStore.stored("CH1234");
        ChangeFlightActivity screen = Robolectric.buildActivity(ChangeFlightActivity.class,
                new Intent(App.getInstance(), ChangeFlightActivity.class).putExtra("booking_pnr", "CH1234")).setup().get();
        // Runs queued main-thread work so the fragment's list of flights is filled before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the fragment's root view is taken as the list of flights, and the
        // click goes to that list's first row.
        ViewGroup flights = (ViewGroup) ((ViewGroup) screen.getSupportFragmentManager().findFragmentByTag("ChangeFlightFragment").getView()).getChildAt(0);

        flights.getChildAt(0).performClick();

        // getNextStartedActivity removes the intent it returns, so it is read once and kept for
        // both the checks and the Home launch.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals("in.solsavia.android.ui.modules.home.HomeActivity", home.getComponent().getClassName());
        Bundle data = home.getBundleExtra("e_data");
        assertTrue(data.getBoolean("openBookFlight"));
        assertEquals("DEL", data.getString("origin"));

        // Home's setup needs this provider, and Robolectric does not start providers declared in
        // the manifest, so it is set up by hand first.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity book = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Advances the looper by two seconds so Home's delayed posts run before the search
        // fragment's view model is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CitySelector route = ((SearchFlightFragment) book.getSupportFragmentManager().findFragmentByTag("SearchFlightFragment")).getViewModel()
                .getFlightSearchInfo().getItemsBookFlights().get(0).getSelectedCitySelector();
        // Joining the two codes with a space makes a failure show both ends of the route at once.
        assertEquals("DEL BOM", route.getFromCityCode() + " " + route.getToCityCode());
        // The PNR extra travels on the same intent, so Home still carries the booking it was
        // launched for.
        assertEquals("CH1234", book.getIntent().getStringExtra("booking_pnr"));
    }
}
