/*
 * Fills the rewards home layout from the rewards response in StringResources and from the card in
 * the user's profile. When a card exists, its status is shown and the apply button is hidden. The
 * back, apply, benefits and help buttons call the shared RewardHomeViewModel or Navigator; help
 * opens a child page with type REWARD_HELP.
 */
package loyalty;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.R;
import in.solsavia.android.data.local.rewards.model.RewardsResponse;
import in.solsavia.android.data.local.session.model.Card;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.databinding.FragmentRewardsHomeBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.base.Navigator;
import rewardhome.RewardDetailFragment;
import rewardhome.RewardHomeViewModel;
import util.StringResources;
import utils.BookingConstants;

/**
 * The rewards home until the card is approved: the programme, the card application's status once applied (no second
 * application then), the application (its result comes back to the screen as request 5), the benefits and the help.
 */
public class LoyaltyCardFragment extends BaseFragment<FragmentRewardsHomeBinding, BaseViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.fragment_rewards_home;
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        // Null because the screen's view model is fetched from the activity inside onViewCreated.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigator navigator = new Navigator(requireActivity());
        // Activity-scoped so that back is handled by the rewards home screen's own view model.
        RewardHomeViewModel home = new ViewModelProvider(requireActivity()).get(RewardHomeViewModel.class);
        RewardsResponse rewards = StringResources.getRewardsResponse();
        // If the response or its info is missing, the title and text keep whatever the layout
        // gives them.
        if (rewards != null && rewards.getRewardsInfo() != null) {
            binding.title.setText(rewards.getRewardsInfo().getTitle());
            binding.text.setText(RewardDetailFragment.describe(rewards.getRewardsInfo().getInfo()));
        }
        Card card = UserRequestManager.getInstance().getCardFromCiProfile();
        // With a card, the apply button stays hidden even though its text and listener are still
        // set below.
        if (card != null) {
            binding.cardStatus.setText(card.getStatus());
            binding.cardStatus.setVisibility(View.VISIBLE);
            binding.apply.setVisibility(View.GONE);
        }
        // Labels are set even on the hidden apply button.
        binding.apply.setText(StringResources.getString("applyNow"));
        binding.benefits.setText(StringResources.getString("benefits"));
        binding.help.setText(StringResources.getString("help"));
        binding.back.setOnClickListener(v -> home.onBackClick());
        binding.apply.setOnClickListener(v -> navigator.openRewardRegistration(5));
        binding.benefits.setOnClickListener(v -> navigator.openRewardBenefits());
        binding.help.setOnClickListener(v -> {
            Bundle data = new Bundle();
            // The help page is told its navigation type through the "type" key of this bundle.
            data.putInt("type", BookingConstants.NavigationType.REWARD_HELP);
            navigator.openRewardChild(data);
        });
    }
}
