/*
 * Hosts the add-on purchase flow in one fragment container and decides what the back button and
 * view-model trigger events do. A back-stack listener, registered between onStart and onStop,
 * reacts to whichever fragment ends up on top. It clears a passenger-list selection and reloads
 * add-ons, and it picks the status bar colour. Back presses go through onBackPressed, which
 * inspects the top fragment, and then through handleBackStack, which pops the stack when more than
 * one entry exists and otherwise falls to navigateBack. navigateBack either flags payment
 * navigation, finishes after clearing stored rule lists, or asks for confirmation in an exit
 * dialog.
 */
package in.solsavia.android.ui.modules.topUps;

import addons.AddOnSource;

import utils.CollectionUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import addons.ReviewFragment;

import logging.Logger;

import dialogs.AlertDialogFragment;
import util.StringResources;

import addons.SeatFragment;

import in.solsavia.android.databinding.ActivityTopUpsBinding;

import resource.AlertResult;

import addons.MealFragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.base.BaseFragment;

import java.util.ArrayList;

import addons.ConfirmationFragment;

import addons.PassengerListFragment;

import addons.AddOnCallback;

import addons.BaggageFragment;

import addons.InsuranceFragment;

import addons.AddOnListingFragment;

public class TopUpsActivity extends BaseActivity<ActivityTopUpsBinding, AddOnCallback> {

    /**
     * Kept as one field so that the instance added in onStart is the same one removed in onStop; a
     * new lambda at each call would not match, and the listener would stay attached.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener =
            () -> onBackStackChanged();
    /**
     * Only assigned in onTriggerEvent, just before it replays a back press: true for actions 126
     * and 300, false for every other non-101 action. When true, a back press on the listing pops
     * straight through handleBackStack and skips the change checks.
     */
    boolean returnToListing;

    /** Handles fragment back stack changes and updates the UI accordingly. */
    private void onBackStackChanged() {
        Fragment topFragment = getSupportFragmentManager()
                .findFragmentById(R.id.frame_parent_fragment);

        // Coming back to the passenger list drops its previous selection and asks the view model
        // to reload add-ons, so the list reflects what was chosen on the page just popped.
        if (topFragment instanceof PassengerListFragment) {
            ((PassengerListFragment) topFragment).clearSelection();
            viewModel.refreshAddOns();
        }

        // These fragments draw a white background, so the status bar takes the header colour over
        // them. Any other fragment, or an empty container (null fails every instanceof), gets a
        // white status bar.
        boolean isWhiteFragment =
                topFragment instanceof ReviewFragment ||
                        topFragment instanceof AddOnListingFragment ||
                        topFragment instanceof SeatFragment ||
                        topFragment instanceof MealFragment ||
                        topFragment instanceof BaggageFragment ||
                        topFragment instanceof InsuranceFragment;

        updateStatusBarColor(isWhiteFragment);
    }

    @Override
    public void onEvent(AlertResult alertResult) {
        super.onEvent(alertResult);
    }

    /**
     * Handles trigger events emitted by the ViewModel to navigate between screens.
     *
     * @param mode An {@link Integer} indicating the intended action or screen transition.
     */
    private void onTriggerEvent(Integer mode) {
        // 10001 is ignored and 101 runs the exit logic in navigateBack. Every other value marks
        // the screen as the listing and replays a back press, with returnToListing deciding how
        // the listing handles it. For example, 126 sets the flag, so a back press that lands on
        // the listing pops directly.
        int action = CollectionUtils.toInt(mode);
        if (action != 10001) {
            if (action == 101) {
                navigateBack();
            } else {
                returnToListing = action == 126 || action == 300;
                App.getInstance().setCurrentScreen("TopUp6eListing");
                onBackPressed();
            }
        }
    }

    /**
     * Subscribes to trigger events from the ViewModel to handle screen navigation.
     */
    private void observeTriggerEvents() {
        // Observing with the activity as lifecycle owner means values are delivered only while it
        // is at least started, and the observer is removed when it is destroyed.
        viewModel.getTriggerEventToView().observe(this, this::onTriggerEvent);
    }

    /**
     * Clears Prime6E rule data stored in the booking context.
     */
    private void clearPrime6eData() {
        // Both lists on the rules object for the current booking are replaced with new empty
        // lists, so a later add-on session on the same booking starts without leftover check-in or
        // declaration entries.
        Prime6ERules.getInstance(BookingRequestManager.getInstance().getBooking()).setCheckInListingViewModelList(new ArrayList<>());
        Prime6ERules.getInstance(BookingRequestManager.getInstance().getBooking()).setPassengerDeclarationList(new ArrayList<>());
    }

