/*
 * Backs the Home screen and its toolbar binding. The title, user-details and unread-count setters
 * call notifyChange so the bound layout rebinds, the other setters only store, and one-off
 * outcomes go out through the LiveData fields. Home sections come through the base class's execute
 * and land in homeData, or any failure becomes ERROR_SERVER on errorEvent. Push handling runs in
 * order: handleNotificationIntent posts the detail Home was opened for, and
 * onCheckInFromNotification later posts null once the check-in tab has used it. Both screens it
 * starts, the web page and the profile, are named by class and started from the application
 * context.
 */
package viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import common.SingleLiveEvent;
import dialogs.AlertDialogFragment;
import in.solsavia.android.App;
import in.solsavia.android.data.local.home.HomeSectionModel;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.data.remote.uiMetadata.repo.UIMetadataRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.databinding.ActivityHomeBinding;
import in.solsavia.android.ui.base.BaseViewModel;
import search.RecentSearch;
import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Home's state: the toolbar (title, icon, tab), the user in the drawer, the unread pushes, the banners shown, the push or
 * deep link Home was opened for, and the home sections (UI metadata "home"; error event 99 when they cannot be had).
 */
public class HomeViewModel extends BaseViewModel implements ActivityHomeBinding.Toolbar {
    /**
     * The only code errorEvent carries; loadHomeData posts it for every failure, whatever the
     * error was.
     */
    public static final int ERROR_SERVER = 99;
    private final MutableLiveData<Integer> errorEvent = new MutableLiveData<>();
    private final MutableLiveData<NotificationDetail> notificationDetailEvent = new MutableLiveData<>();
    private final SingleLiveEvent<RecentSearch> recentSearchEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<RecentSearch> searchAgainEvent = new SingleLiveEvent<>();
    private final MutableLiveData<HomeSectionModel> homeData = new MutableLiveData<>();
    private final ObservableInt showTitle = new ObservableInt();
    private final MutableLiveData<Boolean> actionOpened = new MutableLiveData<>();
    /**
     * Per screen key: true while its banner may show, false once it is closed; a key never loaded
     * reads as hidden.
     */
    private final Map<String, Boolean> bannersVisible = new HashMap<>();
    private NotificationDetail notificationDetail;
    private String toolbarTitle = "";
    private int toolbarIcon = -1;
    private int selectedTab;
    private String userName;
    private boolean guest, socialLogin, fromNotification, coachMarkShown;
    private int profileIcon, unreadNotificationCount, tripType, bannerWidth, bannerHeight;
    private String pnr = "";

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public MutableLiveData<Integer> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<NotificationDetail> getNotificationDetailEvent() {
        return notificationDetailEvent;
    }

    public SingleLiveEvent<RecentSearch> getRecentSearchEvent() {
        return recentSearchEvent;
    }

    public SingleLiveEvent<RecentSearch> getSearchAgainEvent() {
        return searchAgainEvent;
    }

    /** Whether the user left Home for another screen from it. */
    public MutableLiveData<Boolean> getActionOpened() {
        return actionOpened;
    }

    public MutableLiveData<HomeSectionModel> getHomeData() {
        return homeData;
    }

    /** 1: the big title shows, 2: the toolbar's. */
    public ObservableInt getShowTitle() {
        return showTitle;
    }

    public void loadHomeData() {
        // Requests the "home" UI metadata; a result replaces homeData's value, and any error is
        // reduced to ERROR_SERVER, so observers cannot tell one failure from another.
        execute(false, false, UIMetadataRequestManager.getInstance().getData("home"), homeData::setValue,
                error -> errorEvent.setValue(ERROR_SERVER));
    }

    public void refreshData() {
        // A plain reload: homeData keeps the old sections until a result replaces them, and keeps
        // them on failure.
        loadHomeData();
    }

    /** Home's tab shows again: its sections are redrawn. */
    public void onScreenVisible() {
        notifyChange();
    }

    public void refreshOnResume() {
        // Resuming only refreshes the unread count; the home sections are not requested again.
        loadNotifications();
    }

    public void loadNotifications() {
        setUnreadNotificationCount(UserRequestManager.getInstance().getUnreadNotificationCounts());
    }

    /** Home opened for a push (e_data: ex_notification_id) or a deep link (ex_deep_linked_url): its detail is posted. */
    public void handleNotificationIntent(Intent intent) {
        Bundle data = intent.getBundleExtra("e_data");
        // An intent with no e_data bundle posts nothing, so notificationDetailEvent keeps whatever
        // value it had.
        if (data == null) return;
        NotificationDetail detail = null;
        // A notification id wins over a deep link when both are present; with neither, detail
        // stays null, and null is still stored and posted, clearing any earlier detail.
        if (!StringUtils.isEmpty(data.getString("ex_notification_id"))) {
            detail = UserRequestManager.getInstance().getNotificationById(data.getString("ex_notification_id"));
        } else if (!StringUtils.isEmpty(data.getString("ex_deep_linked_url"))) {
            detail = new NotificationDetail();
            detail.setURL(data.getString("ex_deep_linked_url"));
        }
        // Stored before it is posted, so an observer that calls getNotificationDetail sees the
        // same detail.
        setNotificationDetail(detail);
        notificationDetailEvent.setValue(detail);
    }

