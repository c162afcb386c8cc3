/*
 * Opens one reward screen chosen by the "type" value inside the "e_data" bundle of the launching
 * intent, then handles back navigation for it. Summary, history and help open with an empty
 * bundle, while details and offer details receive the whole "e_data" bundle, so any extra keys
 * reach them. A missing bundle, missing type or unknown type opens nothing. Back requests come
 * from the system key and from the view model's action event carrying 1.
 */
package in.solsavia.android.ui.modules.sixERewards;

import utils.BookingConstants;
import utils.CollectionUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import in.solsavia.android.databinding.ActivityBaseWithFrameBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import rewardhome.RewardHomeChildViewModel;

import java.util.Objects;

public class RewardHomeChildActivity extends BaseActivity<ActivityBaseWithFrameBinding, RewardHomeChildViewModel> {

    @Override
    protected Class<RewardHomeChildViewModel> getViewModelClass() {
        return RewardHomeChildViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes only when a screen started with request code 5 returns result code 5; other
        // results keep this activity open.
        if (requestCode == 5 && resultCode == 5) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount() - 1;

        // With one entry left the activity finishes directly instead of popping to an empty frame.
        // With no entries the count is -1 and the default back handling runs.
        if (backStackCount == 0) {
            finish();
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_with_frame);

        if (getIntent() != null) {
            if (getIntent().hasExtra("e_data")) {
                // hasExtra has already shown that the extras exist, so this non-null check passes
                // here.
                Bundle data = Objects.requireNonNull(getIntent().getExtras()).getBundle("e_data");
                if (data != null) {
                    if (data.containsKey("type")) {
                        if (data.getInt("type") == BookingConstants.NavigationType.REWARD_SUMMARY) {
                            navigator.openRewardSummary(new Bundle());
                        } else if (data.getInt("type") == BookingConstants.NavigationType.REWARD_HISTORY) {
                            navigator.openRewardHistory(new Bundle());
                        } else if (data.getInt("type") == BookingConstants.NavigationType.REWARD_DETAILS) {
                            navigator.openRewardDetails(data);
                        } else if (data.getInt("type") == BookingConstants.NavigationType.REWARD_OFFER_DETAILS) {
                            navigator.openRewardOfferDetails(data);
                        } else if (data.getInt("type") == BookingConstants.NavigationType.REWARD_HELP) {
                            navigator.openRewardHelp(new Bundle());
                        }
                    }
                }
            }
        }

        observeBackEvent();
    }

    private void handleBackEvent(@Nullable Integer integer) {
        Integer itemId = CollectionUtils.toInt(integer);
        if (itemId == 1) {
            onBackPressed();
        }
    }

    private void observeBackEvent() {
        final RewardHomeChildActivity activity = this;
        viewModel.getActionEvent().observe(this, integer -> activity.handleBackEvent(integer));

    }
}
