/*
 * Tests flight status search from Home's status tab and the result screen that follows. Searches
 * go through FlightStatusFragment.search. The intent Home then starts is read back and, where
 * needed, opened through results(). results() keeps the result activity in a field so later checks
 * can search its window. Cases covered: a flight number carried by a notification link, a route
 * typed into the form, an empty form, and a status tab whose host activity is recreated.
 */
package in.solsavia.android.ui.modules.flightStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import flightstatus.FlightStatusFragment;
import flightstatus.LiveFlightStatusMapFragment;
import flightstatusmodel.FlightStatusResultViewModel;
import in.solsavia.android.App;
import in.solsavia.android.data.local.flightStatus.model.flightStatus.FlightStatusResultModel;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import in.solsavia.android.ui.modules.home.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import util.StringResources;
import viewmodel.HomeViewModel;

/** Flight status from Home's Status tab: by the flight number a link carries, or by route. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class FlightStatusTest {

    /** The result screen last opened by results(). */
    private FlightStatusResultActivity screen;

    /**
     * Builds the result activity from a search intent, lets it load, and returns the flights from
     * its view model. It stores the activity in screen for the caller.
     */
    private List<FlightStatusResultModel> results(Intent search) {
        screen = Robolectric.buildActivity(FlightStatusResultActivity.class, search).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The view model comes from the activity's own provider, so it is the one the screen
        // filled. Reading getValue relies on the idle above having delivered the result.
        return new ViewModelProvider(screen).get(FlightStatusResultViewModel.class).getResult().getValue().getFlightStatusModelList();
    }

    /** Home's Flight status tab opened from the drawer (item 3): its search form. */
    private static FlightStatusFragment statusTab(HomeActivity home) {
        // Switching screens commits a fragment transaction, and idling lets it run before the tab
        // is looked up by tag.
        home.displaySelectedScreen(3);
        shadowOf(Looper.getMainLooper()).idle();
        FlightStatusFragment status = ((LiveFlightStatusMapFragment) home.getSupportFragmentManager()
                .findFragmentByTag("LiveFlightStatusMapFragment")).getFlightStatusFragment();
        // Clears starts made so far so the caller's next getNextStartedActivity sees only what
        // search starts.
        shadowOf(home).clearNextStartedActivities();
        return status;
    }

    @Test
    public void aLinkedFlightNumberIsSearchedFromTheStatusTab() throws Exception {
        BookingStore.start();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationDetail link = new NotificationDetail();
        // A custom-scheme link whose last path segment is the flight number. The search below
        // should send 205.
        link.setURL("travelapp://flightstatus/205");
        // The link is set on Home's activity-scoped view model before the status tab is opened.
        new ViewModelProvider(home).get(HomeViewModel.class).setNotificationDetail(link);

        FlightStatusFragment status = statusTab(home);
        // No flight number is typed, so the number searched must come from the link.
        status.search();

        Intent search = shadowOf(home).getNextStartedActivity();
        // The flight number travels as the flight_number extra.
        assertEquals("205", search.getStringExtra("flight_number"));
        List<FlightStatusResultModel> flights = results(search);
        assertEquals(1, flights.size());
        assertEquals("XY 205", flights.get(0).getHeaderName());
        assertEquals(FlightStatusResultModel.KEY_FLIGHT_STATUS_ON_TIME, flights.get(0).getFlightStatus());
        // The status is shown as its text, not its key.
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText matches a case-insensitive substring. This finds the row whose text
        // contains the header followed by two spaces.
        screen.getWindow().getDecorView().findViewsWithText(shown, "XY 205  ", View.FIND_VIEWS_WITH_TEXT);
        // After the header, the row's text continues with two spaces, the status wording and a
        // line break.
        assertTrue(((TextView) shown.get(0)).getText().toString().contains("  On Time\n"));
    }

    /** The status tab alone in a screen that is then recreated, as on a rotation: the tab the system restored. */
    private static LiveFlightStatusMapFragment recreatedTab() {
        // A bare FragmentActivity hosts the tab so that nothing from Home affects what is
        // restored.
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // commitNow adds the tab at once under the tag "tab", so it exists before recreate saves
        // the state.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LiveFlightStatusMapFragment(), "tab").commitNow();
        // recreate destroys the activity and builds a new one from saved state. The fragment
        // manager restores the tab, which is found again by its tag.
        return (LiveFlightStatusMapFragment) host.recreate().get().getSupportFragmentManager().findFragmentByTag("tab");
    }

    @Test
    public void aRecreatedStatusTabShowsItsSearch() {
        LiveFlightStatusMapFragment tab = recreatedTab();
        // The restored child fragment's view must sit directly under the tab's own view, not be
        // left detached.
        assertEquals(tab.getView(), tab.getChildFragmentManager().getFragments().get(0).getView().getParent());
    }

    @Test
    public void aLinkedFlightNumberIsSearchedFromARecreatedStatusTab() {
        LiveFlightStatusMapFragment tab = recreatedTab();
        FlightStatusFragment status = tab.getFlightStatusFragment();
        // This time the number is set through the fragment's own setter rather than a link.
        status.setFlightNumber("205");
        status.search();
        // The intent is read from the recreated host activity, showing that search reaches the new
        // activity.
        assertEquals("205", shadowOf(tab.requireActivity()).getNextStartedActivity().getStringExtra("flight_number"));
    }

    @Test
    public void aRouteSearchedFromTheStatusTabShowsEachFlightsTimesAndDelay() throws Exception {
        BookingStore.start();
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FlightStatusFragment status = statusTab(home);
        status.search();
        // With neither a number nor a route, search starts nothing and shows the localized prompt
        // as a toast.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(StringResources.getString("enterFlightNumberOrRoute"), ShadowToast.getTextOfLatestToast());

        // The route form is taken as the last child of the fragment's root view. Its children 1
        // and 2 are filled as origin and destination.
        ViewGroup form = (ViewGroup) ((ViewGroup) status.requireView()).getChildAt(((ViewGroup) status.requireView()).getChildCount() - 1);
        ((EditText) form.getChildAt(1)).setText("DEL");
        ((EditText) form.getChildAt(2)).setText("HYD");
        status.search();
        // The result screen is built straight from the intent Home started, without results(), and
        // kept in a local variable.
        FlightStatusResultActivity screen = Robolectric.buildActivity(FlightStatusResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> flights = new ArrayList<>();
        // Matches the whole row text: flight, route and status, then the scheduled and estimated
        // times and the delay. 18:45 minus 18:00 gives the 45m shown.
        screen.getWindow().getDecorView().findViewsWithText(flights, "XY 203  DEL - HYD  Delayed\nscheduled 18:00  estimated 18:45  delay 45m", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, flights.size());
    }

    @Test
    public void aRouteListsItsFlightsOfTheDay() throws Exception {
        BookingStore.start();
        // A hand-built intent with origin, destination and date extras, as a route search would
        // send.
        List<FlightStatusResultModel> flights = results(new Intent(App.getInstance(), FlightStatusResultActivity.class)
                .putExtra("origin", "DEL").putExtra("destination", "HYD").putExtra("date", "2026-12-20"));
        // Two flights are listed for the route. The second one's destination and departure time
        // are checked.
        assertEquals(2, flights.size());
        assertEquals("HYD", flights.get(1).getDestStationCode());
        assertEquals("2026-12-20T18:00:00", flights.get(1).getDeptTime());
    }
}
