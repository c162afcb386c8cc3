/*
 * Passenger-entry screen built around an ExpandableListView. The view model drives it through
 * integer event codes: group-action codes expand, collapse or scroll list groups, and trigger
 * codes show a wheelchair alert or leave the screen. SSR availability and flex data emitted by the
 * view model are copied into the BookingRequestManager singleton. initViews sets the order: the
 * binding is created first, because every list helper reads it, and observers are registered
 * before viewModel.initialize(). Every exit path goes through handleBack, which records
 * "AddPassenger" as the previous screen before it calls finish().
 */
package in.solsavia.android.ui.modules.addPassenger;

import util.StringResources;
import utils.CollectionUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import logging.Logger;

import dialogs.AlertDialogFragment;

import in.solsavia.android.databinding.ActivityAddPassengerBinding;
import in.solsavia.android.databinding.ItemAddPassengerFooterBinding;

import resource.AlertResult;
import common.AnalyticsManager;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.data.local.topUps6e.GetSsrAndFlexInfo;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.base.BaseActivity;

import addpassenger.AddPassengerViewModel;

import analytics.AnalyticsTracker;

public class AddPassengerActivity extends BaseActivity<ActivityAddPassengerBinding, AddPassengerViewModel> {

    /**
     * Assigned only in initViews. Calling getExpandableList or any other helper that reads it
     * before then throws a NullPointerException.
     */
    private ActivityAddPassengerBinding binding;
    /**
     * Leaves the group at getGroupPosition(3) untouched, expands and scrolls to the current group,
     * and collapses every other group. Example: four groups, getGroupPosition(3) = 2 and current =
     * 1 gives group 1 expanded, groups 0 and 3 collapsed, and group 2 as it was.
     */
    private void expandSelectedGroupOnly() {

        int mGroupPos = viewModel.getGroupPosition(3);
        for (int x = 0; x < viewModel.getGroups().size(); x++) {
            if (mGroupPos != x) {
                if (x == viewModel.getCurrentGroupPosition()) {

                    getExpandableList().expandGroup(x);
                    viewModel.setCurrentGroupPosition(x);
                    expandAndScrollToGroup(x);

                } else {
                    getExpandableList().collapseGroup(x);
                }
            }
        }

    }

    /**
     * Expands all groups, then collapses the one at getGroupPosition(4). Any exception is logged
     * and swallowed, so the screen keeps running with whatever groups were already expanded.
     */
    private void expandAllGroups() {
        try {

            int mGroupPos = viewModel.getGroupPosition(4);
            for (int x = 0; x < viewModel.getGroups().size(); x++) {
                getExpandableList().expandGroup(x);
            }

            getExpandableList().collapseGroup(mGroupPos);
        } catch (Exception e) {
            Logger.log("AddPassengerActivity", "expandSelectionAtBeginning: " + e.getMessage());
        }

    }

