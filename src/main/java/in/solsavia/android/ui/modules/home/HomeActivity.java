/*
 * Hosts the app's main screen: five tab fragments (home, flight search, check-in, live flight
 * status, my bookings) are all added once in addFragments and then swapped by hide/show in
 * displaySelectedScreen, which keeps currentFragment pointing at the visible one. Requests to
 * switch tabs come from the bottom navigation, the drawer menu (NavAdapter callbacks), intent
 * extras (the e_data bundle, landingScreenId, landingScreen and boolean flags), notification
 * details published by HomeViewModel, and integer trigger events from that view model. initViews
 * builds the binding, fragments, drawer and toolbar, and must run before anything that touches
 * them. onResume registers a broadcast receiver that onPause unregisters. onCreate also starts an
 * in-app update check whose install listener is released in onDestroy.
 */
package in.solsavia.android.ui.modules.home;

import util.AppConfig;

import adapters.BindingAdapters;

import analytics.AnalyticsTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.HomeCallback;

import checkin.CheckInFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import common.AnalyticsManager;
import resource.AlertResult;

import in.solsavia.android.databinding.ActivityHomeBinding;
import in.solsavia.android.databinding.ContentHomeBinding;

import dialogs.AlertDialogFragment;

import flightstatus.FlightStatusFragment;
import flightstatus.LiveFlightStatusMapFragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookFlight.model.CitySelector;
import in.solsavia.android.data.local.bookFlight.model.FlightSearchInfoModel;
import in.solsavia.android.data.local.bookFlight.model.ItemsBookFlight;
import in.solsavia.android.data.local.bookFlight.model.PassengerCount;
import in.solsavia.android.data.local.fireBaseAnalytics.UserParams;
import in.solsavia.android.data.local.home.HamburgerItemsDataModel;
import in.solsavia.android.data.local.home.HamburgerMenuDataModel;
import in.solsavia.android.data.local.home.HamburgerMenuModel;
import in.solsavia.android.data.local.home.navigationDrawer.NavItemModel;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.local.user.model.updateProfile.response.EmailAddress;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.base.PermissionUtils;
import in.solsavia.android.ui.modules.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logger;

import mybookings.MyBookingsFragment;

import navigation.NavAdapter;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

import profile.AnalyticsProfile;

import search.RecentSearch;

import in.solsavia.android.ui.modules.home.SearchFlightFragment;

import session.SessionData;

import time.DateProvider;

import tracking.UserTracker;

import utils.AssetFileReader;
import utils.BookingConstants;
import util.DateUtils;
import utils.JsonUtils;
import utils.CollectionUtils;
import util.RecentSearches;
import util.StationUtils;
import util.StringUtils;
import util.StringResources;
import util.UserUtils;