    /** A push's link that names no tab opens as a web page. */
    public void handleNotificationUrl(String url, NotificationDetail detail) {
        if (StringUtils.isEmpty(url)) return;
        Bundle extras = new Bundle();
        extras.putString("weburl", url);
        // Without a detail, the web page gets an empty title rather than none.
        extras.putString("title", detail != null ? detail.getTitle() : "");
        // The application context is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start a screen from one.
        getApplication().startActivity(new Intent().setClassName(getApplication(), "in.solsavia.android.ui.modules.weburl.WebActivity")
                .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The latest push, if a silent (gray) one the user has not read, is shown as an alert and marked read. */
    public void checkSilentNotification(FragmentActivity host) {
        NotificationDetail last = UserRequestManager.getInstance().getLastNotification();
        // An alert needs all four: the push exists, is unread, has grayVersion exactly "true" and
        // has a non-empty title; a grayVersion of "false" or null returns at once.
        if (last == null || last.isReadStatus() || !"true".equals(last.getGrayVersion()) || StringUtils.isEmpty(last.getTitle())) return;
        // Marked read before the dialog shows, so it counts as read however the user closes the
        // dialog.
        UserRequestManager.getInstance().setNotificationRead();
        new AlertDialogFragment().showInfoDialog(host, last.getTitle(), last.getMessage(), host.getString(android.R.string.ok), true);
    }

    /** The check-in tab was opened for a push: the push is used up. */
    public void onCheckInFromNotification() {
        fromNotification = true;
        // LiveData hands a new observer its last value, so replacing the detail with null keeps a
        // screen that observes again from routing the same push twice; the stored
        // notificationDetail is left unchanged.
        notificationDetailEvent.setValue(null);
    }

    public NotificationDetail getNotificationDetail() {
        return notificationDetail;
    }

    public void setNotificationDetail(NotificationDetail notificationDetail) {
        this.notificationDetail = notificationDetail;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        notifyChange();
    }

    public int getToolbarIcon() {
        return toolbarIcon;
    }

    /** -1: no icon. */
    public void setToolbarIcon(int toolbarIcon) {
        // Unlike the title, the icon is stored without notifyChange; the binding picks it up at
        // the next change notification.
        this.toolbarIcon = toolbarIcon;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void setUserDetails(String userName, boolean guest, boolean socialLogin, int profileIcon) {
        this.userName = userName;
        this.guest = guest;
        this.socialLogin = socialLogin;
        this.profileIcon = profileIcon;
        // One notifyChange covers all four user fields, so the drawer rebinds once per call.
        notifyChange();
    }

    public String getUserName() {
        return userName;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setUnreadNotificationCount(int count) {
        unreadNotificationCount = count;
        notifyChange();
    }

    /** The profile screen, opened on screen ("Offers" …; "" for the profile) with the offers box mboxName. */
    public void openProfile(String screen, String mboxName) {
        App.getInstance().previousScreen = "Home";
        Bundle data = new Bundle();
        // The extras ride in a bundle under e_data, the same key handleNotificationIntent reads
        // from its intent.
        data.putString("ex_open_from", screen);
        data.putString("mBoxName", mboxName);
        getApplication().startActivity(new Intent().setClassName(getApplication(), "in.solsavia.android.ui.modules.userProfile.UserProfileActivity")
                .putExtra("e_data", data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean isCoachMarkShown() {
        return coachMarkShown;
    }

    public void setShowCoachMark(boolean shown) {
        coachMarkShown = shown;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    /** The banner of a screen key is read again from the settings; it shows until closed. */
    public void loadBanner(String key) {
        // putIfAbsent leaves a known key alone, so a closed banner stays closed: loadBanner("a")
        // stores true, setBannerVisible("a", false) hides it, and a later loadBanner("a") keeps
        // false.
        bannersVisible.putIfAbsent(key, true);
    }

    public boolean isBannerEnabled(String key) {
        // A key never loaded gives null, which Boolean.TRUE.equals turns into false.
        return Boolean.TRUE.equals(bannersVisible.get(key));
    }

    public void setBannerVisible(String key, boolean visible) {
        bannersVisible.put(key, visible);
    }

    public void setBannerDimensions(int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
    }

    public int getTripType() {
        return tripType;
    }
}
