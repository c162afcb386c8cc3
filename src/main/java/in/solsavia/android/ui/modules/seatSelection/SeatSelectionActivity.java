/*
 * Runs the seat map screen. initViews binds the layout, sizes the seat map, starts loading it and
 * builds an indefinite Snackbar that carries the bottom summary view. The Snackbar is shown again
 * 300 ms after the seat list stops scrolling. Once the scroll listener is attached, scrolling the
 * page down hides it and scrolling up shows it. Integer trigger codes from the ViewModel choose
 * between scrolling, dialogs, opening add-ons and leaving the screen. Pending handler work is
 * cleared in onDestroy.
 */
package in.solsavia.android.ui.modules.seatSelection;

import utils.CollectionUtils;
import util.StringResources;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import dialogs.AlertDialogFragment;

import seatselection.SeatSelectionViewModel;

import in.solsavia.android.databinding.ActivitySeatSelectionBinding;
import in.solsavia.android.databinding.BottomViewSeatSelectionBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.editBooking.changeFlight.ChangeFlightMsgModel;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.modules.topUps.TopUpsActivity;

import analytics.AnalyticsTracker;

public class SeatSelectionActivity extends BaseActivity<ActivitySeatSelectionBinding, SeatSelectionViewModel> implements AlertDialogFragment.OnButtonClickListener {


    private ActivitySeatSelectionBinding binding;
    private Snackbar snackbar;
    /**
     * Public, static and not final. handleTriggerEvent compares its current value (1001) against
     * incoming trigger codes.
     */
    public static int ADD_ON_REQUEST_CODE = 1001;
    /**
     * Created in initViews and used both for delayed Snackbar display and for attaching the scroll
     * listener.
     */
    private Handler handler;
    private int scrollCount = 0; // The first visibility event is skipped before the scroll listener is attached
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the one that is already
     * posted.
     */
    private Runnable scrollRunnable = this::showSnackbar;
    /**
     * y greater than oldY means the page moved down and the Snackbar hides; any other change,
     * including equal values, shows it.
     */
    private NestedScrollView.OnScrollChangeListener scrollListener = (v, x, y, oldX, oldY) -> {
        if (y > oldY) {
            // Scroll down

            hideSnackbar();
        } else {

            showSnackbar();
        }
    };


    @Override
    public void initViews() {
        super.initViews();

        // Records the screen start time on the session before any layout work.
        App.getInstance().getSessionData().setScreenStartTime(System.currentTimeMillis());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_seat_selection);
        binding.setViewModel(viewModel);
        binding.setUiData(viewModel.getUiData());

        binding.layoutBanner.imageClose.setOnClickListener(this::onPrimaryCloseClicked);
        binding.layoutBanner.buttonClose.setOnClickListener(this::onSecondaryCloseClicked);
        // Gives the ViewModel the seat map size before loadSeatMap is called.
        adjustLayoutHeight();
        observeTriggerEvents();
        viewModel.loadSeatMap();
        // The snackbar field exists only after this call, and showSnackbar and hideSnackbar
        // dereference it.
        setupBottomView();

