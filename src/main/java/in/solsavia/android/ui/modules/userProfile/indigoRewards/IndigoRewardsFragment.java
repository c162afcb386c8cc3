/*
 * Shows reward points and one tab per transaction type, and switches the visible layout as
 * transaction data arrives. The tab list comes from a remote config JSON string, or from a bundled
 * asset file when that string is empty, and it is parsed again each time a tab is selected.
 * onViewCreated binds this fragment's view model and the host activity's view model, builds and
 * styles the tabs, and requests the first load. The view model then reports 6 or 7 through a
 * LiveData, which toggles the empty, transaction and no-transaction layouts.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards;

import util.AppConfig;

import utils.AssetFileReader;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import profile.UserProfileViewModel;

import com.google.android.material.tabs.TabLayout;

import in.solsavia.android.databinding.FragmentRewardsBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.rewardsDashboard.RewardTransactionType;
import in.solsavia.android.data.remote.rewardsDashboard.RewardsTransactionTypesList;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.modules.sixERewards.RewardHomeActivity;
import in.solsavia.android.ui.modules.userProfile.UserProfileActivity;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.viewModel.IndigoRewardsViewModel;

import java.util.List;
import java.util.Objects;

import rewardhome.RewardHomeViewModel;

public class IndigoRewardsFragment extends BaseFragment<FragmentRewardsBinding, IndigoRewardsViewModel>
        implements TabLayout.OnTabSelectedListener {

    public static final String TAG = "IndigoRewardsFragment";
    /**
     * Kept so that the tab callbacks can reach the tab strip's child views after onViewCreated.
     */
    private TabLayout tabLayout;

    @Override
    public String tagValue() {
        return TAG;
    }

    @Override
    protected Class<IndigoRewardsViewModel> getViewModelClass() {
        return IndigoRewardsViewModel.class;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_indigo_rewards;
    }

    /**
     * onTabSelected indexes this list by tab position, so it relies on the list having the same
     * order and length as when the tabs were built. The remote config value is read again on every
     * call.
     */
    private List<RewardTransactionType> getTransactionTypeHeadersList() {

        String json = App.getInstance().getRemoteConfig().getString("rewardsTransactionsTypeList");

        // Load from assets if the preference is empty or null
        RewardsTransactionTypesList rewardsTransactionTypesList = StringUtils.isEmpty(json) ?
                JsonUtils.fromJson(AssetFileReader.read(App.getInstance(), "rewardsTransactionsTypeList.json"), RewardsTransactionTypesList.class) :
                JsonUtils.fromJson(json, RewardsTransactionTypesList.class);

        return rewardsTransactionTypesList.getRewardTransactionTypes();
    }

    private void observeTriggerAction() {
        // 6 shows only the empty layout. 7 hides the empty layout and shows the transactions
        // layout when a tab type is stored, or the no-transactions layout when the stored type is
        // empty. Other values change nothing.
        viewModel.getEmptySafeMutableLiveData().observe(getViewLifecycleOwner(), o -> {
            int action = CollectionUtils.toInt(o);
            if (action == 6) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.transactionsLayout.setVisibility(View.GONE);
                binding.noTransactionsLayout.setVisibility(View.GONE);
            } else if (action == 7) {
                binding.emptyLayout.setVisibility(View.GONE);

                if (!StringUtils.isEmpty(viewModel.getSelectedTab())) {
                    binding.transactionsLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.noTransactionsLayout.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 380 and 1037 are the generated binding variable ids
        binding.setVariable(380, viewModel);
        // The stored points are cast to int before being shown as text, so any fractional part is
        // dropped.
        binding.setPointsText(String.valueOf((int) SharedPrefHandler.getInstance(App.getInstance())
                .getTotalRewardsPoint("TotalRewardsPoint")));

        // The fragment can sit in either host. Each branch tints the toolbar and binds that
        // activity's view model, taken from a ViewModelProvider scoped to the activity so that the
        // activity's fragments share it. In any other host neither model is bound.
        if (getActivity() instanceof UserProfileActivity) {
            ((UserProfileActivity) getActivity()).setToolbarColor(R.color.colorLightBlue);
            UserProfileViewModel prime6EViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity()))
                    .get(UserProfileViewModel.class);
            binding.setVariable(1037, prime6EViewModel);
        } else if (getActivity() instanceof RewardHomeActivity) {
            ((RewardHomeActivity) getActivity()).setToolbarColor(R.color.colorLightBlue);
            RewardHomeViewModel prime6EViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity()))
                    .get(RewardHomeViewModel.class);
            binding.setHomeViewModel(prime6EViewModel);
        }

        tabLayout = binding.tabs;

        for (RewardTransactionType rewardTransactionType : getTransactionTypeHeadersList()) {
            tabLayout.addTab(tabLayout.newTab().setText(rewardTransactionType.getTitle()));
        }

        tabLayout.addOnTabSelectedListener(this);

        // The tab strip is the TabLayout's first child, and each tab view holds its TextView as
        // second child. The first tab is styled by hand because it becomes selected when it is
        // added, before the listener is registered, so onTabSelected never runs for it.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        LinearLayout tabLayout_1 = (LinearLayout) vg.getChildAt(0);
        TextView tabTextView = (TextView) tabLayout_1.getChildAt(1);
        tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.BOLD);
        tabTextView.setTextColor(
                tabTextView.getContext().getResources().getColor(R.color.colorTextChocolate)
        );
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen._17sp));

        // The first load always requests "FLIGHT" (the first tab's type). With the dashboard
        // disabled, only the empty layout is shown.
        if (AppConfig.getConfig().isRewardsDashboardEnabled()) {
            viewModel.setSelectedTab("FLIGHT");
            viewModel.postRewardTransaction(true, "FLIGHT");
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.noTransactionsLayout.setVisibility(View.GONE);
            binding.transactionsLayout.setVisibility(View.GONE);
        }

        // Attached after the first request, with the view's lifecycle owner, so the observer stops
        // with the view and a recreated view gets a new one.
        observeTriggerAction();

        // Applies the variables set above to the views now instead of waiting for the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The newly selected tab is styled as the first one was, and its position is mapped to a
        // transaction type. An empty type calls rewardRedemptionTransaction with true and 1; any
        // other type is posted as a transaction request. Both result layouts are hidden first, and
        // the observer reveals one when 7 arrives.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        LinearLayout tabLayout_1 = (LinearLayout) vg.getChildAt(tab.getPosition());
        TextView tabTextView = (TextView) tabLayout_1.getChildAt(1);
        tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.BOLD);
        tabTextView.setTextColor(
                tabTextView.getContext().getResources().getColor(R.color.colorTextChocolate)
        );
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen._17sp));
        String selectedTab = getTransactionTypeHeadersList().get(tab.getPosition()).getTransactionType();

        if (StringUtils.isEmpty(selectedTab)) {
            binding.transactionsLayout.setVisibility(View.GONE);
            binding.noTransactionsLayout.setVisibility(View.GONE);
            viewModel.rewardRedemptionTransaction(true, 1);
        } else {
            binding.transactionsLayout.setVisibility(View.GONE);
            binding.noTransactionsLayout.setVisibility(View.GONE);
            viewModel.postRewardTransaction(true, selectedTab);
        }

        // The stored type is what the 7 branch of observeTriggerAction tests, so an empty type
        // there leads to the no-transactions layout.
        viewModel.setSelectedTab(selectedTab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The custom text appearance is applied first and the normal weight after it. The size is
        // then set again to the same dimension used for selected tabs, so every tab keeps one
        // size.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        LinearLayout tabLayout_1 = (LinearLayout) vg.getChildAt(tab.getPosition());
        TextView tabTextView = (TextView) tabLayout_1.getChildAt(1);
        tabTextView.setTextAppearance(tabTextView.getContext(), R.style.CustomTabTextAppearance);
        tabTextView.setTypeface(tabTextView.getTypeface(), Typeface.NORMAL);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen._17sp));
    }

    /**
     * Tapping the current tab again does nothing, and no reload is requested.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
