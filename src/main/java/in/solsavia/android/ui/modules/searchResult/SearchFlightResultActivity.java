/*
 * Hosts the flight search results. It sets a plain layout and hands the launching intent's extras
 * to the navigator, which opens the result screen. The ViewModel class is supplied so the base
 * activity can create it.
 */
package in.solsavia.android.ui.modules.searchResult;

import searchresult.SearchFlightResultViewModel;

import in.solsavia.android.databinding.ActivitySearchFlightResultBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

public class SearchFlightResultActivity extends BaseActivity<ActivitySearchFlightResultBinding, SearchFlightResultViewModel> {

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_search_flight_result);
        // getExtras() can be null when the intent carries no extras, and that value is passed on
        // unchanged.
        navigator.openSearchResult(getIntent().getExtras());
    }

    @Override
    protected Class<SearchFlightResultViewModel> getViewModelClass() {
        return SearchFlightResultViewModel.class;
    }
}