        // A Handler built with no arguments uses the looper of the current thread, here the UI
        // thread during initViews.
        handler = new Handler();
        binding.recyclerSeatMap.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // User has stopped scrolling
                    if (handler.hasCallbacks(scrollRunnable)) {
                        // If the handler already has callbacks, remove them and re-add to reset the delay
                        handler.removeCallbacks(scrollRunnable, null);
                        handler.postDelayed(scrollRunnable, 300);
                    } else {
                        // If there are no pending runnables, post one to show the Snackbar after 300ms
                        handler.postDelayed(scrollRunnable, 300);
                    }
                }
            }
        });

        // Only true values do anything; see handleSnackbarVisibility.
        viewModel.getSnackbarVisibility().observe(this, this::handleSnackbarVisibility);

        // Each change-flight message opens an alert whose button callbacks do nothing, so it acts
        // only as a notice.
        viewModel.getChangeFlightMessage().observe(this, new Observer<ChangeFlightMsgModel>() {
            @Override
            public void onChanged(ChangeFlightMsgModel changeFlightMsgModel) {
                AlertDialogFragment.show(SeatSelectionActivity.this, StringResources.getString("greyAlertSubHeader"), StringResources.getString("changeFlightSeatDowngrade"), StringResources.getString("gotItBtnTitle"), null, new AlertDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }, true);
            }
        });
        // The banner is looked up by its screen key and resolved before binding, and both bindings
        // are flushed right away.
        BannerData bannerData = App.getInstance().getBanner("seat_map_screen");
        bannerData = App.getInstance().resolveBannerData(bannerData);
        binding.layoutBanner.setBannerData(bannerData);
        binding.layoutBanner.executePendingBindings();
        binding.executePendingBindings();
        AnalyticsTracker.trackScreenView(App.getInstance().getSessionData(), "SeatSelection", App.getInstance().previousScreen);
    }

    /**
     * Height equals the screen height minus a fixed dimension, truncated to int. For example, a
     * 1920 px screen with that dimension resolving to 918 px (306dp at density 3) gives a seat map
     * height of 1002.
     */
    public void adjustLayoutHeight() {
        final float totalHeight = getResources().getDimension(R.dimen._306dp);
        int height = (int) (getScreenHeight() - totalHeight);
        viewModel.setSeatMapSize(getScreenWidth(), height);
    }

    @Override
    protected Class<SeatSelectionViewModel> getViewModelClass() {
        return SeatSelectionViewModel.class;
    }


    /**
     * Both close controls do the same thing: they hide the banner container and tell the ViewModel
     * it was closed.
     */
    private void onPrimaryCloseClicked(View view) {
        binding.layoutBanner.layoutBannerContainer.setVisibility(View.GONE);
        viewModel.setBannerClosed(true);
    }

    private void onSecondaryCloseClicked(View view) {
        binding.layoutBanner.layoutBannerContainer.setVisibility(View.GONE);
        viewModel.setBannerClosed(true);
    }

    /**
     * Shows the Snackbar first, then starts following page scrolls, so it is visible before any
     * hide can happen.
     */
    private void attachScrollListener() {
        showSnackbar();
        binding.nestedScrollView.setOnScrollChangeListener(scrollListener);
    }

    /**
     * A false value is ignored. The first true value only raises scrollCount, and every later true
     * value posts another delayed attach. Setting the listener again simply replaces the same one.
     */
    private void handleSnackbarVisibility(Boolean show) {
        if (show) {
            if (scrollCount >= 1) {
                // Attach the scroll listener with a 300ms delay
                handler.postDelayed(this::attachScrollListener, 300);

            } else {
                // The first event only increases the count
                scrollCount++;
            }
        }
    }


    /**
     * The isShown guards stop show and dismiss from running again while the Snackbar is already in
     * the wanted state.
     */
    private void showSnackbar() {
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    private void hideSnackbar() {
        if (snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Dispatches on the action code. 101 scrolls the page to the seat map's top. 108 and 102 open
     * the exit and skip dialogs. 103 handles the add-on back path. 787 to 790 show information
     * dialogs, and 1001 opens the add-on dialog. Every other value, including -1, leaves through
     * goBackToHome.
     */
    private void handleTriggerEvent(Integer action) {
        if (CollectionUtils.toInt(action) == 101) {
            binding.nestedScrollView.smoothScrollTo(binding.recyclerSeatMap.getTop(), binding.recyclerSeatMap.getTop());
        } else if (CollectionUtils.toInt(action) == 108) {
            new AlertDialogFragment().showSeatExitDialog(this, viewModel, true);
        } else if (CollectionUtils.toInt(action) == 102) {
            new AlertDialogFragment().showSeatSkipDialog(this, viewModel, true);
        } else if (CollectionUtils.toInt(action) == 103) {
            handleAddOnBack();
        }

        else if (CollectionUtils.toInt(action) == 787) {
            // Passes this activity as the listener, whose onPositiveClick and onNegativeClick are
            // empty.
            AlertDialogFragment.show(this, StringResources.getString("seatIncludedFlexiPlusTitle"), StringResources.getString("seatIncludedFlexiPlusDescription"), StringResources.getString("selectSeatAction"), null, this, true);
        } else if (CollectionUtils.toInt(action) == 788) {
            new AlertDialogFragment().showInfoDialog(this, StringResources.getString("information"), StringResources.getString("seatIncludedFlexiPlusDescription"), StringResources.getString("okCapital"), false);

        }else if (CollectionUtils.toInt(action) == 789) {
            new AlertDialogFragment().showInfoDialog(this, StringResources.getString("information"), StringResources.getString("ltcFareSeatAlertDesc"), StringResources.getString("okCapital"), false);

        }else if (CollectionUtils.toInt(action) == 790) {
            AlertDialogFragment.show(this, StringResources.getString("ltcFareSeatAlertTitle"), StringResources.getString("ltcFareSeatDesc"), StringResources.getString("selectSeatAction"), null, this, true);

        } else if (CollectionUtils.toInt(action) == ADD_ON_REQUEST_CODE) {
            showAddOnDialog();
        } else {
            goBackToHome();
        }
    }

    /**
     * Only a RESULT_OK result with request code 1002 refreshes the seat map; every other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    viewModel.refreshSeatMap();
                    break;
            }
        }
    }

    private void observeTriggerEvents() {
        viewModel.getTriggerEventToView().observe(this, action -> handleTriggerEvent(action));
    }

    /**
     * Opens add-ons only when the bundle exists, holds the key and the flag is true. Otherwise it
     * calls super.onBackPressed directly, because this class's onBackPressed sends the user to
     * goBackToHome instead.
     */
    private void handleAddOnBack() {
        if (viewModel.getBundle() != null && viewModel.getBundle().containsKey("e_add_on_avail") && viewModel.getBundle().getBoolean("e_add_on_avail")) {
            openAddOns("SeatSelection");
        } else {
            App.getInstance().previousScreen = "SeatSelection";
            super.onBackPressed();
        }
    }

    private void goBackToHome() {
        App.getInstance().previousScreen = "SeatSelection";
        // Reads the flag with a default of false, so a missing key goes through
        // viewModel.navigateBack.
        if (viewModel.getBundle().getBoolean("ex_check_in_home", false)) {
            navigateToHomeWithCheckIn();
        } else {
            viewModel.navigateBack();
        }
    }

    /** The add-ons screen takes over from the seats. */
    private void openAddOns(String fromScreen) {
        // The previous-screen marker is set before starting TopUpsActivity with the same bundle.
        // finish() then removes this screen from the back stack.
        App.getInstance().previousScreen = fromScreen;
        startActivity(new Intent(this, TopUpsActivity.class).putExtras(viewModel.getBundle()));
        finish();
    }

    /**
     * Launches home with a bundle flag that marks the return as coming from check-in.
     */
    public void navigateToHomeWithCheckIn() {
        App.getInstance().previousScreen = "SeatSelection";
        Bundle homeData = new Bundle();
        homeData.putBoolean("check_in_to_home", true);
        navigator.launchHome(true, homeData);
    }

    /**
     * Back presses never use the default finish; they always go through goBackToHome.
     */
    @Override
    public void onBackPressed() {
        goBackToHome();
    }

    /**
     * The Snackbar's empty text is hidden behind the inflated bottom view. Margins and padding are
     * zeroed and the background set to white so that view fills it edge to edge. The layout params
     * are cast to FrameLayout.LayoutParams.
     */
    private void setupBottomView() {
        snackbar = Snackbar.make(binding.layoutRoot, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        BottomViewSeatSelectionBinding bottomViewSeatSelectionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_view_seat_selection, null, false);
        View customView = bottomViewSeatSelectionBinding.getRoot();
        bottomViewSeatSelectionBinding.setViewModel(viewModel);
        bottomViewSeatSelectionBinding.setUiData(viewModel.getUiData());
        bottomViewSeatSelectionBinding.executePendingBindings();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.setLayoutParams(params);
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        snackbarLayout.addView(customView);
    }





    /**
     * Empty callbacks for the alerts opened with this activity as the listener (codes 787 and
     * 790).
     */
    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onNegativeClick() {

    }

    private void showAddOnDialog() {
        new AlertDialogFragment().showAddOnDialog(this, viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets actionOpened to true on every resume, including the first one.
        viewModel.getActionOpened().setValue(true);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes all pending Snackbar and attach runnables, so none of them runs
        // after destruction. The null check covers a handler that was never created in initViews.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
