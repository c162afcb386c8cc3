/*
 * Checks deep link routing through the splash screen. route() launches the splash with an
 * ACTION_VIEW Intent for a link, then advances the main looper and sleeps in turns until the
 * splash starts a screen, and returns that Intent. The tests read the Home extras the link
 * produced, and one builds Home from that Intent to see the check-in tab open on a stored booking.
 */
package in.solsavia.android.ui.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import checkin.CheckInFragment;
import in.solsavia.android.App;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import in.solsavia.android.ui.modules.home.HomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links open Home on the screen they name, once the splash has ended. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SplashActivityTest {

    private static Intent route(String link) throws InterruptedException {
        // The link arrives the way the system would deliver it: as an ACTION_VIEW Intent with the
        // link as its data.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // Up to 100 rounds, each advancing the looper by 100 ms and then sleeping 50 ms of real
        // time for background work, so the splash gets about 10 seconds of looper time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The first activity the splash starts is taken as the route, and the rest of the loop
            // is skipped.
            if (next != null) return next;
            Thread.sleep(50);
        }
        // If the splash has started nothing after all rounds, the test fails with this message
        // rather than a null Intent.
        throw new AssertionError("the splash routed nowhere");
    }

    @Test
    public void anAppLinkOpensItsHomeTab() throws Exception {
        Intent home = route("travelapp://web-check-in");
        assertEquals("in.solsavia.android.ui.modules.home.HomeActivity", home.getComponent().getClassName());
        // The app link's path is turned into the "landingScreen" extra that Home reads to choose a
        // tab.
        assertEquals("Check_in", home.getStringExtra("landingScreen"));
    }

    @Test
    public void aBookingLinkOpensCheckInOnTheBooking() throws Exception {
        String link = "travelapp://checkin/HC1234";
        // The manifest must send this link to the splash, so routing starts where a real launch
        // would.
        assertEquals(SplashActivity.class.getName(), App.getInstance().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0).activityInfo.name);
        BookingStore.start();
        // The booking is stored before routing, because the check-in tab is expected to open on
        // it.
        BookingStore.stored("HC1234");
        // Registers this provider under its authority before Home is built from the routed Intent.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, route(link)).setup().get();
        // Home switches tabs in posted work, so 300 ms of looper time pass before the fragment is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CheckInFragment tab = (CheckInFragment) home.getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG);
        assertTrue(tab != null && tab.isVisible());
        // The booking reference from the link's path reaches the check-in view model.
        assertEquals("HC1234", tab.getViewModel().getPnr().getValue());
    }

    @Test
    public void aBookFlightPageLinkCarriesTheSearch() throws Exception {
        // A web link to the booking page is routed to Home with the "book" landing screen.
        Intent home = route("https://www.example.com/book-flight.html?origin=DEL&destination=BOM&date=2027-01-10");
        assertEquals("book", home.getStringExtra("landingScreen"));
        // Each query parameter is copied into its own extra: origin and destination keep their
        // names, and date becomes "flightDate".
        assertEquals("DEL", home.getStringExtra("origin"));
        assertEquals("BOM", home.getStringExtra("destination"));
        assertEquals("2027-01-10", home.getStringExtra("flightDate"));
    }
}
