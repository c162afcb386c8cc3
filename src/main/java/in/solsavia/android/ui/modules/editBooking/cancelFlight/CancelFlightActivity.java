/*
 * Hosts the flight-cancellation flow. The launch extras decide whether an info fragment or the
 * cancellation fragment is added first. Amount events from CancelFlightViewModel then make the
 * navigator open either the review screen or the continue-cancellation step, carrying the view
 * model's bundle. Results with request codes 1 and 2 refresh whichever matching fragment is
 * present. Back presses go to the review or cancel-booking fragment's view model before falling
 * back to the default.
 */
package in.solsavia.android.ui.modules.editBooking.cancelFlight;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.solsavia.android.databinding.ActivityCancelFlightBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import cancelbooking.CancelBookingFragment;
import cancelflight.CancelFlightFragment;
import cancelflight.CancelFlightInfoFragment;
import cancelflight.ReviewFlightFragment;

import cancelflightviewmodel.CancelFlightViewModel;

/**
 * The CancelFlightActivity class
 * <p>
 * To show CancelFlight View
 */
public class CancelFlightActivity extends
        BaseActivity<ActivityCancelFlightBinding, CancelFlightViewModel> {

    /**
     * Overriding parent method {@link BaseActivity#setupView()}
     * <p>
     * It will initialise all UI element of Activity
     */
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_base_with_frame);

        Bundle args = getIntent().getExtras();
        // With no extras, the method returns before any fragment is added and before the event
        // observer below is registered.
        if (null == args) {
            return;
        } else {
            // getBoolean gives false when the key is absent, so extras without
            // "from_cancel_flight" lead to CancelFlightFragment.
            if (args.getBoolean("from_cancel_flight")) {
                CancelFlightInfoFragment cancelFlightInfoFragment = new CancelFlightInfoFragment();
                // The info fragment gets the extras only when they carry "booking_pnr"; otherwise
                // it is added with no arguments.
                if (args.containsKey("booking_pnr")) {
                    cancelFlightInfoFragment.setArguments(args);
                }
                addFragment(cancelFlightInfoFragment, false, false);
            } else {
                Fragment cancelFlightFragment = new CancelFlightFragment();
                cancelFlightFragment.setArguments(args);
                addFragment(cancelFlightFragment, false, false);
            }
        }
        viewModel.getTriggerEventToView().observe(this, event -> {
            handleAmountResult(event);
        });

    }

    private void handleAmountResult(Integer eventType) {

        // The null checks guard the unboxing; null, or any value other than 112 and 1111, does
        // nothing.
        if ((eventType != null && eventType == 112)) {

            viewModel.getBundle().putDouble("booking_amount", viewModel.getBookingAmount());
            navigator.openReviewFlight(viewModel.getBundle());

        } else if ((eventType != null && eventType == 1111)) {

            // The same bundle reference that receives "booking_amount" is the one handed to
            // continueCancellation.
            Bundle args = viewModel.getBundle();
            args.putDouble("booking_amount", viewModel.getBookingAmount());
            navigator.continueCancellation(args);
        }
    }

    /**
     * returning the Cancel Flight Activity view model class
     *
     * @return class CancelFlightViewModel
     */
    @Override
    protected Class<CancelFlightViewModel> getViewModelClass() {
        return CancelFlightViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 refreshes the review fragment and code 1 the cancel-booking fragment; the
        // instanceof checks also skip a tag that finds nothing.
        if (requestCode == 2) {
            Fragment fragment = navigator.findFragmentByTag("ReviewFlightFragment");

            if (fragment instanceof ReviewFlightFragment)
                ((ReviewFlightFragment) fragment).refresh();
        } else if (requestCode == 1) {
            Fragment fragment = navigator.findFragmentByTag("CancelBookingFragment");

            if (fragment instanceof CancelBookingFragment)
                ((CancelBookingFragment) fragment).refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // The review fragment is looked up first, so if both are present its view model handles
        // back. The default back runs only when neither tag finds a matching fragment.
        Fragment frag = navigator.findFragmentByTag("ReviewFlightFragment");
        if (null == frag) {
            frag = navigator.findFragmentByTag("CancelBookingFragment");
        }
        if (frag instanceof ReviewFlightFragment) {
            ReviewFlightFragment fragment = (ReviewFlightFragment) frag;
            fragment.getViewModel().onBackClick();
        } else if (frag instanceof CancelBookingFragment) {
            CancelBookingFragment fragment = (CancelBookingFragment) frag;
            fragment.getViewModel().onBackClick();
        } else super.onBackPressed();
    }
}
