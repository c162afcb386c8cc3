package in.solsavia.android;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.miterix.UpshotApplication;

import io.realm.Realm;

import common.KeyValue;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import profile.AnalyticsProfile;
import session.SessionData;
import utils.JsonUtils;

import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The running Application (MainApplication extends it): App.getInstance() returns it; app-wide state lives here. */
public class App extends UpshotApplication {
    private static App instance;
    /** Set once Home has looked for a silent push notification in this process. */
    public static boolean silentNotificationChecked;

    private String currentScreen = "";
    private String currencyCode = "INR";
    private String languageCode = "en";
    private String lastSearchQuery;
    private boolean clearSearchHistory;
    /** The screen the user came from, for analytics. */
    public String previousScreen;
    private final MutableLiveData<Boolean> finishLoginEvent = new MutableLiveData<>();
    private boolean launching;
    private boolean menuUpdated;
    private SessionData sessionData = new SessionData();
    private AnalyticsProfile analyticsProfile;
    private String orderId;
    /** The current payment's analytics. */
    private tracking.AppAnalytics appAnalytics = new tracking.AppAnalytics();
    /** The UPI app package the user picked to pay with (null once the payment screen took it). */
    private final MutableLiveData<String> upiPackageLiveData = new MutableLiveData<>();

    public App() {
        instance = this;
    }

    /** The app's stores (data.local.store) open Realm files, which need Realm started first. */
    @Override
    public void onCreate() {
        Realm.init(this);
        super.onCreate();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public void setCurrentScreen(String screen) {
        currentScreen = screen;
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String code) {
        currencyCode = code;
    }

    public String getCurrencySymbol() {
        return Currency.getInstance(currencyCode).getSymbol(new Locale("en", "IN"));
    }

    public MutableLiveData<String> getUpiPackageLiveData() {
        return upiPackageLiveData;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String code) {
        languageCode = code;
    }

    /** The last flight search (request JSON) and whether the user cleared the search history. */
    public void setLastSearchQuery(String request) {
        lastSearchQuery = request;
    }

    public void setClearSearchHistory(boolean clear) {
        clearSearchHistory = clear;
    }

    /** True once a login or registration has finished: the login screens still open close themselves. */
    public MutableLiveData<Boolean> getFinishLoginEvent() {
        return finishLoginEvent;
    }

    /** Whether a user is signed in: the token of a validated OTP or a registration is stored. */
    public boolean isLoggedIn() {
        return !android.text.TextUtils.isEmpty(SharedPrefHandler.getInstance(this).getString(SharedPrefHandler.STR_TOKEN));
    }

    /** Set while Home starts an update flow of the store. */
    public void setLaunching(boolean launching) {
        this.launching = launching;
    }

    /** Whether a push said the drawer menu (hamburger_menu) changed; the drawer then redraws. */
    public boolean isMenuUpdated() {
        return menuUpdated;
    }

    /** A push named remote settings that changed: they are fetched again. */
    public void updateRemoteConfig(List<KeyValue<String, String>> changed) {
        if (changed == null) return;
        for (KeyValue<String, String> item : changed) {
            if ("hamburger_menu".equals(item.getKey())) menuUpdated = true;
        }
        getRemoteConfig().fetchAndActivate();
    }

    /** The promotional banner of a screen (remote setting promotional_banner, by screen key); an inactive one when absent. */
    public BannerData getBanner(String key) {
        Map<String, Object> all = JsonUtils.jsonToMap(getRemoteConfig().getString("promotional_banner"));
        BannerData data = all == null || all.get(key) == null ? null : JsonUtils.fromJson(JsonUtils.toJson(all.get(key)), BannerData.class);
        return data != null ? data : new BannerData(false);
    }

    /** The banner to show: an inactive one when data is missing or not active. */
    public BannerData resolveBannerData(BannerData data) {
        return data != null && data.getIsActive() ? data : new BannerData(false);
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    public void setSessionData(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    public AnalyticsProfile getAnalyticsProfile() {
        return analyticsProfile;
    }

    public void setAnalyticsProfile(AnalyticsProfile profile) {
        analyticsProfile = profile;
    }

    public tracking.AppAnalytics getAppAnalytics() { return appAnalytics; }
    public void setAppAnalytics(tracking.AppAnalytics analytics) { appAnalytics = analytics; }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** The booking flow (new booking, modification, check-in) the analytics events name. */
    public String flowType;
    private session.BookingSession bookingSession = new session.BookingSession();
    private tracking.BookingEvent bookingEvent = new tracking.BookingEvent();
    private profile.UserProfile userProfile = new profile.UserProfile();
    private final List<String> selectedAddOns = new java.util.ArrayList<>();

    public session.BookingSession getBookingSession() {
        return bookingSession;
    }

    public void setBookingSession(session.BookingSession session) {
        bookingSession = session;
    }

    public tracking.BookingEvent getBookingEvent() {
        return bookingEvent;
    }

    public void setBookingEvent(tracking.BookingEvent event) {
        bookingEvent = event;
    }

    public profile.UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(profile.UserProfile profile) {
        userProfile = profile;
    }

    /** The add-ons picked for the booking being paid. */
    public List<String> getSelectedAddOns() {
        return selectedAddOns;
    }
}
