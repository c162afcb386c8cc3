/*
 * Connects the rewards layout. The constructor finds the points text, the tabs, the empty and
 * transaction areas, two lists and the chart card, and gives both lists a vertical layout manager.
 * setVariable takes the rewards view model under id 380, sets the empty text and the listing
 * adapter, then observes the model's live data. Each emission refills either the redeemed or the
 * earned list and redraws the chart. setHomeViewModel only wires the back button.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import in.solsavia.android.R;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.viewModel.IndigoRewardsViewModel;
import rewardhome.RewardHomeViewModel;
import util.StringResources;

/** fragment_indigo_rewards: the points, a tab per transaction type; a type's earned points with the monthly chart (transactions), the redeemed ones (the type-less tab, paged as it scrolls), or the empty note. */
public class FragmentRewardsBinding extends PlainLayoutBinding {
    public final View emptyLayout, noTransactionsLayout, transactionsLayout, back;
    public final TextView points;
    public final TabLayout tabs;
    public final RecyclerView transactions, redemptions;
    public final RelativeLayout chart;

    public FragmentRewardsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        emptyLayout = root.findViewById(R.id.empty_layout);
        noTransactionsLayout = root.findViewById(R.id.no_transactions_layout);
        transactionsLayout = root.findViewById(R.id.transactions_layout);
        back = root.findViewById(R.id.rewards_back);
        points = root.findViewById(R.id.rewards_points);
        tabs = root.findViewById(R.id.reward_tabs);
        transactions = root.findViewById(R.id.rv_reward_transactions);
        redemptions = root.findViewById(R.id.rv_reward_redemptions);
        chart = root.findViewById(R.id.barchart_card);
        // Both lists get their layout manager here, before setVariable supplies any adapter, so
        // items can be laid out as soon as they arrive.
        transactions.setLayoutManager(new LinearLayoutManager(root.getContext()));
        redemptions.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public void setPointsText(String text) {
        points.setText(text);
    }

    /** The rewards home's back button. */
    public void setHomeViewModel(RewardHomeViewModel model) {
        // Each back tap goes to the given home model; calling this again replaces the listener.
        back.setOnClickListener(v -> model.onBackClick());
    }

    /** 380: the rewards view model; each answer it reports fills the list (earned, or redeemed for the type-less tab) and the chart. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false so the caller knows this binding did not take the value; for
        // 380 the value must be an IndigoRewardsViewModel or the cast throws.
        if (variableId != 380) return false;
        IndigoRewardsViewModel model = (IndigoRewardsViewModel) value;
        ((TextView) emptyLayout).setText(StringResources.getString(model.getEmptyText()));
        // The root itself is handed over as a NestedScrollView, so this layout's root must be one.
        IndigoRewardsViewModel.setListingAdapter((NestedScrollView) getRoot(), model);
        // The observer is tied to the binding's lifecycle owner and runs on every emission,
        // rebuilding the list adapters each time.
        model.getEmptySafeMutableLiveData().observe(getLifecycleOwner(), action -> {
            // An empty selected tab is the type-less tab, which shows the redeemed list; any other
            // value, null included because the literal is compared first, shows that type's earned
            // transactions.
            if ("".equals(model.getSelectedTab())) IndigoRewardsViewModel.setRedemptionListingAdapter(redemptions, model.getRedemptionTransactionList(), model);
            else IndigoRewardsViewModel.setListingAdapter(transactions, model.getTransactionList(), model);
            // The chart is redrawn on every emission, whichever list was refilled.
            IndigoRewardsViewModel.setBarChartCardView(chart, model.getDailySpendItems(), model);
        });
        return true;
    }
}
