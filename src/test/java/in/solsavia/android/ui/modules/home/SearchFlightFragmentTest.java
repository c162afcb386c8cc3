package in.solsavia.android.ui.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.home.viewModel.SearchFlightViewModel;
import in.solsavia.android.ui.modules.searchResult.SearchFlightResultActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import startup.AppInitializer;

/** The Book tab: a search on the stand-in server, stored or entered on the form, opens the results with the search. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SearchFlightFragmentTest {

    @Test
    public void searchOpensTheResults() throws Exception {
        BookingPath.start();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFlightFragment tab = new SearchFlightFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setFlightSearchInfo(BookingPath.oneWay());

        tab.requireView().findViewById(R.id.button_search_flight).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchFlightResultActivity.class.getName(), results.getComponent().getClassName());
        SearchFlightIntentData search = results.getParcelableExtra(SearchFlightViewModel.EXTRA_SEARCH);
        assertEquals(1, search.getAdultCount());
    }

    @Test
    public void aSearchEnteredOnTheFormListsFlights() throws Exception {
        BookingPath.start();
        AppInitializer.init(App.getInstance(), ApiClientProvider.getClient(App.getInstance()));   // the stations, as sign-in loads them
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.displaySelectedScreen(1);
        shadowOf(Looper.getMainLooper()).idle();
        View form = home.findViewById(R.id.spinner_trip_type).getRootView();
        ((Spinner) form.findViewById(R.id.spinner_trip_type)).setSelection(1);      // round trip
        ((Spinner) form.findViewById(R.id.spinner_to)).setSelection(1);             // DEL (first) to BOM
        String[] typed = {"2026-12-20", "2026-12-27", "2", "1", "1"};
        int[] fields = {R.id.edit_departure_date, R.id.edit_return_date, R.id.edit_adults, R.id.edit_children, R.id.edit_infants};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(typed[i]);
        form.findViewById(R.id.button_search_flight).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent results = shadowOf(home).getNextStartedActivity();
        SearchFlightIntentData search = results.getParcelableExtra(SearchFlightViewModel.EXTRA_SEARCH);
        assertEquals(1, search.getInfantCount());
        SearchFlightResultActivity screen = Robolectric.buildActivity(SearchFlightResultActivity.class, results).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.layout_flight_list)).getChildCount());
    }
}
