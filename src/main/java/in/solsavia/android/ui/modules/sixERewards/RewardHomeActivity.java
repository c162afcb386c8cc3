/*
 * Hosts the rewards home screen in one frame. While the loyalty card is not approved it shows the
 * loyalty-card fragment, and once it is approved it shows the rewards fragment. The login state is
 * captured at creation as 5 or 10, and when the last screen is left the result code tells the
 * caller whether that state changed. Back requests come from the system key and from the view
 * model's action event.
 */
package in.solsavia.android.ui.modules.sixERewards;

import utils.CollectionUtils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import in.solsavia.android.databinding.ActivityBaseWithFrameBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.IndigoRewardsFragment;

import loyalty.LoyaltyCardFragment;

import rewardhome.RewardHomeViewModel;

public class RewardHomeActivity extends BaseActivity<ActivityBaseWithFrameBinding, RewardHomeViewModel> {

    @Override
    protected Class<RewardHomeViewModel> getViewModelClass() {
        return RewardHomeViewModel.class;
    }

    /**
     * Login state at creation: 5 when logged in, 10 otherwise. onBackPressed compares it with the
     * state at exit.
     */
    int rewardMode = 0;

    private void extendLayoutIntoBars() {
        // The no-limits window flag lets the layout draw under the system bars; it is only set on
        // API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onBackPressed() {
        // One less than the entry count, so zero or one back-stack entries both mean the last
        // screen is showing.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount() - 1;

        if (backStackCount <= 0) {
            Intent data = new Intent();
            int mode = App.getInstance().isLoggedIn() ? 5 : 10;
            // An unchanged login state gives result 10 and a changed one gives 5: logged out at
            // creation (10) and logged in at exit (5) returns 5.
            if (mode == rewardMode)
                setResult(10, data);// both are same
            else
                setResult(5, data);
            finish();
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_with_frame);
        rewardMode = App.getInstance().isLoggedIn() ? 5 : 10;

        if (!UserRequestManager.getInstance().isLoyaltyCardApproved()) {
            addFragment(new LoyaltyCardFragment(), true, false);
            extendLayoutIntoBars();
        } else {
            addFragment(new IndigoRewardsFragment(), false, false);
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
        final RewardHomeActivity activity = this;
        viewModel.getActionEvent().observe(this, integer -> activity.handleBackEvent(integer));
    }

}