    /**
     * Updates the status bar color based on the presence of a fragment with a white background.
     *
     * @param isWhiteFragment A boolean indicating whether the current fragment uses a white background.
     */
    private void updateStatusBarColor(boolean isWhiteFragment) {
        if (isWhiteFragment) {
            // Set statusbar color to header background color when fragment is having white background color as it's background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23 and above resolve the colour through the current theme, and API 21–22 use
                // the older one-argument getColor. Below API 21 setStatusBarColor does not exist,
                // so the colour is left unchanged.
                getWindow().setStatusBarColor(
                        getResources().getColor(R.color.colorHeaderBg, getTheme())
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(
                        getResources().getColor(R.color.colorHeaderBg)
                );
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(
                        getResources().getColor(R.color.colorWhite, getTheme())
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(
                        getResources().getColor(R.color.colorWhite)
                );
            }
        }
    }

    /**
     * Handles logic for navigating back based on the current checkout state and payment flow.
     */
    private void navigateBack() {
        // If add-ons are still eligible and no payment is due, setting the payment flag hands
        // control to the view model instead of leaving. Otherwise a completed checkout clears the
        // stored rule lists and closes, and an unfinished one asks first.
        if (viewModel.isAddOnEligible() && !viewModel.isPaymentRequired()) {
            viewModel.setNavigateToPayment(true);
        } else {
            if (viewModel.isCheckoutComplete()) {
                clearPrime6eData();
                finish();
            } else {
                showExitDialog(viewModel.isPaymentRequired());
            }

        }
    }

    /** Leave the add-ons? With a payment due the user is told the bought add-ons stay unpaid. */
    private void showExitDialog(boolean paymentRequired) {
        // The message is chosen by whether payment is due. The positive button finishes without
        // clearing the rule lists, unlike the completed-checkout path in navigateBack, and the
        // negative button keeps the user on the current page.
        AlertDialogFragment.show(this, StringResources.getString("greyAlertSubHeader"),
                StringResources.getString(paymentRequired ? "addOnUnpaidExitAlert" : "addOnExitAlert"),
                StringResources.getString("yes"), StringResources.getString("no"), new AlertDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }, true);
    }

    /**
     * Manages back stack logic based on whether there are fragments to return to.
     *
     * @param fragmentManager An {@link FragmentManager} used to interact with the fragment back stack.
     */
    private void handleBackStack(FragmentManager fragmentManager) {
        // With one entry or none, a pop would leave the container empty, so the exit logic runs
        // instead. The isFinishing check stops a dialog or a second finish while the activity is
        // already closing. For example, the listing alone (count 1) goes to navigateBack, while
        // the listing plus a seat page (count 2) pops back to the listing.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            if (!isFinishing()) {
                navigateBack();
            }
        } else {
            // An active add-on source is marked inactive and has its selections cleared before the
            // pop, so the choices made on the page being left are discarded.
            if (viewModel.getAddOnSource() != null && viewModel.isSourceActive()) {
                viewModel.setSourceActive(false);
                viewModel.getAddOnSource().clearSelections();
            }

            App.getInstance().setCurrentScreen("TopUp6eListing");
            // The superclass call performs the actual pop; calling this class's onBackPressed here
            // would re-enter the fragment checks.
            super.onBackPressed();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        DataBindingUtil.setContentView(this, R.layout.activity_top_ups);
        // The listing is the first page on the back stack: back from it leaves the add-ons.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment) == null) {
            // The container is filled only when it is empty, so a fragment restored after
            // recreation stays and no second listing is stacked on top.
            addFragment(new AddOnListingFragment(), true, false);
        }
        viewModel.loadAddOns();
        observeTriggerEvents();
    }

    @Override
    protected Class<AddOnCallback> getViewModelClass() {
        return AddOnCallback.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1002 refreshes the view model; any other result gets
        // just the base handling.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            viewModel.onActivityRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentById(R.id.frame_parent_fragment);

            // When returnToListing is set, the stack is popped directly. Otherwise the info prompt
            // appears for unsaved or pending changes while the source is not editing, and the back
            // press proceeds only while isInitialized is false.
            if (fragment instanceof AddOnListingFragment) {
                    if (returnToListing) {
                        handleBackStack(fm);
                    } else {
                        if (((AddOnListingFragment) fragment).getViewModel().hasUnsavedChanges()) {
                            if (!((AddOnSource) ((AddOnListingFragment) fragment).getViewModel()).isEditing)
                                ((AddOnListingFragment) fragment).getViewModel().showInfo(fragment.getView());
                        }

                        if (((AddOnListingFragment) fragment).getViewModel().hasPendingChanges()) {
                            if (!((AddOnSource) ((AddOnListingFragment) fragment).getViewModel()).isEditing)
                                ((AddOnListingFragment) fragment).getViewModel().showInfo(fragment.getView());
                        }
                        if (!((AddOnSource) ((AddOnListingFragment) fragment).getViewModel()).isInitialized)
                            handleBackStack(fm);
                    }
            }else if (fragment instanceof PassengerListFragment) {
                // A passenger list that reports isBlockBack swallows the back press completely.
                if (!((BaseFragment) fragment).isBlockBack()) {
                    handleBackStack(fm);
                }
            } else if (fragment instanceof ConfirmationFragment) {
                // The confirmation page learns of the back press through the view model's event
                // before the stack is popped.
                viewModel.getBackPressedEvent().setValue(true);
                handleBackStack(fm);
            } else {
                handleBackStack(fm);
            }

        }catch (Exception exception){
            // Any exception in the checks is logged, and the status bar and passenger-list refresh
            // are applied again for the current top fragment, even though no pop may have
            // happened.
            Logger.log("TopUpsActivity", "onBackPressed"+exception);
            onBackStackChanged();
        }

        // Runs on every path, including after an exception, so the current screen name always ends
        // up as the listing.
        App.getInstance().setCurrentScreen("TopUp6eListing");
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }
}
