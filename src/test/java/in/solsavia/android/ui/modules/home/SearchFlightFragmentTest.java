/*
 * Drives the Book tab's flight search in Robolectric and reads only the intent each step starts.
 * Most UI tests call BookingPath.start first to make Rx run synchronously and start the API
 * server, then build a host screen, fill or inject a search, click Search, idle the main looper
 * and inspect the next started activity. Fares are then picked on the results screen to reach
 * either the passenger screen or a refusal dialog. One test only round-trips
 * SearchFlightIntentData through a Parcel. AppProcess.restart runs before every test.
 */
package in.solsavia.android.ui.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.R;
import in.solsavia.android.data.local.editBooking.changeFlight.ChangeFlightIntentData;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.modules.addPassenger.AddPassengerActivity;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.home.viewModel.SearchFlightViewModel;
import in.solsavia.android.ui.modules.searchResult.SearchFlightResultActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import util.StringResources;

/** The Book tab: a search on the stand-in server, stored or entered on the form, opens the results; a fare picked there is sold (or refused). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SearchFlightFragmentTest {

    /**
     * JUnit runs this before each test method, ahead of any BookingPath.start call inside the
     * test.
     */
    @Before
    public void newProcess() throws Exception {
        AppProcess.restart();
    }

    @Test
    public void searchOpensTheResults() throws Exception {
        // Rx work must use the trampoline scheduler before any view exists, so the search call
        // finishes on the calling thread.
        BookingPath.start();
        // A bare FragmentActivity hosts the tab, so this test runs without HomeActivity.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFlightFragment tab = new SearchFlightFragment();
        // commitNow attaches the fragment synchronously, so requireView below already returns its
        // inflated layout.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The search is injected rather than typed: one adult, one way, from BookingPath.oneWay.
        tab.setFlightSearchInfo(BookingPath.oneWay());

        tab.requireView().findViewById(R.id.button_search_flight).performClick();
        // Runs whatever the click posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Pops the earliest intent the host started; a null here fails the next line with a
        // NullPointerException, not an assertion.
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchFlightResultActivity.class.getName(), results.getComponent().getClassName());
        // The results screen gets the search as a parcelable extra under EXTRA_SEARCH; the adult
        // count of 1 comes from oneWay.
        SearchFlightIntentData search = results.getParcelableExtra(SearchFlightViewModel.EXTRA_SEARCH);
        assertEquals(1, search.getAdultCount());
    }

    @Test
    public void theSearchKeepsItsRoutesAndChangeFlightDataThroughAParcel() {
        // Only the route map and the change-flight data set below are checked after reading back.
        SearchFlightIntentData search = new SearchFlightIntentData(0, "{}", 1, 0, 0, 0, null,
                new HashMap<>(Collections.singletonMap("DELDXB", true)), null, new ArrayList<>());
        ChangeFlightIntentData change = new ChangeFlightIntentData();
        change.setIndex(1);
        search.setChangeFlightIntentData(change);
        Parcel parcel = Parcel.obtain();
        search.writeToParcel(parcel, 0);
        // After writing, the position sits at the end; without rewinding to 0 the read would start
        // past the data.
        parcel.setDataPosition(0);

        // CREATOR builds a new object, so the equal values below show the map and nested data were
        // written and read in matching order.
        SearchFlightIntentData read = SearchFlightIntentData.CREATOR.createFromParcel(parcel);
        assertEquals(Collections.singletonMap("DELDXB", true), read.getIsInternationalMap());
        assertEquals(1, read.getChangeFlightIntentData().getIndex());
    }

    @Test
    public void aNewUsersBookTabListsTheStationsAndSellsAFamilyOneWay() throws Exception {
        BookingPath.start();
        HomeActivity home = BookingPath.bookTab();          // no sign-in: the tab loads the stations itself
        // The From spinner holds the 5 stations the tab loaded; trip-type position 1 is the
        // round-trip label that tripType 1 selects later.
        assertEquals(5, ((Spinner) home.findViewById(R.id.spinner_from)).getCount());
        assertEquals(StringResources.getString("roundTripWithSpace"), ((Spinner) home.findViewById(R.id.spinner_trip_type)).getItemAtPosition(1));

        // Fields in searchOnBookTab's order: departure date, empty return date, 2 adults, 1 child,
        // 1 infant, empty promo code; tripType 0 is one way.
        SearchFlightResultActivity results = BookingPath.searchOnBookTab(home, 0, "2026-12-20", "", "2", "1", "1", "");
        Intent passengers = BookingPath.pickFares(results, 1);

        assertEquals(AddPassengerActivity.class.getName(), passengers.getComponent().getClassName());
        String travellers = passengers.getStringExtra("e_passenger_info");
        // The passenger extra is JSON text: an adult carrying the infant flag and a CHD entry; the
        // whole string is the failure message.
        assertTrue(travellers, travellers.contains("\"hasInfant\":true") && travellers.contains("CHD"));
    }

    @Test
    public void aRoundTripForOneAdultIsSoldBothWays() throws Exception {
        BookingPath.start();
        SearchFlightResultActivity results = BookingPath.searchOnBookTab(BookingPath.bookTab(), 1, "2026-12-20", "2026-12-27", "1", "0", "0", "");
        // Two trips: the first fare of the first flight is clicked on the outbound list, then
        // again on the list shown for the return.
        Intent passengers = BookingPath.pickFares(results, 2);

        assertEquals(AddPassengerActivity.class.getName(), passengers.getComponent().getClassName());
        // Both picked journeys land in the stored pre-booking.
        assertEquals(2, BookingRequestManager.getInstance().getPreBookingDetails().getJourneys().size());
    }

    @Test
    public void anUnknownPromoCodeIsRefusedWithAMessage() throws Exception {
        BookingPath.start();
        // The last typed field is a promo code the server does not know.
        SearchFlightResultActivity results = BookingPath.searchOnBookTab(BookingPath.bookTab(), 0, "2026-12-20", "", "1", "0", "0", "NOSUCH");

        // pickFares returns null when no screen was started, i.e. the sale was refused.
        assertNull(BookingPath.pickFares(results, 1));
        // The refusal appears in a dialog; its message view is read from the latest dialog
        // Robolectric recorded.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The promo code is not valid", message.getText().toString());
    }
}