import viewmodel.HomeViewModel;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeViewModel> implements NavAdapter.NavListener, HomeCallback {
    private BottomNavigationView bottomNavigationView;
    private ActivityHomeBinding binding;
    /**
     * Deep copies of the main drawer rows made by cloneNavItems; onDrawerClosed and onSubMenuBack
     * rebuild the adapter from this list, and onResume overwrites its header row at index 0.
     */
    private List<NavItemModel> navItems;
    /**
     * Replaced each time a sub-menu is shown or the main menu is restored; every instance gets
     * this activity as its listener.
     */
    private NavAdapter navAdapter;
    private HomeFragment homeFragment;
    private HomeViewModel homeViewModel;
    /**
     * Set by onNavItemExpanded and consumed once in onDrawerClosed, which then swaps the main menu
     * back in.
     */
    private boolean resetMenuOnClose;
    private Toolbar toolbar;
    private AppCompatImageView notificationIcon;
    private FragmentManager fragmentManager;
    /**
     * The fragment now visible in frame_parent_fragment; every tab switch hides this one before
     * showing the next, so it must always name an added fragment. addFragments starts it at
     * homeFragment.
     */
    private Fragment currentFragment;
    private SearchFlightFragment searchFlightFragment;
    private FlightStatusFragment flightStatusFragment;
    private LiveFlightStatusMapFragment liveFlightStatusFragment;
    private CheckInFragment checkInFragment;
    private MyBookingsFragment myBookingsFragment;
    private UserRequestManager userRequestManager;
    private AppBarLayout appBarLayout;
    private DrawerLayout drawerLayout;
    /**
     * True only between onSearchAgain and the next updateFlightSearchInfo; while it is false, a
     * multi-way search keeps its existing legs instead of taking the new single leg.
     */
    private boolean isFromRecentSearch;
    private NotificationReceiver notificationReceiver;
    /**
     * Read from the intent in initViews and onNewIntent; when it equals "book",
     * displaySelectedScreen(1) takes the deep-link path and updateFlightSearchInfo copies the
     * intent's promoCode.
     */
    private String landingScreenId;
    /**
     * Same role as landingScreenId but read from the "landingScreen" extra, which handleExtraData
     * may write, and handled by handleLandingScreen with its own set of screen names.
     */
    private String landingScreen;
    /**
     * Recomputed from the login state in initViews and onNewIntent; it decides the drawer header,
     * the My Bookings toolbar icon and whether onLoginClicked opens the login screen.
     */
    boolean isGuest = false;
    boolean isSocialLogin = false;
    /**
     * Rebuilt by updateUserDetails; onResume reuses it for the drawer header and the view model's
     * user details of signed-in members.
     */
    private String userName = "User Name";
    /**
     * Holds 1 only while the home tab is the selected one; a second tap on home in that state
     * scrolls the home fragment to the top. Starts at 1 because home is the first screen shown.
     */
    private int selectedTab = 1;
    /**
     * Overwritten by the "update_type" field of the "in_app_update" remote config; onAppUpdateInfo
     * compares it with "FLEXIBLE" to choose the update flow type.
     */
    private String updateType = "AppUpdateType.FLEXIBLE";
    /**
     * One-shot switch: when true, the next display of the home screen skips its screen-view event
     * and then resets it.
     */
    private boolean skipHomeAnalytics = false;
    /**
     * Kept together with installStateListener so a later registration can remove the earlier
     * listener and onDestroy can release the last one.
     */
    private AppUpdateManager installUpdateManager;
    private InstallStateUpdatedListener installStateListener;
    /**
     * Guards the notification-detail observer so repeated notification intents don't add a second
     * observer for the same event.
     */
    private boolean notificationDetailObserved = false;

    private void setAppBarExpanded(boolean expanded) {
        appBarLayout.setExpanded(expanded);
    }

    /**
     * Posted 1 s after initViews; the two observers are attached before loadHomeData so errors and
     * trigger events from that load reach the activity. The trigger event is also observed in
     * observeViewModel, so both observers receive each value.
     */
    private void observeErrors() {
        homeViewModel.getErrorEvent().observe(this, integer -> onErrorEvent(integer));
        homeViewModel.getTriggerEventToView().observe(this, integer -> onTabTriggerEvent(integer));
        homeViewModel.loadHomeData();
    }

    /**
     * Needs binding from initViews; it also assigns the toolbar field that setupDrawer passes to
     * the drawer toggle, so it must run first.
     */
    private void setupToolbar() {
        ContentHomeBinding contentHome = binding.contentHome;
        appBarLayout = contentHome.appBarLayout;
        contentHome.collapsingToolbar.setTitle(" ");
        setSupportActionBar(toolbar = binding.contentHome.toolbar);
        ContentHomeBinding content = binding.contentHome;
        notificationIcon = content.imageNotification;
        content.layoutNotification.setOnClickListener(view -> onNotificationIconClick(view));
        View titleView = binding.contentHome.viewTitle;
        // The offset listener shows the collapsed title only when the app bar is fully collapsed;
        // see onAppBarOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(titleView, layout, offset));
    }

    /**
     * Only install status 11 leads to the restart snackbar; every other state reported to the
     * listener is ignored.
     */
    private void onInstallStateUpdated(AppUpdateManager appUpdateManager, InstallState state) {
        if (state.installStatus() == 11) {
            showUpdateDownloadedSnackbar(appUpdateManager);
        }
    }

    /**
     * Refreshes the drawer header after a profile change: it finds the first row of type 0
     * (buildNavItems always adds the header first) and writes the person's first name into it. No
     * adapter, an empty list, no header row or an empty first name leave the menu unchanged.
     */
    private void updateUserNameInMenu() {
        NavAdapter adapter = navAdapter;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
            List<NavItemModel> items = navAdapter.getItems();
            NavItemModel headerItem = null;
            for (NavItemModel item : items) {
                if (item != null && item.getmType() == 0) {
                    headerItem = item;
                    break;
                }
            }
            if (headerItem != null) {
                UserRequestManager manager = userRequestManager;
                if (manager != null) {
                    String personFirstName = manager.getPersonFirstName();
                    if (!StringUtils.isEmpty(personFirstName)) {
                        headerItem.setmUserName(personFirstName);
                        navAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Runs when Play's update info arrives; only availability 2 starts a flow. The flow type is 0
     * when updateType equals "FLEXIBLE" exactly and 1 otherwise, with request code 516.
     */
    private void onAppUpdateInfo(AppUpdateManager appUpdateManager, AppUpdateInfo info) {
        if (info.updateAvailability() == 2) {
            try {
                appUpdateManager.startUpdateFlowForResult(info, StringUtils.isEqual("FLEXIBLE", updateType) ? 0 : 1, this, 516);
                // The listener is created only after the flow starts, so a SendIntentException
                // leaves the previously stored listener in place.
                InstallStateUpdatedListener listener = state -> onInstallStateUpdated(appUpdateManager, state);
                // Unregistering the earlier listener first keeps at most one install listener
                // registered from this activity.
                if (installUpdateManager != null && installStateListener != null) {
                    installUpdateManager.unregisterListener(installStateListener);
                }
                installUpdateManager = appUpdateManager;
                installStateListener = listener;
                appUpdateManager.registerListener(listener);
            } catch (IntentSender.SendIntentException e) {
                Log.d("HomeActivity", "checkAppUpdate: " + e.getMessage());
            }
        }
    }

    /**
     * Clears the application's launching flag 250 ms after markLaunching set it; a failure, such
     * as the application not being an App, is only logged.
     */
    private void resetLaunching() {
        try {
            ((App) getApplication()).setLaunching(false);
        } catch (Exception e) {
            Logger.log("HomeActivity", "" + e);
        }
    }

    /**
     * Fills the search fragment's FlightSearchInfoModel in place, or a new one when it has none,
     * with currency, legs, passenger counts, special fare, country and trip type, then hands it
     * back to the fragment. Nothing happens while searchFlightFragment is null. isFromRecentSearch
     * is always cleared here, so each recent-search fill affects one call only.
     */
    private void updateFlightSearchInfo(String currency, PassengerCount count, List<ItemsBookFlight> items,
            String specialFareCode, String countryCode, int tripType) {
        SearchFlightFragment fragment = searchFlightFragment;
        if (fragment != null) {
            FlightSearchInfoModel model = fragment.getViewModel().getFlightSearchInfo();
            if (model == null) {
                model = new FlightSearchInfoModel();
            } else if (!isFromRecentSearch && tripType == BookingConstants.TripType.MULTI_WAY.getValue()) {
                List<ItemsBookFlight> itemsBookFlights = model.getItemsBookFlights();
                if (!CollectionUtils.isEmpty(itemsBookFlights)) {
                    items = itemsBookFlights;
                }
            }
            model.setCurrency(currency);
            model.setItemsBookFlights(items);
            model.setAdultCount(count.getAdults());
            model.setSeniorCt(count.getSeniorCT());
            model.setChildCount(count.getChildren());
            model.setInfantCount(count.getInfant());
            model.setAdultExtraSeatCount(count.getAdultExtraSeat());
            model.setChildExtraSeatCount(count.getChildExtraSeat());
            model.setAdultTripleSeatCount(count.getAdultTripleExtraSeat());
            model.setChildTripleSeatCount(count.getChildTripleExtraSeat());
            model.setSeniorCtExtraSeat(count.getSeniorCtExtraSeat());
            model.setSeniorCtTripleSeat(count.getSeniorCtTripleSeat());
            model.setSpecialFareCode(specialFareCode);
            model.setCountryCode(countryCode);
            model.setTripType(BookingConstants.TripType.getTripType(tripType));
            // Both landing fields may hold "book"; either one copies the intent's promoCode, and
            // when both do the same value is written twice.
            if (!StringUtils.isEmpty(landingScreenId) && landingScreenId.equalsIgnoreCase("book")) {
                model.setPromoCode(getIntent().getStringExtra("promoCode"));
            }
            if (!StringUtils.isEmpty(landingScreen) && landingScreen.equalsIgnoreCase("book")) {
                model.setPromoCode(getIntent().getStringExtra("promoCode"));
            }
            isFromRecentSearch = false;
            searchFlightFragment.getViewModel().setTripType(BookingConstants.TripType.getTripType(tripType));
            searchFlightFragment.setFlightSearchInfo(model);
            // The totals sum across passenger kinds: 2 adults, 1 senior and 1 child give 4 seated
            // passengers; 1 adult extra seat plus 1 child extra seat give 2; triple seats are
            // summed the same way. Infants are not counted here, and the last argument is always
            // empty.
            searchFlightFragment.getViewModel()
                    .updatePassengerCount(count.getAdults() + count.getSeniorCT() + count.getChildren(),
                    count.getAdultExtraSeat() + count.getSeniorCtExtraSeat() + count.getChildExtraSeat(),
                    count.getAdultTripleExtraSeat() + count.getSeniorCtTripleSeat() + count.getChildTripleExtraSeat(),
                    "");
        }
    }

    // 8388611 is the start gravity of the drawer
    private void closeDrawer() {
        // binding is null until initViews assigns it, and this runs from a delayed handler, so the
        // check avoids touching an unbuilt layout.
        ActivityHomeBinding homeBinding = binding;
        if (homeBinding != null) {
            homeBinding.drawerLayout.closeDrawer(8388611);
        }
    }

    /**
     * The drawer toggle's own indicator is disabled in setupDrawer, so toolbar navigation clicks
     * arrive here and open or close the drawer on the start side.
     */
    private void onToolbarNavigationClick(View view) {
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611);
        } else {
            drawerLayout.openDrawer(8388611);
        }
    }

    /**
     * This and the next two methods share the process-wide App.silentNotificationChecked flag:
     * whichever posted check runs first calls checkSilentNotification, and later ones do nothing
     * because the shown code never clears the flag.
     */
    private void checkSilentNotificationForExtras() {
        if (!App.silentNotificationChecked) {
            App.silentNotificationChecked = true;
            homeViewModel.checkSilentNotification(this);
        }
    }

    private void checkSilentNotificationOnStart() {
        if (!App.silentNotificationChecked) {
            App.silentNotificationChecked = true;
            homeViewModel.checkSilentNotification(this);
        }
    }

    private void checkSilentNotificationOnNewIntent() {
        if (!App.silentNotificationChecked) {
            App.silentNotificationChecked = true;
            homeViewModel.checkSilentNotification(this);
        }
    }

    /**
     * Static so the snackbar action holds only the captured update manager; completeUpdate applies
     * the downloaded update.
     */
    private static void onRestartClick(AppUpdateManager appUpdateManager, View view) {
        appUpdateManager.completeUpdate();
    }

    /**
     * Routes a notification to a screen by the constant the detail derives from its URL, then
     * posts null so the event is not handled twice; the null guard makes that reset a no-op here.
     */
    private void onNotificationDetail(NotificationDetail detail) {
        if (detail != null) {
            String url = detail.getURL();
            handleNotificationRedirect(detail.getScreenRedirectedConst(url), url);
            homeViewModel.getNotificationDetailEvent().postValue(null);
        }
    }

    /**
     * Runs 100 ms after handleNotificationRedirect. The screen is shown before the detail is
     * cleared because displaySelectedScreen reads the detail to prefill the search, check-in PNR
     * or flight number; clearing it afterwards keeps later tab switches from reusing it.
     */
    private void onNotificationTabSelected(int tab) {
        selectBottomNavItem(tab);
        displaySelectedScreen(tab);
        if (tab == 2) {
            homeViewModel.onCheckInFromNotification();
        }
        homeViewModel.setNotificationDetail(null);
    }

    /**
     * Dispatches integer trigger events from the view model; each value matches at most one branch
     * and unmatched values are ignored.
     */
    private void onTriggerEvent(Integer event) {
        if (CollectionUtils.toInt(event) == BookingConstants.OPEN_BOOK_FLIGHT.intValue()) {
            selectBottomNavItem(1);
            displaySelectedScreen(1);
        } else if (CollectionUtils.toInt(event) == 512) {
            displaySelectedScreen(1);
            // Resetting to 0 keeps the stored value from replaying the search when the observers
            // are attached again; the 0 itself is delivered to both observers, and
            // onTabTriggerEvent ignores it.
            homeViewModel.getTriggerEventToView().setValue(0);
        } else if (CollectionUtils.toInt(event) == 515) {
            selectBottomNavItem(4);
            displaySelectedScreen(4);
        } else if (CollectionUtils.toInt(event) == 52) {
            // The home data refresh for value 52 only applies while the home fragment is the
            // visible one.
            Fragment fragment = currentFragment;
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).getHomeViewModel().refreshData();
            }
        } else if (CollectionUtils.toInt(event) == 9752) {
            if (drawerLayout.isDrawerOpen(8388611)) {
                drawerLayout.closeDrawer(8388611);
            } else {
                drawerLayout.openDrawer(8388611);
            }
        } else if (CollectionUtils.toInt(event) == BookingConstants.RELOAD_LANGUAGE.intValue()) {
            StringResources.reload();
        } else if (CollectionUtils.toInt(event) == 9753) {
            slideDown(binding.contentHome.bannerLayout.rootBanner);
        }
    }

    /**
     * Hides the collapsed title and flings the app bar behavior downward with a large velocity
     * before switching tabs, so the new tab starts with the app bar settling open. Book, check-in,
     * my bookings and status reset selectedTab to 0; home sets it to 1 after its check. Returning
     * true lets the tapped item show as selected.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        binding.contentHome.viewTitle.setVisibility(8);
        AppBarLayout.Behavior behavior =
                (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.onNestedFling(binding.contentHome.coordinatorLayout, appBarLayout, null, 0.0F, 10000.0F, true);
        }
        switch (item.getItemId()) {
            case R.id.book:
                setSelectedTab(0);
                setAppBarExpanded(true);
                displaySelectedScreen(1);
                break;
            case R.id.check_in:
                setSelectedTab(0);
                setAppBarExpanded(true);
                displaySelectedScreen(2);
                AnalyticsManager.INSTANCE.trackCheckIn();
                break;
            case R.id.home:
                // selectedTab is still 1 only when home was already the selected tab, so this
                // branch handles a repeat tap on home.
                if (selectedTab == 1) {
                    homeFragment.scrollToTop();
                    binding.contentHome.viewTitle.setVisibility(8);
                    setAppBarExpanded(true);
                }
                displaySelectedScreen(0);
                setSelectedTab(1);
                break;
            case R.id.my_booking:
                setSelectedTab(0);
                setAppBarExpanded(true);
                displaySelectedScreen(4);
                AnalyticsManager.INSTANCE.trackMyBookings();
                break;
            case R.id.status:
                setSelectedTab(0);
                setAppBarExpanded(true);
                displaySelectedScreen(3);
                AnalyticsManager.INSTANCE.trackFlightStatus();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only HomeViewModel.ERROR_SERVER shows an alert; its code -6 makes handleError call
     * loadHomeData again when the alert is answered.
     */
    private void onErrorEvent(Integer event) {
        if (event != null && event.intValue() == HomeViewModel.ERROR_SERVER) {
            showServerError();
        }
    }

    /**
     * Value 2 opens the check-in screen without changing the bottom-nav check mark; onTriggerEvent
     * receives the same value too.
     */
    private void onTabTriggerEvent(Integer event) {
        if (CollectionUtils.toInt(event) == 2) {
            displaySelectedScreen(2);
        }
    }

    /**
     * Also records "NotificationActivity" as the current screen on the App instance, which other
     * code may read for analytics.
     */
    private void onNotificationIconClick(View view) {
        navigator.openNotifications(0);
        AnalyticsTracker.logAction("Home:Notification");
        App.getInstance().setCurrentScreen("NotificationActivity");
    }

    /**
     * The offset is 0 when expanded and grows negative while collapsing. With a scroll range of
     * 300 px, offset -300 gives 0 and shows the title (showTitle 1), while offset -120 gives 180
     * and hides it (showTitle 2).
     */
    private void onAppBarOffsetChanged(View titleView, AppBarLayout layout, int offset) {
        if (layout.getTotalScrollRange() - Math.abs(offset) <= 0) {
            titleView.setVisibility(0);
            homeViewModel.getShowTitle().set(1);
        } else {
            titleView.setVisibility(8);
            homeViewModel.getShowTitle().set(2);
        }
        Fragment fragment = currentFragment;
        // Check-in and My Bookings never show this title, whatever the offset.
        if (fragment instanceof CheckInFragment || fragment instanceof MyBookingsFragment) {
            titleView.setVisibility(8);
        }
    }

    /**
     * Opens the search tab for a "book" landing. While the home fragment has no view binding yet,
     * the route and round-trip flag come from the intent extras; otherwise the first leg of the
     * current search model is reused, with the intent route used only when no legs exist. The
     * departure date is always today.
     */
    private void openBookFlightFromDeepLink() {
        setBookFlightToolbar();
        if (homeFragment.getBinding() == null) {
            String origin = getIntent().getStringExtra("origin");
            String destination = getIntent().getStringExtra("destination");
            getIntent().getStringExtra("flightDate");
            String isRoundTrip = getIntent().getStringExtra("isRoundTrip");
            getIntent().getStringExtra("promoCode");
            Logger.info("origin-destination", origin + ":" + destination);
            // isRoundTrip is converted with CollectionUtils.toInt and passed as the trip type
            // value; country and currency are fixed to "IN" and "INR" on this path.
            showSearchFlight(origin, StationUtils.getCityName(origin), destination, StationUtils.getCityName(destination),
                    CollectionUtils.toInt(isRoundTrip), "IN", "INR", DateProvider.today(), "");
        } else {
            FlightSearchInfoModel model = searchFlightFragment.getViewModel().getFlightSearchInfo();
            String currency;
            String specialFareCode;
            if (model != null) {
                currency = model.getCurrency();
                specialFareCode = model.getSpecialFareCode();
            } else {
                specialFareCode = "";
                currency = "INR";
            }
            // With no previous legs the trip type is reset to 0 and currency to "INR", even when
            // the model carries another currency.
            if (model == null || CollectionUtils.isEmpty(model.getItemsBookFlights())) {
                LocalDate.fromDateFields(DateUtils.parseDate(getIntent().getStringExtra("flightDate")));
                showSearchFlight(getIntent().getStringExtra("origin"), StationUtils.getCityName(getIntent().getStringExtra("origin")),
                        getIntent().getStringExtra("destination"), StationUtils.getCityName(getIntent().getStringExtra("destination")),
                        0, "IN", "INR", DateProvider.today(), "");
            } else {
                // Only the first leg of a multi-leg search is carried over; updateFlightSearchInfo
                // may then keep the full saved leg list for a multi-way search.
                ItemsBookFlight flight = model.getItemsBookFlights().get(0);
                showSearchFlight(flight.getSelectedCitySelector().getFromCityCode(),
                        flight.getSelectedCitySelector().getFromCityName(),
                        flight.getSelectedCitySelector().getToCityCode(),
                        flight.getSelectedCitySelector().getToCityName(), getSelectedTripType(), "IN", currency,
                        DateProvider.today(), specialFareCode);
            }
        }
    }

    /**
     * Same reuse logic as openBookFlightFromDeepLink, but when nothing is saved the search starts
     * from DEL/Delhi with an empty destination instead of intent extras.
     */
    private void openBookFlight() {
        setBookFlightToolbar();
        if (homeFragment.getBinding() == null) {
            showSearchFlight("DEL", "Delhi", "", "", 0, "IN", "INR", DateProvider.today(), "");
        } else {
            FlightSearchInfoModel model = searchFlightFragment.getViewModel().getFlightSearchInfo();
            String currency;
            String specialFareCode;
            if (model != null) {
                currency = model.getCurrency();
                specialFareCode = model.getSpecialFareCode();
            } else {
                currency = "INR";
                specialFareCode = "";
            }
            if (model == null || CollectionUtils.isEmpty(model.getItemsBookFlights())) {
                showSearchFlight("DEL", "Delhi", "", "", 0, "IN", "INR", DateProvider.today(), "");
            } else {
                ItemsBookFlight flight = model.getItemsBookFlights().get(0);
                showSearchFlight(flight.getSelectedCitySelector().getFromCityCode(),
                        flight.getSelectedCitySelector().getFromCityName(),
                        flight.getSelectedCitySelector().getToCityCode(),
                        flight.getSelectedCitySelector().getToCityName(), getSelectedTripType(), "IN", currency,
                        DateProvider.today(), specialFareCode);
            }
        }
    }

    /**
     * Re-checks the bottom-nav item that matches the visible fragment's type and updates the
     * toolbar through selectBottomNavItem; a fragment of any other type leaves the selection as it
     * is.
     */
    private void syncBottomNavSelection() {
        Fragment fragment = currentFragment;
        if (fragment instanceof HomeFragment) {
            selectBottomNavItem(0);
        } else if (fragment instanceof SearchFlightFragment) {
            selectBottomNavItem(1);
        } else if (fragment instanceof CheckInFragment) {
            selectBottomNavItem(2);
        } else if (fragment instanceof FlightStatusFragment) {
            selectBottomNavItem(3);
        } else if (fragment instanceof MyBookingsFragment) {
            selectBottomNavItem(4);
        }
    }

    /**
     * setToolbar's second argument is the tab index the toolbar state belongs to; the same indices
     * are used by displaySelectedScreen.
     */
    private void setCheckInToolbar() {
        setToolbar(-1, 2, StringResources.getString("checkInWithDash"));
    }

    private void setFlightStatusToolbar() {
        setToolbar(-1, 3, StringResources.getString("flightStatus"));
    }

    private void setHomeToolbar() {
        setToolbar(-1, 0, "");
    }

    /**
     * Guests get a different toolbar icon from signed-in users; only the drawable differs.
     */
    private void setMyBookingsToolbar() {
        if (isGuest) {
            setToolbar(R.drawable.bg, 4, StringResources.getString("myBookings"));
        } else {
            setToolbar(R.drawable.ic_expand_down_dark, 4, StringResources.getString("myBookings"));
        }
    }

    /**
     * The recent-search icon appears only when saved searches exist and the home trip type is not
     * multi-way; otherwise -1 is sent as the icon.
     */
    private void setBookFlightToolbar() {
        setToolbar(-1, 1, StringResources.getString("bookFlightwithSpace"));
        if (!CollectionUtils.isEmpty(RecentSearches.getAll()) && getSelectedTripType() != BookingConstants.TripType.MULTI_WAY.getValue()) {
            homeViewModel.setToolbarIcon(R.drawable.ic_recent_search);
        } else {
            homeViewModel.setToolbarIcon(-1);
        }
    }

    /**
     * Starting the view intent fails when no app can handle it; the exception is caught and a
     * localized snackbar is shown instead.
     */
    private void openPlayStore() {
        try {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=in.solsavia.android")));
        } catch (Exception e) {
            showSnackBar(StringResources.getString("messageNotRedirectingPlaystore"));
        }
    }

    private void openFeedback() {
        navigator.openWebView(AppConfig.getString("feedbackUrl"));
    }

    /**
     * Handles the "landingScreenId" extra 1 s after the intent arrives; ids are matched exactly
     * and unknown ids are ignored. The names differ from handleLandingScreen's ("checkin" vs
     * "Check_in"), so each extra must use its own vocabulary.
     */
    private void handleLandingScreenId(String screenId) {
        switch (screenId) {
            case "url":
                {
                    // The "url" id opens the intent's "URL" extra in the in-app web view and
                    // leaves the current tab as it is.
                    String url = getIntent().getStringExtra("URL");
                    navigator.openWebView(url);
                    break;
                }
            case "book":
                bottomNavigationView.setSelectedItemId(R.id.book);
                displaySelectedScreen(1);
                break;
            case "home":
                bottomNavigationView.setSelectedItemId(R.id.home);
                displaySelectedScreen(0);
                break;
            case "checkin":
                bottomNavigationView.setSelectedItemId(R.id.check_in);
                displaySelectedScreen(2);
                break;
            case "My Bookings":
                bottomNavigationView.setSelectedItemId(R.id.my_booking);
                displaySelectedScreen(4);
                break;
            case "flightStatus":
                bottomNavigationView.setSelectedItemId(R.id.status);
                displaySelectedScreen(3);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the search fragment and fills it with one leg built from the given route and departure
     * date (no return date). When the fragment has no passenger count yet, one adult and zero of
     * every other kind is used.
     */
    private void showSearchFlight(String originCode, String originName, String destinationCode, String destinationName,
            int tripType, String countryCode, String currency, LocalDate departureDate, String specialFareCode) {
        setNotificationIconVisibility(8);
        fragmentManager.beginTransaction().hide(currentFragment).show(searchFlightFragment).commit();
        PassengerCount count = searchFlightFragment.getPassengerCount();
        if (count == null) {
            count = new PassengerCount();
            count.setCounts(1, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }
        List<ItemsBookFlight> items = createFlightItems(tripType, originName, originCode, destinationName, destinationCode,
                departureDate, null);
        // currentFragment must change before updateFlightSearchInfo so later hide/show calls start
        // from the search fragment.
        currentFragment = searchFlightFragment;
        updateFlightSearchInfo(currency, count, items, specialFareCode, countryCode, tripType);
    }

    /**
     * Reads the nested "e_data" bundle; its boolean flags are tested in order and only the first
     * true one acts. A missing bundle or all-false flags do nothing.
     */
    private void handleExtraData(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle data = intent.getExtras().getBundle("e_data");
            if (data != null) {
                if (data.getBoolean("check_in_to_home", false)) {
                    bottomNavigationView.setSelectedItemId(R.id.check_in);
                    displaySelectedScreen(2);
                } else if (data.getBoolean("post_payment_to_home", false)) {
                    bottomNavigationView.setSelectedItemId(R.id.home);
                    displaySelectedScreen(0);
                } else if (data.getBoolean("is_from_login", false)) {
                    if (bottomNavigationView != null) {
                        bottomNavigationView.setSelectedItemId(R.id.home);
                        displaySelectedScreen(0);
                    }
                } else if (data.getBoolean("openBookFlight", false)) {
                    // The route (origin, destination) and booking_pnr go on as the extras the book tab's search reads (landing on "book").
                    intent.putExtras(data).putExtra("landingScreen", "book");
                    // The "landingScreen" field is only read from the intent after handleExtraData
                    // returns in initViews and onNewIntent, so the extra written above takes
                    // effect through the delayed handleLandingScreen("book") call.
                    bottomNavigationView.setSelectedItemId(R.id.book);
                    displaySelectedScreen(1);
                } else if (data.getBoolean("showFindBookingDialog", false)) {
                    // The find-booking dialog opens over the home tab, which is selected right
                    // after.
                    navigator.showFindBookingDialog();
                    if (bottomNavigationView != null) {
                        bottomNavigationView.setSelectedItemId(R.id.home);
                        displaySelectedScreen(0);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a saved search: station names come from the booking manager's code-to-name map
     * (null for an unknown code), the trip type string is mapped to its numeric value, and all ten
     * passenger counts are restored. Unlike showSearchFlight it never reuses the fragment's
     * current passenger count, and the country is always "IN".
     */
    private void showSearchFlightFromRecentSearch(RecentSearch search) {
        Map<String, String> stationCodeName = BookingRequestManager.getInstance().getStationCodeName();
        LocalDate departureDate = DateUtils.toLocalDate(search.getDepartureDate());
        LocalDate returnDate = DateUtils.toLocalDate(search.getReturnDate());
        String originCode = search.getOriginCode();
        String originName = stationCodeName.get(search.getOriginCode());
        String destinationCode = search.getDestinationCode();
        String destinationName = stationCodeName.get(search.getDestinationCode());
        int tripType = RecentSearches.getTripTypeValue(search.getTripType());
        String currency = search.getCurrency();
        int adults = search.getAdultCount();
        int seniorCitizens = search.getSeniorCitizenCount();
        int children = search.getChildCount();
        int infants = search.getInfantCount();
        int adultExtraSeats = search.getAdultExtraSeatCount();
        int childExtraSeats = search.getChildExtraSeatCount();
        int adultTripleSeats = search.getAdultTripleSeatCount();
        int childTripleSeats = search.getChildTripleSeatCount();
        int seniorCitizenExtraSeats = search.getSeniorCitizenExtraSeatCount();
        int seniorCitizenTripleSeats = search.getSeniorCitizenTripleSeatCount();
        setNotificationIconVisibility(8);
        fragmentManager.beginTransaction().hide(currentFragment).show(searchFlightFragment).commit();
        PassengerCount count = new PassengerCount();
        // setCounts takes adults, seniors, children, infants, adult extra, child extra, adult
        // triple, child triple, senior extra and senior triple seats, in that order.
        count.setCounts(adults, seniorCitizens, children, infants, adultExtraSeats, childExtraSeats, adultTripleSeats,
                childTripleSeats, seniorCitizenExtraSeats, seniorCitizenTripleSeats);
        List<ItemsBookFlight> items = createFlightItems(tripType, originName, originCode, destinationName, destinationCode,
                departureDate, returnDate);
        currentFragment = searchFlightFragment;
        updateFlightSearchInfo(currency, count, items, search.getSpecialFareCode(), "IN", tripType);
    }

    /**
     * Handles the "landingScreen" extra with its own exact names; unknown names are ignored.
     */
    private void handleLandingScreen(String screen) {
        switch (screen) {
            case "my_booking":
                bottomNavigationView.setSelectedItemId(R.id.my_booking);
                displaySelectedScreen(4);
                break;
            case "Home":
                bottomNavigationView.setSelectedItemId(R.id.home);
                displaySelectedScreen(0);
                break;
            case "book":
                bottomNavigationView.setSelectedItemId(R.id.book);
                displaySelectedScreen(1);
                break;
            case "flight_status":
                bottomNavigationView.setSelectedItemId(R.id.status);
                displaySelectedScreen(3);
                break;
            case "Check_in":
                bottomNavigationView.setSelectedItemId(R.id.check_in);
                displaySelectedScreen(2);
                break;
            default:
                break;
        }
    }

    /**
     * Passes 5, the same value onActivityResult checks as both request and result code before
     * re-running initViews.
     */
    private void openSixERewards() {
        navigator.openRewards(new Bundle(), 5);
    }

    /**
     * Only the first of these keys present in the extras acts. isFromPostPayment set to false does
     * nothing, while isFromUserProfile set to false still switches to the book tab.
     */
    private void handleIntentFlags(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("isFromPostPayment")) {
                if (intent.getBooleanExtra("isFromPostPayment", false)) {
                    bottomNavigationView.setSelectedItemId(R.id.status);
                    setFlightStatusToolbar();
                }
            } else if (intent.getExtras().containsKey("isFromUserProfile")) {
                if (intent.getBooleanExtra("isFromUserProfile", false)) {
                    bottomNavigationView.setSelectedItemId(R.id.my_booking);
                    setMyBookingsToolbar();
                } else {
                    bottomNavigationView.setSelectedItemId(R.id.book);
                    setBookFlightToolbar();
                }
            } else if (intent.getExtras().containsKey("enable_home_check_in")) {
                bottomNavigationView.setSelectedItemId(R.id.check_in);
                displaySelectedScreen(2);
            }
        }
    }

    /**
     * Asks for fine and coarse location only when fine location is missing; request code 1111 is
     * the one onRequestPermissionsResult checks.
     */
    private void requestLocationPermission() {
        if (!PermissionUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            PermissionUtils.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                    1111);
        }
    }

    private void showUpdateDownloadedSnackbar(AppUpdateManager appUpdateManager) {
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the restart action
        // is used or it is dismissed.
        Snackbar snackbar = Snackbar.make(binding.recyclerNavigation, "An update has just been downloaded.", -2);
        snackbar.setAction(StringResources.getString("restart"), view -> onRestartClick(appUpdateManager, view));
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorError));
        snackbar.show();
    }

    /**
     * onSearchAgain fills the search fragment and switches to it; the home item and screen are
     * then shown again with the home screen-view event suppressed, so the prepared search stays in
     * the hidden search fragment.
     */
    private void onRecentSearchClick(RecentSearch search) {
        onSearchAgain(search);
        selectBottomNavItem(0);
        skipHomeAnalytics = true;
        displaySelectedScreen(0);
    }

    /**
     * Builds the drawer rows: a header of type 0 chosen by login state, then for each config
     * section a divider of type 2 followed by its visible items as type 1 rows, then a type 4
     * footer. An item is skipped when its icon name is unknown, when a guest may not see it, or
     * when it is the language setting and the "EnableLanguage" preference is off. For example, a
     * section with three visible items, one of them with an unknown icon, adds a divider and two
     * rows.
     */
    private List<NavItemModel> buildNavItems() {
        HamburgerMenuModel menuModel = getHamburgerMenu();
        List<NavItemModel> list = new ArrayList<>();
        if (isGuest) {
            list.add(new NavItemModel(0, StringResources.getString("helloGuest"), StringResources.getString("loginSignup"), isGuest, isSocialLogin,
                    R.drawable.ic_logged_out_profile));
        } else if (isSocialLogin) {
            list.add(new NavItemModel(0, StringResources.getString("hello"), "User Name", isGuest, isSocialLogin, 0));
        } else {
            // Members see their first name and their total reward points from shared preferences;
            // getPersonInfo and its name must be non-null here.
            list.add(new NavItemModel(0, StringResources.getString("hello"), userRequestManager.getPersonInfo().getName().getFirst(),
                    isGuest, isSocialLogin, 0,
                    ""
                    + SharedPrefHandler.getInstance(getApplicationContext()).getTotalRewardsPoint("TotalRewardsPoint")));
        }
        for (HamburgerMenuDataModel section : menuModel.getSections()) {
            list.add(new NavItemModel(2));
            for (HamburgerItemsDataModel item : section.getSectionData()) {
                if (item.isVisible()) {
                    String titleName = item.getTitleName();
                    String imageName = item.getImageName();
                    // The config's "6erewrads" icon name is remapped to the drawable name
                    // getMenuIcon knows.
                    if (imageName.equalsIgnoreCase("6erewrads")) {
                        imageName = "six_e_reward_24_x_24";
                    }
                    int icon = getMenuIcon(imageName);
                    if (icon == -1) {
                        continue;
                    }
                    // Guests only see items flagged for them
                    if (isGuest && !item.isVisibleOnGuest()) {
                        continue;
                    }
                    if (titleName.equals("LanguageSetting")) {
                        if (SharedPrefHandler.getInstance(App.getInstance()).getLanguageEnable("EnableLanguage")) {
                            list.add(new NavItemModel(1, icon, StringResources.getString(titleName), item.isNew(), item.isMandatory()));
                        }
                        continue;
                    }
                    list.add(new NavItemModel(1, icon, StringResources.getString(titleName), item.isNew(), item.isMandatory()));
                }
            }
        }
        list.add(new NavItemModel("v 5.1.1(42177)" + (!StringUtils.isEqual("release", "release") ? " {debug}" : ""), 4,
                R.drawable.ic_indigo_logo_toolbar));
        // Logs only whether an FCM token is stored, never the token itself.
        Logger.log("HomeActivity", "fcmToken present: "
                + !StringUtils.isEmpty(SharedPrefHandler.getInstance(getApplicationContext()).getFcmToken("fcm_token")));
        return list;
    }

    /**
     * The view model parses the intent first; the one-time observer then routes every later
     * notification detail through onNotificationDetail.
     */
    private void handleNotificationIntent(Intent intent) {
        homeViewModel.handleNotificationIntent(intent);
        if (!notificationDetailObserved) {
            notificationDetailObserved = true;
            homeViewModel.getNotificationDetailEvent().observe(this, detail -> onNotificationDetail(detail));
        }
    }

    /**
     * Maps the tab indices 0 to 4 to their toolbar setups; any other index leaves the toolbar
     * unchanged.
     */
    private void updateToolbarForTab(int tab) {
        if (tab == 0) {
            setHomeToolbar();
        } else if (tab == 1) {
            setBookFlightToolbar();
        } else if (tab == 2) {
            setCheckInToolbar();
        } else if (tab == 3) {
            setFlightStatusToolbar();
        } else if (tab == 4) {
            setMyBookingsToolbar();
        }
    }

    /**
     * Screens 0 to 4 are tabs and are opened 100 ms later through onNotificationTabSelected. Among
     * the others, 5 lets the view model handle the URL, 10 opens a web page, 6 opens offers, 17
     * opens the search with the "MEDICAL" special fare, 206 opens the boarding pass, and any other
     * value is ignored.
     */
    private void handleNotificationRedirect(int screen, String url) {
        if (screen != 0 && screen != 3 && screen != 1 && screen != 2 && screen != 4) {
            if (screen == 5) {
                HomeViewModel model = homeViewModel;
                model.handleNotificationUrl(url, model.getNotificationDetail());
            } else if (screen == 10) {
                NotificationDetail detail = homeViewModel.getNotificationDetail();
                if (detail != null && !StringUtils.isEmpty(url)) {
                    // Category "extr_web" sends the URL to an external browser; any other category
                    // uses the in-app web view. Both paths need a detail and a non-empty URL.
                    if (!StringUtils.isEmpty(detail.getCategory()) && StringUtils.isEqual(detail.getCategory(), "extr_web")) {
                        openInBrowser(this, url);
                    } else {
                        navigator.openWebView(url);
                    }
                }
            } else if (screen == 6) {
                openProfile("Offers", "offersMbox");
                AnalyticsTracker.logAction("Home:WalletOfferViewAll");
            } else if (screen == 17) {
                selectBottomNavItem(1);
                displaySelectedScreen(17);
            } else if (screen == 206) {
                navigator.openBoardingPass(null);
                AnalyticsTracker.logAction("Home:" + StringResources.getString("boardingPass"));
            }
        } else {
            new Handler().postDelayed(() -> onNotificationTabSelected(screen), 100L);
        }
    }

    /**
     * Reads the update type from remote config JSON; a parse failure is only logged and leaves the
     * previous updateType. Update info is fetched asynchronously, and nothing happens when that
     * task fails.
     */
    private void checkAppUpdate() {
        String config = App.getInstance().getRemoteConfig().getString("in_app_update");
        try {
            updateType = new JSONObject(config).getString("update_type");
        } catch (JSONException e) {
            Log.d("HomeActivity", "checkAppUpdate: " + e.getMessage());
        }
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(App.getInstance());
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> onAppUpdateInfo(appUpdateManager, info));
    }

    private void observeViewModel() {
        // A recent-search event goes through onRecentSearchClick, while a search-again event calls
        // onSearchAgain directly and stays on the search tab.
        homeViewModel.getRecentSearchEvent().observe(this, search -> onRecentSearchClick(search));
        homeViewModel.getSearchAgainEvent().observe(this, this::onSearchAgain);
        homeViewModel.getTriggerEventToView().observe(this, event -> onTriggerEvent(event));
    }

    /**
     * Marks the application as launching and clears the flag 250 ms later on the main thread.
     */
    private void markLaunching() {
        ((App) getApplication()).setLaunching(true);
        new Handler().postDelayed(() -> resetLaunching(), 250L);
    }

    private void registerNotificationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("SILENT_NOTIFICATION");
        filter.addAction("NORMAL_NOTIFICATION");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. onPause
        // unregisters it unconditionally, and unregisterReceiver throws IllegalArgumentException
        // for a receiver that is not registered, so registration must stay paired with onResume.
        registerReceiver(notificationReceiver = new NotificationReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * setChecked only moves the check mark and does not run the bottom-nav listener, so callers
     * that need the screen to change also call displaySelectedScreen. Indices outside 0 to 4
     * change nothing, and a null view is ignored.
     */
    private void selectBottomNavItem(int index) {
        if (bottomNavigationView == null) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            if (i == index) {
                bottomNavigationView.getMenu().getItem(i).setChecked(true);
                updateToolbarForTab(i);
            }
        }
    }

    /**
     * Removes label padding and sets both label views to 12 in unit 1,
     * TypedValue.COMPLEX_UNIT_DIP, so labels keep one size whether selected or not and don't
     * follow the font scale. It depends on the menu view being child 0 and on Material's internal
     * label view ids.
     */
    private void adjustBottomNavLabels(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            View largeLabel = itemView.findViewById(R.id.navigation_bar_item_large_label_view);
            View smallLabel = itemView.findViewById(R.id.navigation_bar_item_small_label_view);
            if (largeLabel instanceof TextView) {
                largeLabel.setPadding(0, 0, 0, 0);
                ((TextView) largeLabel).setTextSize(1, 12.0F);
            }
            if (smallLabel instanceof TextView) {
                smallLabel.setPadding(0, 0, 0, 0);
                ((TextView) smallLabel).setTextSize(1, 12.0F);
            }
        }
    }

    /**
     * The item order set here (home, book, check-in, status, my bookings) matches the screen
     * indices used by displaySelectedScreen, selectBottomNavItem and syncBottomNavSelection;
     * reordering the menu breaks that mapping.
     */
    private void setBottomNavIcons() {
        Menu menu = bottomNavigationView.getMenu();
        menu.getItem(0).setIcon(AppCompatResources.getDrawable(this, R.drawable.bottom_navigation_menu_home_bg));
        menu.getItem(1).setIcon(AppCompatResources.getDrawable(this, R.drawable.bottom_navigation_menu_book_bg));
        menu.getItem(2).setIcon(AppCompatResources.getDrawable(this, R.drawable.bottom_navigation_menu_check_ins_bg));
        menu.getItem(3).setIcon(AppCompatResources.getDrawable(this, R.drawable.bottom_navigation_menu_status_bg));
        menu.getItem(4).setIcon(AppCompatResources.getDrawable(this, R.drawable.bottom_navigation_menu_my_booking_bg));
    }

    private void setBottomNavTitles() {
        Menu menu = bottomNavigationView.getMenu();
        menu.getItem(0).setTitle(StringResources.getString("home"));
        menu.getItem(1).setTitle(StringResources.getString("book"));
        menu.getItem(2).setTitle(StringResources.getString("checkInWithDash"));
        menu.getItem(3).setTitle(StringResources.getString("flightStatus"));
        menu.getItem(4).setTitle(StringResources.getString("myBookings"));
    }

    /**
     * Configures the drawer scrim and elevation and attaches a toggle whose built-in indicator is
     * disabled; toolbar navigation clicks are handled by onToolbarNavigationClick instead.
     */
    private void setupDrawer() {
        DrawerLayout layout = binding.drawerLayout;
        layout.setScrimColor(ContextCompat.getColor(this, R.color.opendDrawerBackground));
        layout.setDrawerElevation(1.0F);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, layout, toolbar, R.string.navigationDrawerOpen,
                R.string.navigationDrawerClose) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                // The adapter is refreshed on open only when the App reports a menu update.
                if (App.getInstance().isMenuUpdated()) {
                    HomeActivity.this.binding.recyclerNavigation.getAdapter().notifyDataSetChanged();
                }
            }

            // Restores the main menu after a sub-menu was shown
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if (HomeActivity.this.resetMenuOnClose) {
                    HomeActivity.this.resetMenuOnClose = false;
                    HomeActivity activity = HomeActivity.this;
                    // A fresh adapter is built on navItems because a sub-menu replaced both the
                    // adapter and its list.
                    activity.navAdapter = new NavAdapter(activity, activity.navItems, HomeActivity.this.userRequestManager.isLogined());
                    HomeActivity.this.navAdapter.setListener(HomeActivity.this);
                    HomeActivity.this.binding.recyclerNavigation.setAdapter(HomeActivity.this.navAdapter);
                }
            }
        };
        toggle.setDrawerIndicatorEnabled(false);
        layout.addDrawerListener(toggle);
        toggle.setDrawerSlideAnimationEnabled(false);
        toggle.setToolbarNavigationClickListener(view -> onToolbarNavigationClick(view));
        toggle.syncState();
    }

    /**
     * Slides the view down by its own height over 500 ms; fillAfter keeps it drawn at the end
     * position, while its layout bounds are left unchanged by the animation.
     */
    public static void slideDown(View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, view.getHeight());
        animation.setDuration(500L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Only social-login users get a remote profile image; other users keep the layout's image.
     */
    private void updateProfileImage() {
        if (isSocialLogin) {
            BindingAdapters.loadProfileImage(binding.contentHome.imageProfile, UserUtils.getProfileImageUrl());
        }
    }

    /**
     * Always returns a list with one leg; the multi-way flag is true only for the MULTI_WAY trip
     * type value. Note the argument order: names come before codes here, but CitySelector takes
     * each name before its code.
     */
    private List<ItemsBookFlight> createFlightItems(int tripType, String fromCityName, String fromCityCode, String toCityName,
            String toCityCode, LocalDate departureDate, LocalDate returnDate) {
        boolean isMultiWay = tripType == BookingConstants.TripType.MULTI_WAY.getValue();
        CitySelector selector = new CitySelector(fromCityName, fromCityCode, toCityName, toCityCode, false);
        ItemsBookFlight flight = new ItemsBookFlight(BookingConstants.TripType.getTripType(tripType), Boolean.valueOf(isMultiWay),
                selector, departureDate, returnDate);
        List<ItemsBookFlight> list = new ArrayList<>();
        list.add(flight);
        return list;
    }

    /**
     * Falls back to trip type 0 while the home fragment or its view model does not exist yet.
     */
    private int getSelectedTripType() {
        HomeFragment fragment = homeFragment;
        return fragment != null && fragment.getHomeViewModel() != null ? homeFragment.getHomeViewModel().getTripType() : 0;
    }

    /**
     * Uses navItems, so cloneNavItems must run first.
     */
    private void setupNavAdapter() {
        (navAdapter = new NavAdapter(this, navItems, userRequestManager.isLogined())).setListener(this);
        binding.recyclerNavigation.setAdapter(navAdapter);
    }

    private void showServerError() {
        // Code -6 is the value handleError answers by reloading the home data.
        showAlert(StringResources.getString("notReachingServer"), new AlertResult(StringResources.getString("notReachingServer"), -6));
    }

    /**
     * Loads the "home" banner, normalizes its text to a String ("" when null) and binds it; the
     * banner is visible only when it is active and the view model has it enabled. The other banner
     * methods below follow the same pattern with their own keys, and executePendingBindings
     * applies the change at once.
     */
    public void showHomeBanner() {
        viewModel.loadBanner("home");
        BannerData data = App.getInstance().getBanner("home");
        boolean isActive = data.getIsActive();
        if (isActive && viewModel.isBannerEnabled("home")) {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("home", true);
            binding.setBannerData(data);
        } else {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("home", false);
            binding.setBannerData(data);
        }
        binding.executePendingBindings();
    }

    /**
     * Opens the profile with no sub-screen and closes the drawer after the delay.
     */
    @Override
    public void onProfileClicked() {
        openProfile("", "offersMbox");
        closeDrawerDelayed();
    }

    public void showMyBookingBanner() {
        viewModel.loadBanner("myBookingTop");
        BannerData data = App.getInstance().getBanner("myBookingTop");
        boolean isActive = data.getIsActive();
        if (isActive && viewModel.isBannerEnabled("myBookingTop")) {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("myBookingTop", true);
            binding.setBannerData(data);
        } else {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("myBookingTop", false);
            binding.setBannerData(data);
        }
        binding.executePendingBindings();
    }

    /**
     * notificationIcon is assigned in setupToolbar, so this must not run earlier in initViews.
     */
    public void setNotificationIconVisibility(int visibility) {
        notificationIcon.setVisibility(visibility);
    }

    /**
     * Derives user type, login status and member type and pushes them to UserTracker, the
     * analytics profile (when one exists) and the session data. isGuest and userRequestManager
     * must be set before the call. User type is "New" when the intent carries "is_from_sign_up",
     * otherwise "Repeat" for a logged-in user, otherwise empty.
     */
    public void updateUserDetails() {
        isSocialLogin = UserUtils.isSocialLogin();
        String userType = getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("is_from_sign_up") ? "New" : userRequestManager.isLogined() ? "Repeat" : "";
        String loginStatus = "LoggedIn";
        String memberType = "Anonymous";
        String userId;
        if (isSocialLogin) {
            userId = SharedPrefHandler.getInstance(getApplicationContext()).getString("user_name");
            userName = "User Name";
            homeViewModel.setUserDetails("User Name", isGuest, isSocialLogin, R.mipmap.ic_launcher_round);
            // The "alerady_logged_in" preference, spelled as stored, makes the login-complete
            // event fire once per install for social and member logins.
            if (!SharedPrefHandler.getInstance(App.getInstance()).getBoolean("alerady_logged_in")) {
                AnalyticsTracker.trackEvent("iga.user.logincomplete", "Login/Registration");
            }
            UserTracker.getInstance().setLoginMethod("FB");
            SharedPrefHandler.getInstance(App.getInstance()).putBoolean("alerady_logged_in", true);
        } else if (isGuest) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                userId = user.getUid();
            } else {
                userId = "Anonymous";
            }
            // Guests are identified by their Firebase uid, or "Anonymous" when there is no
            // Firebase user.
            String guestName = userName = StringResources.getString("helloGuest");
            homeViewModel.setUserDetails(guestName, isGuest, isSocialLogin, R.drawable.ic_logged_out_profile);
            loginStatus = "Guest";
        } else {
            userId = SharedPrefHandler.getInstance(getApplicationContext()).getString("user_name");
            Person personInfo = userRequestManager.getPersonInfo();
            // Holds the full name, while buildNavItems shows only the first name; onResume later
            // writes this full name into the header.
            userName = personInfo.getName().getFirst() + " " + personInfo.getName().getLast();
            if (!CollectionUtils.isEmpty(personInfo.getEmailAddresses())) {
                // The first email address is cached under "user_email"; a person without addresses
                // leaves any earlier value.
                SharedPrefHandler.getInstance(this)
                        .putString("user_email", ((EmailAddress) personInfo.getEmailAddresses().get(0)).getEmail());
            }
            homeViewModel.setUserDetails(userName, isGuest, isSocialLogin, 0);
            if (!SharedPrefHandler.getInstance(App.getInstance()).getBoolean("alerady_logged_in")) {
                AnalyticsTracker.trackEvent("iga.user.logincomplete", "Login/Registration");
            }
            UserTracker.getInstance().setLoginMethod("OTP");
            SharedPrefHandler.getInstance(App.getInstance()).putBoolean("alerady_logged_in", true);
            memberType = "Member";
        }
        UserTracker.getInstance().setUserProperties(userId, loginStatus, userType, memberType);
        if (App.getInstance().getAnalyticsProfile() != null) {
            AnalyticsProfile profile = App.getInstance().getAnalyticsProfile();
            UserParams params = new UserParams();
            params.setLoggedInStatus(loginStatus);
            params.setMemberType(memberType);
            params.setUserId(userId);
            profile.setUserParams(params);
            App.getInstance().setAnalyticsProfile(profile);
        }
        SessionData sessionData = App.getInstance().getSessionData();
        sessionData.setUserId(userId);
        sessionData.setMemberType(memberType);
        sessionData.setLoginStatus(loginStatus);
        App.getInstance().setSessionData(sessionData);
    }

    /**
     * Builds the screen in an order that matters: view model before updateUserDetails, binding
     * before the banner and toolbar, fragmentManager before addFragments, addFragments before any
     * screen switch, setupToolbar before setupDrawer, and nav items before the adapter. Intent
     * extras are then handled directly, while landing screens, error observers and
     * silent-notification checks run 1 s later. onActivityResult may call it again.
     */
    @Override
    public void initViews() {
        super.initViews();
        markLaunching();
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        if (userRequestManager == null) {
            userRequestManager = UserRequestManager.getInstance();
        }
        Logger.log("Language", "" + StringResources.getString("continue"));
        requestLocationPermission();
        // isGuest must be set before updateUserDetails and buildNavItems, which both branch on it.
        isGuest = !userRequestManager.isLogined();
        updateUserDetails();
        SharedPrefHandler.getInstance(getApplicationContext()).putBoolean("first_time", false);
        (binding = DataBindingUtil.setContentView(this, R.layout.activity_home)).setViewModel(homeViewModel);
        showHomeBanner();
        binding.executePendingBindings();
        fragmentManager = getSupportFragmentManager();
        ActivityHomeBinding homeBinding = binding;
        drawerLayout = homeBinding.drawerLayout;
        bottomNavigationView = homeBinding.contentHome.bottomNavigation;
        setBottomNavIcons();
        setBottomNavTitles();
        bottomNavigationView.setItemIconTintList(null);
        addFragments();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerNavigation.setLayoutManager(manager);
        cloneNavItems(buildNavItems());
        setupNavAdapter();
        setupToolbar();
        setupDrawer();
        adjustBottomNavLabels(bottomNavigationView);
        setupBottomNavListener();
        new Handler().postDelayed(() -> observeErrors(), 1000L);
        // An e_data bundle with a notification id or deep-linked URL (and gray_app not "true") is
        // handled as a notification now; any other e_data only schedules the silent check. Without
        // e_data the home screen is shown explicitly.
        if (getIntent() != null && getIntent().hasExtra("e_data")) {
            Bundle extras = getIntent().getExtras();
            // getExtras can't be null after hasExtra returned true, so this only asserts it.
            Objects.requireNonNull(extras);
            Bundle data = extras.getBundle("e_data");
            if (data != null) {
                if (!StringUtils.isEqual(data.getString("gray_app"), "true") && (data.getString("ex_notification_id") != null
                        || data.getString("ex_deep_linked_url") != null)) {
                    handleNotificationIntent(getIntent());
                } else {
                    new Handler().postDelayed(() -> checkSilentNotificationForExtras(), 1000L);
                }
            }
        } else {
            new Handler().postDelayed(() -> checkSilentNotificationOnStart(), 1000L);
            displaySelectedScreen(0);
        }
        handleExtraData(getIntent());
        handleIntentFlags(getIntent());
        homeViewModel.loadNotifications();
        observeViewModel();
        syncBottomNavSelection();
        setupBannerSize();
        landingScreenId = getIntent().getStringExtra("landingScreenId");
        // Both landing lookups wait 1 s and read the fields when they run, so a later onNewIntent
        // that reassigns them changes what is handled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(HomeActivity.this.landingScreenId)) {
                    HomeActivity activity = HomeActivity.this;
                    activity.handleLandingScreenId(activity.landingScreenId);
                }
            }
        }, 1000L);
        landingScreen = getIntent().getStringExtra("landingScreen");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(HomeActivity.this.landingScreen)) {
                    HomeActivity activity = HomeActivity.this;
                    activity.handleLandingScreen(activity.landingScreen);
                }
            }
        }, 1000L);
    }

    @Override
    public void onSearchQuery(String query) {
        homeFragment.onSearch(query);
    }

    /**
     * Matches the row's name against localized strings in order; the first match acts and
     * unmatched names only close the drawer. For tab targets, setSelectedItemId runs the
     * bottom-nav listener, which switches the screen, and the toolbar call next to it then sets or
     * is overridden.
     */
    @Override
    public void onNavItemClicked(NavItemModel model) {
        if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("logout"))) {
            AlertDialogFragment.show(this, StringResources.getString("logout"), StringResources.getString("logoutAlertViewMessage"),
                    StringResources.getString("yesInSentenceCase"), StringResources.getString("cancel"),
                    new AlertDialogFragment.OnButtonClickListener() {
                @Override
                public void onPositiveClick() {
                    AnalyticsTracker.logAction("Home:" + StringResources.getString("logout"));
                    HomeActivity.this.navigator.logout();
                }

                @Override
                public void onNegativeClick() {}
            }, false);
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("bookFlightwithSpace"))) {
            bottomNavigationView.setSelectedItemId(R.id.book);
            setBookFlightToolbar();
            AnalyticsTracker.logAction("Home:" + StringResources.getString("bookFlightwithSpace"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("healthDeclarationHamberger"))) {
            navigator.openWebView(AppConfig.getString("healthDeclarationUrl"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("healthDeclarationHamberger"));
            AnalyticsManager.INSTANCE.trackHealthDeclaration();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("baggageTagHamberger"))) {
            navigator.openWebView(AppConfig.getString("baggageTagUrl"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("baggageTagHamberger"));
            AnalyticsManager.INSTANCE.trackBaggageTag();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("flightStatus"))) {
            bottomNavigationView.setSelectedItemId(R.id.status);
            setFlightStatusToolbar();
            AnalyticsTracker.logAction("Home:" + StringResources.getString("flightStatus"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("home"))) {
            bottomNavigationView.setSelectedItemId(R.id.home);
            setHomeToolbar();
            AnalyticsTracker.logAction("Home:" + StringResources.getString("home"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("editBooking"))) {
            navigator.openEditBooking(false);
            AnalyticsTracker.logAction("Home:" + StringResources.getString("editBooking"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("boardingPass"))) {
            navigator.openBoardingPass(null);
            AnalyticsTracker.logAction("Home:" + StringResources.getString("boardingPass"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("myBookings"))) {
            setMyBookingsToolbar();
            bottomNavigationView.setSelectedItemId(R.id.my_booking);
            AnalyticsTracker.logAction("Home:" + StringResources.getString("myBookings"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("checkInWithDash"))) {
            // The empty title set here is replaced when the listener run by setSelectedItemId
            // calls setCheckInToolbar.
            setToolbar(-1, 2, "");
            bottomNavigationView.setSelectedItemId(R.id.check_in);
            AnalyticsTracker.logAction("Home:" + StringResources.getString("checkInWithDash"));
            AnalyticsManager.INSTANCE.trackCheckIn();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("myProfile"))) {
            openProfile("", "offersMbox");
            AnalyticsTracker.logAction("Home:" + StringResources.getString("myProfile"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("flightSchedule"))) {
            navigator.openWebView(AppConfig.getString("flightSchedule"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("flightSchedule"));
            AnalyticsManager.INSTANCE.trackFlightSchedule();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("planBHamberger"))) {
            navigator.openWebView(AppConfig.getString("planBUrl"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("planBHamberger"));
            AnalyticsManager.INSTANCE.trackPlanB();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("offers"))) {
            openProfile("Offers", "offersMbox");
            AnalyticsTracker.logAction("Home:" + StringResources.getString("offers"));
            AnalyticsManager.INSTANCE.trackOffers();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("navAddonServices"))) {
            navigator.openWebView(AppConfig.getString("knowMoreAddons"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("navAddonServices"));
            AnalyticsManager.INSTANCE.trackAddonServices();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("6eTiffinAndSnacks"))) {
            navigator.openWebView(AppConfig.getString("knowMoreTiffin"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("6eTiffinAndSnacks"));
            AnalyticsManager.INSTANCE.trackTiffin();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("specialAssistance"))) {
            navigator.openWebView(AppConfig.getString("specialDisabilityAssistance"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("specialAssistance"));
            AnalyticsManager.INSTANCE.trackSpecialAssistance();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("weatherAdvisory"))) {
            navigator.openWebView(AppConfig.getString("https://www.airline.example/:languageCode:-in/information/flight-information.nhf.nb.html?linkNav=flight-information_footer"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("weatherAdvisory"));
            AnalyticsManager.INSTANCE.trackWeatherAdvisory();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("conditionsOfCarriage"))) {
            navigator.openWebView(AppConfig.getString("https://www.airline.example/:languageCode:-in/information/conditions-of-carriage.nhf.nb.html?linkNav=conditions-of-carriage_footer"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("conditionsOfCarriage"));
            AnalyticsManager.INSTANCE.trackConditionsOfCarriage();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("privacyPolicy"))) {
            navigator.openWebView(AppConfig.getString("privacyPolicy"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("privacyPolicy"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("navDestinations"))) {
            navigator.openWebView(AppConfig.getString("homeDestination"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("navDestinations"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("rateUsOnAppStore"))) {
            openPlayStore();
            AnalyticsTracker.logAction("Home:" + StringResources.getString("rateUsOnAppStore"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("submitFeedback"))) {
            openFeedback();
            AnalyticsTracker.logAction("Home:" + StringResources.getString("submitFeedback"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("updateContactDetails"))) {
            openProfile("update_contact_detail", "offersMbox");
            AnalyticsTracker.logAction(StringResources.getString("updateContactDetails"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("chatSupport"))) {
            // Prefers the "urlDottieChatBotSupport" config URL and falls back to
            // "urlDottieChatBot" when it is empty.
            if (!StringUtils.isEmpty(AppConfig.getString("urlDottieChatBotSupport"))) {
                navigator.openWebView(AppConfig.getString("urlDottieChatBotSupport"));
            } else {
                navigator.openWebView(AppConfig.getString("urlDottieChatBot"));
            }
            AnalyticsManager.INSTANCE.trackChatSupport();
            AnalyticsTracker.logAction(StringResources.getString("chatSupport"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("seeRouteMap"))) {
            navigator.openWebView(AppConfig.getString("https://www.airline.example/:languageCode:-in/information/route-map.nhf.nb.html"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("seeRouteMap"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("languageSetting"))) {
            navigator.openLanguageSettings();
            AnalyticsTracker.logAction("Home:" + StringResources.getString("languageSetting"));
            AnalyticsTracker.logAction("Home:" + getResources().getString(R.string.nav_route_map));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("sixERewards"))) {
            openSixERewards();
            AnalyticsTracker.logAction("Home:" + StringResources.getString("sixERewards"));
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("refundTracker"))) {
            navigator.openWebView(AppConfig.getString("https://www.airline.example/check-refund-status.html"));
        }
        // Every branch, matched or not, closes the drawer after 200 ms.
        closeDrawerDelayed();
    }

    public void openProfile(String screen, String mboxName) {
        homeViewModel.openProfile(screen, mboxName);
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    /**
     * Null searches are ignored. The flag is set before the search is shown so
     * updateFlightSearchInfo replaces even multi-way legs with the saved search.
     */
    public void onSearchAgain(RecentSearch search) {
        if (search == null) {
            return;
        }
        setBookFlightToolbar();
        isFromRecentSearch = true;
        selectBottomNavItem(1);
        showSearchFlightFromRecentSearch(search);
    }

    /**
     * Copies each row with clone so changes made through the adapter don't alter the saved main
     * menu. If a clone fails, the loop stops and navItems keeps only the rows copied so far.
     */
    public void cloneNavItems(List<NavItemModel> list) {
        navItems = new ArrayList<>(list.size());
        try {
            for (NavItemModel model : list) {
                navItems.add((NavItemModel) model.clone());
            }
        } catch (CloneNotSupportedException e) {
            Logger.log("HomeActivity", "cloneList: " + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code -1 is RESULT_OK. 200 refreshes the user details and the drawer header; 678
        // forces the current search to round trip; 5 with result 5 rebuilds the whole screen
        // through initViews.
        if (requestCode == 200 && resultCode == -1) {
            updateUserDetails();
            updateUserNameInMenu();
            binding.executePendingBindings();
        } else if (requestCode == 678 && resultCode == -1) {
            FlightSearchInfoModel model = searchFlightFragment.getViewModel().getFlightSearchInfo();
            BookingConstants.TripType tripType = BookingConstants.TripType.ROUND_TRIP;
            // Assumes the search fragment already holds a FlightSearchInfoModel.
            model.setTripType(tripType);
            searchFlightFragment.getViewModel().setTripTypeValue(tripType.getValue());
            searchFlightFragment.getViewModel().onTripTypeChanged(null, tripType.getValue(), true);
        } else if (requestCode == 5 && resultCode == 5) {
            initViews();
        }
    }

    /**
     * Back closes an open drawer first, then pops fragment back stack entries, then returns to the
     * home tab from any other tab, and exits only from home.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerVisible(8388611)) {
            drawerLayout.closeDrawer(8388611);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (!(currentFragment instanceof HomeFragment)) {
            selectBottomNavItem(0);
            displaySelectedScreen(0);
        } else {
            exitApp(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The update check runs on every creation of the activity, including recreation.
        checkAppUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls (landing fields, flags, user type) read the new
        // extras; the landing fields are reassigned, so an intent without them clears the previous
        // deep link.
        setIntent(intent);
        isGuest = !userRequestManager.isLogined();
        isSocialLogin = UserUtils.isSocialLogin();
        if (intent != null && intent.hasExtra("e_data")) {
            Bundle extras = intent.getExtras();
            Objects.requireNonNull(extras);
            Bundle data = extras.getBundle("e_data");
            if (data != null) {
                if (!StringUtils.isEqual(data.getString("gray_app"), "true") && (data.getString("ex_notification_id") != null
                        || data.getString("ex_deep_linked_url") != null)) {
                    handleNotificationIntent(intent);
                } else {
                    new Handler().postDelayed(() -> checkSilentNotificationOnNewIntent(), 1000L);
                }
            }
        }
        // The drawer is rebuilt because login state may have changed; isGuest and isSocialLogin
        // were refreshed first so buildNavItems picks the right header.
        cloneNavItems(buildNavItems());
        setupNavAdapter();
        updateUserDetails();
        updateUserNameInMenu();
        handleIntentFlags(intent);
        handleExtraData(intent);
        homeViewModel.loadNotifications();
        updateProfileImage();
        syncBottomNavSelection();
        landingScreenId = getIntent().getStringExtra("landingScreenId");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(HomeActivity.this.landingScreenId)) {
                    HomeActivity activity = HomeActivity.this;
                    activity.handleLandingScreenId(activity.landingScreenId);
                }
            }
        }, 1000L);
        landingScreen = getIntent().getStringExtra("landingScreen");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(HomeActivity.this.landingScreen)) {
                    HomeActivity activity = HomeActivity.this;
                    activity.handleLandingScreen(activity.landingScreen);
                }
            }
        }, 1000L);
        // Forces all of the view model's bindings to refresh and applies them at once.
        homeViewModel.notifyChange();
        binding.executePendingBindings();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the install listener registered in onAppUpdateInfo so the update manager no
        // longer calls back into this activity.
        if (installUpdateManager != null && installStateListener != null) {
            installUpdateManager.unregisterListener(installStateListener);
            installStateListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant result 0 is PERMISSION_GRANTED; granting is only logged, and denial does nothing.
        if (requestCode == 1111 && grantResults.length > 0 && grantResults[0] == 0) {
            Logger.log("HomeActivity", "onRequestPermissionsResult: permission granted.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flips actionOpened from false to true; a null or true value is left unchanged.
        if (((HomeViewModel) viewModel).getActionOpened().getValue() != null
                && !((HomeViewModel) viewModel).getActionOpened().getValue()) {
            ((HomeViewModel) viewModel).getActionOpened().setValue(Boolean.TRUE);
        }
        // Signed-in members get their header row replaced with userName; guests and social users
        // keep the header built by buildNavItems.
        if (!isGuest && !isSocialLogin) {
            closeDrawerDelayed();
            homeViewModel.setUserDetails(userName, isGuest, isSocialLogin, 0);
            if (navAdapter != null && !navItems.isEmpty()) {
                // The header is at index 0 because buildNavItems adds it first; the guard skips
                // this while the list is empty or no adapter exists.
                navItems.set(0, new NavItemModel(0, StringResources.getString("hello"), userName, isGuest, isSocialLogin, 0));
                navAdapter.notifyDataSetChanged();
            }
        }
        homeViewModel.setUnreadNotificationCount(UserRequestManager.getInstance().getUnreadNotificationCounts());
        // Registration happens on every resume and is undone by onPause, so the receiver is active
        // only while the activity is in the foreground.
        registerNotificationReceiver();
        HomeViewModel model = homeViewModel;
        if (model != null) {
            model.refreshOnResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Swaps the sub-menu adapter for a new one built on the saved main rows and scrolls to
     * position 3; an empty list leaves the sub-menu in place.
     */
    @Override
    public void onSubMenuBack() {
        if (!CollectionUtils.isEmpty(navItems)) {
            (navAdapter = new NavAdapter(this, navItems, userRequestManager.isLogined())).setListener(this);
            binding.recyclerNavigation.setAdapter(navAdapter);
            binding.recyclerNavigation.scrollToPosition(3);
        }
    }

    /**
     * Posts closeDrawer 200 ms later on the main looper.
     */
    public void closeDrawerDelayed() {
        new Handler().postDelayed(() -> closeDrawer(), 200L);
    }

    /**
     * The toolbar itself is bound to these view model values; nothing here touches the view
     * directly.
     */
    public void setToolbar(int icon, int tab, String title) {
        homeViewModel.setToolbarIcon(icon);
        homeViewModel.setSelectedTab(tab);
        homeViewModel.setToolbarTitle(title);
    }

    @Override
    public void handleError(AlertResult error) {
        // Code -6, from showServerError, reloads the home data and code -100 is swallowed; any
        // other code, including a null error, goes to the base handler.
        if (error != null && error.getCode() == -6) {
            homeViewModel.loadHomeData();
        } else if (error == null || error.getCode() != -100) {
            super.handleError(error);
        }
    }

    /**
     * Switches to screen index 0 to 4 or 17 by hiding currentFragment and showing the target, then
     * updates toolbar, banner and current screen name. Any other index shows home without toolbar,
     * banner or analytics. Exceptions are only logged, so a failure midway can leave the view and
     * currentFragment out of step.
     */
    public void displaySelectedScreen(int screen) {
        try {
            NotificationDetail detail = homeViewModel.getNotificationDetail();
            String userId = "";
            if (screen == 0) {
                setNotificationIconVisibility(0);
                setHomeToolbar();
                fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                HomeFragment fragment = homeFragment;
                currentFragment = fragment;
                if (fragment != null && fragment.getHomeViewModel() != null) {
                    homeFragment.getHomeViewModel().onScreenVisible();
                }
                setHomeToolbar();
                App.getInstance().setCurrentScreen("Home");
                if (!homeViewModel.isCoachMarkShown()) {
                    // Home and My Bookings set the coach-mark flag to false and check-in sets it
                    // to true, each only while the view model reports the coach mark as not shown.
                    homeViewModel.setShowCoachMark(false);
                }
                showHomeBanner();
                if (App.getInstance().getAnalyticsProfile() != null) {
                    userId = App.getInstance().getAnalyticsProfile().getUserParams().getUserId();
                }
                // The flag is reset after each home display, so one suppression covers one
                // display.
                if (!skipHomeAnalytics) {
                    AnalyticsTracker.trackScreenView(App.getInstance().getSessionData(), "Home", userId);
                }
                skipHomeAnalytics = false;
            } else if (screen == 1) {
                App.getInstance().getSessionData().setBookFlightStartTime(System.currentTimeMillis());
                // A "book" landing returns early through the deep-link path, skipping the banner
                // and the BookFlight screen-view event.
                if (!StringUtils.isEmpty(landingScreenId) && landingScreenId.equalsIgnoreCase("book")) {
                    openBookFlightFromDeepLink();
                    return;
                }
                if (!StringUtils.isEmpty(landingScreen) && landingScreen.equalsIgnoreCase("book")) {
                    openBookFlightFromDeepLink();
                    return;
                }
                // A notification detail prefills the search when both station codes map to names;
                // station codes are upper-cased for the lookup but passed as received.
                if (detail != null) {
                    Map<String, String> stationCodeName = BookingRequestManager.getInstance().getStationCodeName();
                    String departureName = !StringUtils.isEmpty(detail.getDepartureCode())
                            ? stationCodeName.get(StringUtils.toUpperCase(detail.getDepartureCode())) : null;
                    String arrivalName = !StringUtils.isEmpty(detail.getArrivalCode())
                            ? stationCodeName.get(StringUtils.toUpperCase(detail.getArrivalCode())) : null;
                    String bookingDate = detail.getBookingDate(detail.getURL());
                    LocalDate departureDate = DateProvider.today();
                    if (!StringUtils.isEmpty(bookingDate)) {
                        // Booking dates use the "dd-MMM-yyyy" pattern; a date in the past is
                        // raised to today and a future date is kept.
                        LocalDate parsedDate = LocalDate.parse(bookingDate, DateTimeFormat.forPattern("dd-MMM-yyyy"));
                        departureDate = parsedDate != null && parsedDate.isBefore(DateProvider.today()) ? DateProvider.today() : parsedDate;
                    }
                    if (!StringUtils.isEmpty(departureName) && !StringUtils.isEmpty(arrivalName)) {
                        showSearchFlight(detail.getDepartureCode(), departureName, detail.getArrivalCode(), arrivalName,
                                getSelectedTripType(), "IN", "INR", departureDate, "");
                    } else {
                        openBookFlight();
                    }
                } else {
                    openBookFlight();
                }
                showSearchFlightBanner();
                AnalyticsTracker.trackScreenView(App.getInstance().getSessionData(), "BookFlight",
                        App.getInstance().previousScreen);
            } else if (screen == 2) {
                setNotificationIconVisibility(8);
                // A notification supplies the PNR parsed from its URL (when the URL is not empty),
                // marks the check-in as coming from a notification and selects the fragment's tab
                // 1; otherwise the PNR is cleared.
                if (detail != null) {
                    if (!StringUtils.isEmpty(detail.getURL())) {
                        homeViewModel.setPnr(detail.getPnr(detail.getURL()));
                    }
                    checkInFragment.getViewModel().setPnr(homeViewModel.getPnr());
                    homeViewModel.setFromNotification(true);
                    checkInFragment.selectTab(1);
                } else {
                    homeViewModel.setPnr("");
                    homeViewModel.setFromNotification(false);
                }
                fragmentManager.beginTransaction().hide(currentFragment).show(checkInFragment).commit();
                currentFragment = checkInFragment;
                setCheckInToolbar();
                App.getInstance().setCurrentScreen("Check-in");
                if (!homeViewModel.isCoachMarkShown()) {
                    homeViewModel.setShowCoachMark(true);
                }
                showCheckInBanner();
            } else if (screen == 3) {
                setNotificationIconVisibility(8);
                if (detail != null) {
                    // The flight number goes to the flight status fragment nested in the live map
                    // fragment, which is the one actually shown.
                    flightStatusFragment.setFlightNumber(detail.getFlightNumber(detail.getURL()));
                }
                fragmentManager.beginTransaction().hide(currentFragment).show(liveFlightStatusFragment).commit();
                currentFragment = liveFlightStatusFragment;
                setFlightStatusToolbar();
                App.getInstance().setCurrentScreen("Flight Status");
                showFlightStatusBanner();
                // The live map view model gets the activity binding each time this tab is shown.
                liveFlightStatusFragment.getViewModel().setHomeBinding(binding);
            } else if (screen == 4) {
                setNotificationIconVisibility(8);
                fragmentManager.beginTransaction().hide(currentFragment).show(myBookingsFragment).commit();
                currentFragment = myBookingsFragment;
                setMyBookingsToolbar();
                App.getInstance().setCurrentScreen("My Bookings");
                if (!homeViewModel.isCoachMarkShown()) {
                    homeViewModel.setShowCoachMark(false);
                }
                showMyBookingBanner();
            } else if (screen == 17) {
                // Screen 17 opens the search with the "MEDICAL" special fare code and the default
                // DEL origin.
                showSearchFlight("DEL", "Delhi", "", "", 0, "IN", "INR", DateProvider.today(), "MEDICAL");
            } else {
                setNotificationIconVisibility(0);
                fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                currentFragment = homeFragment;
            }
        } catch (Exception e) {
            Logger.log("HomeActivity", " displaySelectedScreen: " + e);
        }
    }

    /**
     * Matches the localized contact-us and FAQ strings; other items only close the drawer.
     */
    @Override
    public void onHelpItemClicked(String item) {
        if (StringUtils.isEqual(item, StringResources.getString("contactUs"))) {
            navigator.openContactUs();
        } else if (StringUtils.isEqual(item, StringResources.getString("faq"))) {
            navigator.openFaq();
        }
        closeDrawerDelayed();
    }

    public void setupBottomNavListener() {
        // Every bottom-nav selection, including those triggered through setSelectedItemId, goes
        // through onBottomNavItemSelected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> onBottomNavItemSelected(item));
    }

    /**
     * A non-empty "hamburger_menu" remote config string overrides the bundled hamburger_menu.json
     * asset; a parse result of null becomes an empty model.
     */
    public HamburgerMenuModel getHamburgerMenu() {
        HamburgerMenuModel model;
        if (TextUtils.isEmpty(App.getInstance().getRemoteConfig().getString("hamburger_menu"))) {
            model = JsonUtils.fromJson(AssetFileReader.read(App.getInstance(), "hamburger_menu.json"), HamburgerMenuModel.class);
        } else {
            model = JsonUtils.fromJson(App.getInstance().getRemoteConfig().getString("hamburger_menu"), HamburgerMenuModel.class);
        }
        return model == null ? new HamburgerMenuModel() : model;
    }

    public void setupBannerSize() {
        // The banner height is the screen height minus the _306dp dimension: a 2000 px screen with
        // that dimension at 918 px gives 1082 px.
        int height = (int) (getScreenHeight() - getResources().getDimension(R.dimen._306dp));
        viewModel.setBannerDimensions(getScreenWidth(), height);
    }

    /**
     * Maps a config icon name to a drawable; unknown names return -1, which buildNavItems uses to
     * skip the row. "siteMapIcon" and "flightStatusGrey24X24" reuse another entry's drawable.
     */
    public int getMenuIcon(String imageName) {
        int icon = -1;
        switch (imageName) {
            case "ichealthDeclarationHamberger":
                icon = R.drawable.ichealthdeclarationhamberger;
                break;
            case "foodMenuGrey24X24":
                icon = R.drawable.foodmenugrey24x24;
                break;
            case "viewChangeBookinng":
                icon = R.drawable.viewchangebookinng;
                break;
            case "sendFeedbackGrey":
                icon = R.drawable.sendfeedbackgrey;
                break;
            case "icFlightScheduleGrey24X24":
                icon = R.drawable.icflightschedulegrey24x24;
                break;
            case "icbaggageTagHamberger":
                icon = R.drawable.icbaggagetaghamberger;
                break;
            case "icAddonsServicesGrey24X24":
                icon = R.drawable.icaddonsservicesgrey24x24;
                break;
            case "rateUsOnAppStore":
                icon = R.drawable.rateusonappstore;
                break;
            case "siteMapIcon":
            case "dottieChat":
                icon = R.drawable.dottiechat;
                break;
            case "icplanBHamberger":
            case "flightStatusGrey24X24":
                icon = R.drawable.icplanbhamberger;
                break;
            case "logoutGrey":
                icon = R.drawable.logoutgrey;
                break;
            case "destinationGrey24X24":
                icon = R.drawable.destinationgrey24x24;
                break;
            case "promotionsGrey":
                icon = R.drawable.promotionsgrey;
                break;
            case "icWeatherAdvisoryGrey24X24":
                icon = R.drawable.icweatheradvisorygrey24x24;
                break;
            case "myAccountSettings":
                icon = R.drawable.myaccountsettings;
                break;
            case "languageSettings":
                icon = R.drawable.languagesettings;
                break;
            case "refundTracker24x24":
                icon = R.drawable.refundtracker24x24;
                break;
            case "specialAssistanceGrey":
                icon = R.drawable.specialassistancegrey;
                break;
            case "updateContactDetailsGrey":
                icon = R.drawable.updatecontactdetailsgrey;
                break;
            case "icTabBarCheckin":
                icon = R.drawable.ictabbarcheckin;
                break;
            case "bookGrey24X24":
                icon = R.drawable.bookgrey24x24;
                break;
            case "boardingPassGrey24X24":
                icon = R.drawable.boardingpassgrey24x24;
                break;
            case "conditionsOfCarriageGrey24X24":
                icon = R.drawable.conditionsofcarriagegrey24x24;
                break;
            case "six_e_reward_24_x_24":
                icon = R.drawable.six_e_reward_24_x_24;
                break;
            case "privacyPolicyGrey24X24":
                icon = R.drawable.privacypolicygrey24x24;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * All five fragments are added to frame_parent_fragment up front with every one but home
     * hidden, so tab switches only hide and show and each fragment keeps its state. The commits
     * are asynchronous but run in order.
     */
    public void addFragments() {
        currentFragment = homeFragment = new HomeFragment();
        fragmentManager.beginTransaction().add(R.id.frame_parent_fragment, homeFragment, "HomeFragment").commit();
        searchFlightFragment = new SearchFlightFragment();
        fragmentManager.beginTransaction().add(R.id.frame_parent_fragment, searchFlightFragment, "SearchFlightFragment")
                .hide(searchFlightFragment).commit();
        liveFlightStatusFragment = new LiveFlightStatusMapFragment();
        // flightStatusFragment is taken from the live map fragment, so it is not added here on its
        // own.
        flightStatusFragment = liveFlightStatusFragment.getFlightStatusFragment();
        fragmentManager.beginTransaction().add(R.id.frame_parent_fragment, liveFlightStatusFragment, "LiveFlightStatusMapFragment")
                .hide(liveFlightStatusFragment).commit();
        checkInFragment = new CheckInFragment();
        fragmentManager.beginTransaction().add(R.id.frame_parent_fragment, checkInFragment, CheckInFragment.TAG)
                .hide(checkInFragment).commit();
        myBookingsFragment = new MyBookingsFragment();
        fragmentManager.beginTransaction().add(R.id.frame_parent_fragment, myBookingsFragment, "MyBookingsFragment")
                .hide(myBookingsFragment).commit();
        App.getInstance().setCurrentScreen("Home");
    }

    @Override
    public void onNavItemExpanded(NavItemModel model) {
        // Any expanded row arms the menu reset on close, including rows that only open a web page.
        resetMenuOnClose = true;
        if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("specialAssistance"))) {
            navigator.openWebView(AppConfig.getString("specialDisabilityAssistance"));
            AnalyticsTracker.logAction("Home:" + StringResources.getString("specialAssistance"));
            AnalyticsManager.INSTANCE.trackSpecialAssistance();
            closeDrawerDelayed();
        } else if (model.getmMenuName().equalsIgnoreCase(StringResources.getString("offers"))) {
            // Offers opens a sub-menu in place: a type 5 back row and two type 6 promotion rows,
            // with the drawer left open.
            ArrayList<NavItemModel> list = new ArrayList<>();
            list.add(new NavItemModel(5, R.drawable.ic_left_black, StringResources.getString("offers")));
            list.add(new NavItemModel(6, StringResources.getString("promotionsOne")));
            list.add(new NavItemModel(6, StringResources.getString("promotionsTwo")));
            (navAdapter = new NavAdapter(this, list, userRequestManager.isLogined())).setListener(this);
            binding.recyclerNavigation.setAdapter(navAdapter);
            AnalyticsTracker.logAction("Home:" + StringResources.getString("offers"));
        } else {
            closeDrawerDelayed();
        }
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * Only guests are sent to login; the extras ask that screen to show a close button and mark
     * the request as coming from home.
     */
    @Override
    public void onLoginClicked() {
        if (isGuest) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("show_close", true);
            intent.putExtra("extra_fromHome", true);
            startActivity(intent);
            closeDrawerDelayed();
        }
    }

    /**
     * Same banner pattern as showHomeBanner, for the "searchFlight" key.
     */
    public void showSearchFlightBanner() {
        viewModel.loadBanner("searchFlight");
        BannerData data = App.getInstance().getBanner("searchFlight");
        boolean isActive = data.getIsActive();
        if (isActive && viewModel.isBannerEnabled("searchFlight")) {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("searchFlight", true);
            binding.setBannerData(data);
        } else {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("searchFlight", false);
            binding.setBannerData(data);
        }
        binding.executePendingBindings();
    }

    /**
     * Same banner pattern for the "checkinHome" key.
     */
    public void showCheckInBanner() {
        viewModel.loadBanner("checkinHome");
        BannerData data = App.getInstance().getBanner("checkinHome");
        boolean isActive = data.getIsActive();
        if (isActive && viewModel.isBannerEnabled("checkinHome")) {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("checkinHome", true);
            binding.setBannerData(data);
        } else {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("checkinHome", false);
            binding.setBannerData(data);
        }
        binding.executePendingBindings();
    }

    public void setSelectedBottomNavItem(int itemId) {
        // Runs the bottom-nav listener, so the matching screen is shown as well.
        bottomNavigationView.setSelectedItemId(itemId);
    }

    /**
     * Same banner pattern for the "flightStatus" key.
     */
    public void showFlightStatusBanner() {
        viewModel.loadBanner("flightStatus");
        BannerData data = App.getInstance().getBanner("flightStatus");
        boolean isActive = data.getIsActive();
        if (isActive && viewModel.isBannerEnabled("flightStatus")) {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("flightStatus", true);
            binding.setBannerData(data);
        } else {
            data.setText(data.getText() != null ? data.getText().toString() : "");
            viewModel.setBannerVisible("flightStatus", false);
            binding.setBannerData(data);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onNavItemSelected(NavItemModel model) {}

    /**
     * Handles the two actions registered in registerNotificationReceiver. A silent notification
     * calls the view model's check directly, ignoring the App-level flag used by the delayed
     * checks, and a normal one refreshes the unread count.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The intent filter matches only named actions, so a delivered intent always has one;
            // requireNonNull just asserts it.
            Objects.requireNonNull(action);
            if (action.equalsIgnoreCase("SILENT_NOTIFICATION")) {
                HomeActivity.this.homeViewModel.checkSilentNotification(HomeActivity.this);
            } else {
                String normalAction = intent.getAction();
                Objects.requireNonNull(normalAction);
                if (normalAction.equalsIgnoreCase("NORMAL_NOTIFICATION")) {
                    HomeActivity.this.homeViewModel.setUnreadNotificationCount(
                            UserRequestManager.getInstance().getUnreadNotificationCounts());
                }
            }
        }
    }
}
