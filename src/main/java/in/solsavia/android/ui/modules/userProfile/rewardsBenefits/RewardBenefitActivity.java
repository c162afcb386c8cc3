/*
 * Hosts the reward-benefit flow: initViews sets the layout, opens the first screen through the
 * navigator with an empty Bundle, then observes the view model's trigger event. A trigger of 1
 * runs the same back handling as the back key, which closes the activity once a single back-stack
 * entry is left.
 */
package in.solsavia.android.ui.modules.userProfile.rewardsBenefits;

import utils.CollectionUtils;

import android.os.Bundle;

import rewardhome.RewardBenefitViewModel;

import in.solsavia.android.databinding.ActivityUserProfileBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

public class RewardBenefitActivity extends BaseActivity<ActivityUserProfileBinding, RewardBenefitViewModel> {


    private void observeTriggerEvent() {
        ((RewardBenefitViewModel) viewModel).getTriggerEventToView().observe(this, this::handleTriggerEvent);
    }


    // A trigger value of 1 closes the current screen and resets the event
    private void handleTriggerEvent(Integer value) {
        if (CollectionUtils.toInt(value) == 1) {
            onBackPressed();
            ((RewardBenefitViewModel) viewModel).getTriggerEventToView().setValue(null);
        }
    }


    private void loadInitialFragment() {
        Bundle args = new Bundle();
        navigator.openRewardBenefit(args);
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_user_profile);
        loadInitialFragment();
        observeTriggerEvent();
    }

    @Override
    protected Class<RewardBenefitViewModel> getViewModelClass() {
        return RewardBenefitViewModel.class;
    }

    @Override
    public void onBackPressed() {

        hideKeyboard();
        // A count of 1 gives 0 here, so the activity finishes instead of popping to an empty
        // container; with 3 entries the top one is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() - 1 == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