    /**
     * On API 21 and above this returns expandableList, otherwise expandableListCompat. This
     * matches the isPreLollipop flag given to the layout, so every list call reaches the same
     * view.
     */
    private ExpandableListView getExpandableList() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return binding.expandableList;
        }
        return binding.expandableListCompat;
    }

    private void setupViews() {

        // The footer binding shares this view model.
        addFooterView();

        binding.toolbar.setTitle(" ");

        setupObservers();

        // Both buttons close the screen through handleBack. Only the modify-search path also logs
        // an analytics click.
        binding.backButton.setOnClickListener(this::onAddPassengerClick);
        binding.modifySearchButton.setOnClickListener(this::onModifySearchClick);

    }

    /**
     * Hides the banner and records the dismissal in the view model. onCancelButtonClick does the
     * same.
     */
    private void onSkipButtonClick(View v) {
        binding.bannerLayout.bannerContainer.setVisibility(View.GONE);
        viewModel.setBannerClosed(true);
    }

    private void onCancelButtonClick(View v) {
        binding.bannerLayout.bannerContainer.setVisibility(View.GONE);
        viewModel.setBannerClosed(true);
    }

    /**
     * The Boolean payload is ignored: every emission triggers a refresh.
     */
    private void onPassengerListChanged(Boolean isModified) {
        viewModel.refreshPassengerList();
    }

    private void onAddPassengerClick(View view) {
        handleBack("AddPassenger");
    }

    private void onModifySearchClick(View view) {
        handleBack("AddPassenger");
        AnalyticsTracker.trackClick("Add Passenger:" + StringResources.getString("modifySearch"));
    }

    /**
     * Accepting passes control back to the view model. Declining closes the activity through the
     * navigator with true and a null argument.
     */
    private void onWheelchairAlertResult(boolean result, AlertResult alertResult) {
        if (result) {
            viewModel.onWheelchairAlertAccepted();
        } else {
            navigator.closeActivity(true, null);
        }
    }

    /**
     * CollectionUtils.toInt unwraps the Integer before the switch. Codes other than 525 and 1 are
     * ignored without any action.
     */
    private void handleTriggerEvent(Integer triggerAction) {

        switch (CollectionUtils.toInt(triggerAction)) {

            case 525: {
                AlertDialogFragment alertDialog = new AlertDialogFragment();
                alertDialog.setListener((result, bundle) -> onWheelchairAlertResult(result, bundle));
                alertDialog.showAlert(this, StringResources.getString("wheelChaireNotApplyAlert"), 555, false);
                break;
            }

            case 1: {
                handleBack("AddPassenger");
                break;

            }

        }

    }

    /**
     * Static, so the method reference passed to observe holds no reference to the activity. The
     * data goes into the process-wide BookingRequestManager singleton and outlives this screen.
     */
    private static void storeSsrInfo(GetSSRAvailabilityData getSSRAvailabilityData) {
        BookingRequestManager.getInstance().setSsrInfo(getSSRAvailabilityData);
    }

    private static void storeSsrFlexInfo(GetSsrAndFlexInfo getSsrAndFlexInfo) {
        BookingRequestManager.getInstance().setSsrFlexInfo(getSsrAndFlexInfo);
    }

    /**
     * Returns early when no adapter is attached, because expanding or collapsing groups of an
     * empty list has nothing to act on. Code 1 expands the current group, 5 expands and scrolls to
     * it, 3 collapses it, 4 expands all groups and 2 leaves only the current one open. Any other
     * code is ignored.
     */
    private void handleGroupAction(Integer actionId) {
        if (getExpandableList().getExpandableListAdapter() == null) return;

        switch (CollectionUtils.toInt(actionId)) {

            case 1: {

                getExpandableList().expandGroup(viewModel.getCurrentGroupPosition());

                break;

            }

            case 5:
                expandAndScrollToGroup(viewModel.getCurrentGroupPosition());
                break;

            case 3:
                getExpandableList().collapseGroup(viewModel.getCurrentGroupPosition());
                break;

            case 4:
                expandAllGroups();
                break;

            case 2:

                expandSelectedGroupOnly();

                break;

            default:
                break;
        }
    }

    /** Back to the fare the passengers were asked for (the results), noting where the user came from. */
    private void handleBack(String screen) {
        // Written before finish() so the value is already set when the activity starts closing.
        App.getInstance().previousScreen = screen;
        finish();
    }

    /**
     * Puts the row at the top edge with zero offset, then marks the group as selected.
     */
    private void scrollToGroupTop(int position) {
        getExpandableList().setSelectionFromTop(position, 0);
        getExpandableList().setSelectedGroup(position);
    }

    // required to open add passenger screen
    public static void launch(Context context, String ePassengerInfoJson, String flightSearchJson, String fareJson, String dateOfBooking, String isShowCloseButton, String residentSelectedCountry) {
        Intent intent = new Intent(context, AddPassengerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("flight_search", flightSearchJson);
        bundle.putString("fare", fareJson);
        bundle.putString("date_of_booking", dateOfBooking);
        bundle.putString("e_passenger_info", ePassengerInfoJson);
        bundle.putString("show_close", isShowCloseButton);
        bundle.putString("resident_country", residentSelectedCountry);
        intent.putExtras(bundle);
        context.startActivity(intent);

        AnalyticsManager.INSTANCE.onAddPassengerLaunched();

    }

    /**
     * Every observer is tied to this activity's lifecycle, so none of them fire after it is
     * destroyed.
     */
    private void observeViewModel() {
        // observe view model for actions
        viewModel.getTriggerEventToView().observe(this, this::handleTriggerEvent);

        viewModel.getSsrAvailabilityData().observe(this, AddPassengerActivity::storeSsrInfo);
        viewModel.getSsrAndFlexInfo().observe(this, AddPassengerActivity::storeSsrFlexInfo);
    }

    /**
     * setupViews calls this, and initViews calls setupViews before viewModel.initialize(), so the
     * handlers are in place before initialization emits anything.
     */
    private void setupObservers() {
        viewModel.getGroupActionEvent().observe(this, this::handleGroupAction);
        registerScrollCallback();
        observeViewModel();
    }

    private void registerScrollCallback() {
        getExpandableList().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Idle states are skipped, so the keyboard is hidden only when a touch scroll or
                // fling begins.
                if (i == SCROLL_STATE_IDLE) return;
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) absListView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(absListView.getApplicationWindowToken(), 0);
                } catch (Exception e) {
                    Logger.log("AddPassengerActivity", " registerScrollCallback: " + e);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * Expands the group if it is not open yet, then brings it into view. On API 21 and above the
     * scroll is posted so that it runs after the expansion has been laid out. On older versions
     * the group's flat position minus the first visible position gives the child index, for
     * example 7 − 3 = 4, and that child's y is used to scroll the outer scrollView. getChildAt
     * returns null for a row that is not laid out, and the resulting exception is caught and
     * logged.
     */
    private void expandAndScrollToGroup(int position) {
        try {

            if (!getExpandableList().isGroupExpanded(position)) {
                getExpandableList().expandGroup(position);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getExpandableList().post(() -> scrollToGroupTop(position));
            } else {

                long expandableListPosition = ExpandableListView.getPackedPositionForGroup(position);
                int flatPosition = getExpandableList().getFlatListPosition(expandableListPosition);
                int flatFirstPosition = getExpandableList().getFirstVisiblePosition();
                binding.scrollView.scrollTo(0, (int) getExpandableList().getChildAt(flatPosition - flatFirstPosition).getY());
            }

        } catch (Exception e) {
            Logger.log("AddPassengerActivity", " scrollViewToPosition: " + e);
        }
    }

    @Override
    public void initViews() {

        super.initViews();

        // Timestamped first, so the screen's timing includes binding and view-model setup.
        App.getInstance().getSessionData().setScreenStartTime(System.currentTimeMillis());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_passenger);

        binding.setViewModel(viewModel);

        binding.bannerLayout.dismissButton.setOnClickListener(this::onSkipButtonClick);
        binding.bannerLayout.closeButton.setOnClickListener(this::onCancelButtonClick);

        // Must be set before setupViews so the layout shows the list variant that
        // getExpandableList returns.
        binding.setIsPreLollipop(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP);
        setupViews();
        viewModel.initialize();
        viewModel.getPassengerListChangeEvent().observe(this, this::onPassengerListChanged);

        // The banner configured for "add_passenger_screen" is resolved through the App before it
        // is bound to the banner layout.
        BannerData mainBannerData = App.getInstance().getBanner("add_passenger_screen");
        BannerData banner = App.getInstance().resolveBannerData(mainBannerData);
        binding.bannerLayout.setBannerData(banner);

        // Applies pending binding values now, not on the next frame, so the first drawn frame
        // already has the view model and banner data.
        binding.executePendingBindings();

        // send analytics
        AnalyticsTracker.trackScreenView(App.getInstance().getSessionData(), App.getInstance().getAnalyticsProfile());
    }

    public void addFooterView() {
        ItemAddPassengerFooterBinding mFooter = ItemAddPassengerFooterBinding.inflate(getLayoutInflater());
        mFooter.setViewModel(viewModel);
        getExpandableList().addFooterView(mFooter.getRoot());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    protected Class<AddPassengerViewModel> getViewModelClass() {
        return AddPassengerViewModel.class;
    }

    /**
     * System back goes through handleBack, so previousScreen is set the same way as with the
     * toolbar buttons.
     */
    @Override
    public void onBackPressed() {
        handleBack("AddPassenger");
    }

    @Override
    protected void onDestroy() {
        AnalyticsManager.INSTANCE.onAddPassengerClosed();
        // The view model's active flag is cleared before super.onDestroy runs.
        viewModel.getActiveFlag().set(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar switches to white while paused and back to white smoke in onResume.
        setStatusBarColor(R.color.colorWhite);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(R.color.colorWhiteSmoke);
    }

}
