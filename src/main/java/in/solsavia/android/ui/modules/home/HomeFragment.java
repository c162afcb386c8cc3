/*
 * Inflates the home layout and adds one tappable row to its list container for each stored recent
 * search. The view model comes from the activity's scope, so a tap's search reaches whoever
 * observes that shared event. onSearch filters those same rows in place by their text, and
 * scrollToTop scrolls the page; both do nothing before the view exists.
 */
package in.solsavia.android.ui.modules.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentHomeBinding;
import search.RecentSearch;
import util.RecentSearches;
import util.StringUtils;
import viewmodel.HomeViewModel;

/** Home's first tab: the recent flight searches; a tap searches again. It shares Home's view model. */
public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;
    private HomeViewModel homeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Scoped to the activity, so this fragment and its host get the same instance.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        for (RecentSearch search : RecentSearches.getAll()) {
            TextView row = new TextView(requireContext());
            row.setPadding(0, 24, 0, 24);
            row.setText(search.getOriginCode() + " → " + search.getDestinationCode() + "  " + search.getDepartureDate());
            // The tap sets the search as the event's value; this fragment does not observe it.
            row.setOnClickListener(v -> homeViewModel.getRecentSearchEvent().setValue(search));
            binding.homeRecentSearches.addView(row);
        }
        return binding.getRoot();
    }

    public FragmentHomeBinding getBinding() {
        return binding;
    }

    public HomeViewModel getHomeViewModel() {
        return homeViewModel;
    }

    /** Shows the recent searches whose text holds query (all for an empty one). */
    public void onSearch(String query) {
        if (binding == null) return;
        for (int i = 0; i < binding.homeRecentSearches.getChildCount(); i++) {
            TextView row = (TextView) binding.homeRecentSearches.getChildAt(i);
            // A case-insensitive substring test over the row's whole text: the query "bom" matches
            // a row reading "DEL → BOM ...", and an empty query shows every row.
            boolean match = StringUtils.isEmpty(query) || row.getText().toString().toLowerCase().contains(query.toLowerCase());
            // GONE rather than INVISIBLE, so hidden rows leave no gap in the list.
            row.setVisibility(match ? View.VISIBLE : View.GONE);
        }
    }

    public void scrollToTop() {
        if (binding != null) binding.scrollView.smoothScrollTo(0, 0);
    }
}
