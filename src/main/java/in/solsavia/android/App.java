package in.solsavia.android;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.miterix.UpshotApplication;

import java.util.Currency;
import java.util.Locale;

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

    public App() {
        instance = this;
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
}
