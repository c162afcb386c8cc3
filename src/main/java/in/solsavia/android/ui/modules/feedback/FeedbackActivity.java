/*
 * Hosts the feedback screen. initViews adds a FeedbackFragment, records the current screen, and
 * then listens to the view model, where event 11 triggers a back press. Back presses close the
 * activity when exactly one back-stack entry remains and otherwise use the default handling.
 */
package in.solsavia.android.ui.modules.feedback;

import utils.CollectionUtils;

import in.solsavia.android.databinding.ActivityBaseWithFrameBinding;

import feedback.FeedbackFragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import feedbackviewmodel.FeedbackViewModel;

/**
 * The FeedbackActivity class
 * <p>
 * To show Feedback screen
 */
public class FeedbackActivity extends BaseActivity<ActivityBaseWithFrameBinding,
        FeedbackViewModel> {
    /**
     * Overriding parent method {@link BaseActivity#setupView()}
     * <p>
     * It will initialise all UI element of Activity
     */
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_base_with_frame);

        addFragment(new FeedbackFragment(), true, true);
        App.getInstance().setCurrentScreen("FeedbackFragment");
        observeEvents();
    }

    private void observeEvents() {
        viewModel.getTriggerEventToView().observe(this, integer -> {
            handleBackEvent(integer);
        });
    }

    private void handleBackEvent(Integer integer) {
        // Only an event converting to 11 acts; every other value is ignored.
        if (CollectionUtils.toInt(integer) == 11) {
            onBackPressed();
        }
    }

    @Override
    protected Class<FeedbackViewModel> getViewModelClass() {
        return FeedbackViewModel.class;
    }


    @Override
    public void onBackPressed() {
        // With exactly one entry left, the activity finishes instead of popping it. Zero entries
        // (count - 1 is -1) or more than one use the default back handling.
        if (getSupportFragmentManager().getBackStackEntryCount() - 1 == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }


}
