/*
 * Shows the review-booking screen bound to ReviewBookingViewModel and ends the review based on
 * view-model events and error alerts. initViews binds the layout, calls init, and then subscribes
 * to two events: a trigger that finishes the activity on 0, and a resell flag that raises the
 * resell error. Confirming a resell or general-error dialog calls finishReview(false). An OK
 * result for request 1002 calls finishReview(true).
 */
package in.solsavia.android.ui.modules.editBooking.reviewBooking;

import reviewbooking.ReviewBookingViewModel;

import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import dialogs.AlertDialogFragment;

import in.solsavia.android.databinding.ActivityReviewBookingBinding;

import resource.AlertResult;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

/**
 * ReviewBookingActivity
 * ReviewBookingActivity class contain functions related to review booking.
 * <p>
 */

public class ReviewBookingActivity extends BaseActivity<ActivityReviewBookingBinding,
        ReviewBookingViewModel> {
    @Override
    public void initViews() {
        super.initViews();
        ActivityReviewBookingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_review_booking);
        binding.setViewModel(viewModel);

        viewModel.init();

        observeViewModel();
    }

    private void onFinishEvent(Integer event) {
        // Only an event that converts to 0 closes the screen; other values are ignored here.
        if (CollectionUtils.toInt(event) == 0) {
            finish();
        }
    }

    @Override
    protected Class<ReviewBookingViewModel> getViewModelClass() {
        return ReviewBookingViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1002) {
            viewModel.finishReview(true);
        }
    }

    @Override
    public void handleError(AlertResult alertResult) {
        // A null alert or any code other than 58 ends the review as unsuccessful; code 58 leaves
        // the review running.
        if (alertResult == null || alertResult.getCode() != 58) {
            viewModel.finishReview(false);
        }
    }

    private void observeViewModel() {
        viewModel.getTriggerEventToView().observe(this, this::onFinishEvent);

        viewModel.getResellErrorEvent().observe(this, this::showResellError);
    }

    private void showResellError(Boolean event) {
        // Only a true value shows the resell error, together with the view model's current alert
        // result.
        if (event) {
            showError(StringResources.getString("errorResell"), viewModel.getAlertResult());
        }
    }

    @Override
    public void showError(String err, AlertResult alertResult) {
        // A resell message is dropped unless the resell event currently holds true, so a call
        // after the flag has cleared shows nothing.
        if (StringUtils.isEqual(err, StringResources.getString("errorResell"))) {
            if (!viewModel.getResellErrorEvent().getValue()) {
                return;
            }
        }

        // Code 82 with the resell message, and any message equal to the general error string, each
        // get a dialog whose confirmation finishes the review. Everything else uses the base error
        // handling.
        if (alertResult != null && alertResult.getCode() == 82 && StringUtils.isEqual(alertResult.getMessage(), StringResources.getString("errorResell"))) {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

            alertDialogFragment.setListener(this::onResellDialogResult);
            alertDialogFragment.showAlert(this, err, alertResult.getCode(), false);

        } else if (alertResult != null && StringUtils.isEqual(alertResult.getMessage(), getString(R.string.err_genrl))) {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

            alertDialogFragment.setListener(this::onGeneralErrorDialogResult);
            alertDialogFragment.showAlert(this, getString(R.string.err_genrl), alertResult == null ? -1 : alertResult.getCode(), false);
        } else {
            super.showError(err, alertResult);
        }
    }

    /**
     * Only a positive dialog result ends the review as unsuccessful; any other result leaves the
     * screen open.
     */
    private void onResellDialogResult(boolean result, AlertResult alertResult) {
        if (result) {
            viewModel.finishReview(false);
        }
    }

    private void onGeneralErrorDialogResult(boolean result, AlertResult alertResult) {
        if (result) {
            viewModel.finishReview(false);
        }
    }
}
