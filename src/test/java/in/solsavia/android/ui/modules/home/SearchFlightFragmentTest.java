package in.solsavia.android.ui.modules.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.searchFlights.model.result.SearchFlightIntentData;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.home.viewModel.SearchFlightViewModel;
import in.solsavia.android.ui.modules.searchResult.SearchFlightResultActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Book tab: a search on the stand-in server opens the results with the search. */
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
}
