package util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Currency;
import java.util.Locale;

import in.solsavia.android.data.local.home.AppUiConfig;

/** The app's settings from remote config. */
public final class AppConfig {

    /** Remote config key of the app UI settings (a JSON object). */
    public static final String KEY_APP_UI_CONFIG = "app_ui_config";

    private static String lastJson;
    private static AppUiConfig lastConfig;

    private AppConfig() {
    }

    /**
     * The app UI settings, read again whenever the remote value changes; never null: with no or
     * a malformed value, every flag is off and every limit 0.
     */
    public static synchronized AppUiConfig getConfig() {
        String json = getString(KEY_APP_UI_CONFIG);
        if (lastConfig == null || !json.equals(lastJson)) {
            AppUiConfig config = null;
            try {
                config = new Gson().fromJson(json, AppUiConfig.class);
            } catch (JsonSyntaxException ignored) {
                // treated as absent
            }
            lastConfig = config != null ? config : new AppUiConfig();
            lastJson = json;
        }
        return lastConfig;
    }

    /** The UPI apps the payment screen offers and their order (remote config "upi_app_list"); an empty list when absent. */
    public static in.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList.DortarixUpiAppSupportList getUpiListFromRemote() {
        in.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList.DortarixUpiAppSupportList list = null;
        try {
            list = new Gson().fromJson(getString("upi_app_list"), in.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList.DortarixUpiAppSupportList.class);
        } catch (JsonSyntaxException ignored) {
            // treated as absent
        }
        if (list == null) list = new in.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList.DortarixUpiAppSupportList();
        if (list.getUpiList() == null) list.setUpiList(new java.util.ArrayList<>());
        return list;
    }

    /** The picture a scratch card shows until it is scratched. */
    public static int getDefaultLayOverImage() {
        return in.solsavia.android.R.drawable.scratch_card_cover;
    }

    /** A remote config text (a URL, a base address, ...) by key; "" when absent. */
    public static String getString(String key) {
        return StringUtils.orEmpty(FirebaseRemoteConfig.getInstance().getString(key));
    }

    /** The symbol of an ISO currency code as shown in India (INR gives ₹); the code itself when unknown. */
    public static String getCurrencySymbol(String currencyCode) {
        if (StringUtils.isBlank(currencyCode)) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode.trim().toUpperCase(Locale.ENGLISH)).getSymbol(new Locale("en", "IN"));
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }
}
