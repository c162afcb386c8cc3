package util;

import java.util.HashMap;
import java.util.Map;

import in.solsavia.android.data.remote.uiMetadata.repo.UIMetadataRequestManager;

/**
 * The app's display texts by key. The table is UIMetadataRequestManager's localization strings (the
 * Realm cache, seeded from string_constants.json and string_constants_p2.json, whose entries win),
 * read once on first use.
 */
public final class StringResources {

    private static volatile Map<String, String> strings;

    private StringResources() {
    }

    /** The text for key; the key itself when there is none (so raw server texts pass through), "" for null. */
    public static String getString(String key) {
        if (key == null) {
            return "";
        }
        String text = table().get(key);
        return text != null ? text : key;
    }

    /** The stations' airport names, keywords and nearby airports (remote config "station_keywords", JSON); "" when absent. */
    public static String getStationKeywordsJson() {
        return AppConfig.getString("station_keywords");
    }

    /** The refund options offered on a cancellation (remote config "refund_type", JSON); null when absent. */
    public static in.solsavia.android.data.local.bookingDetail.model.refundPayment.RefundTypeResponse getRefundTypeResponse() {
        return utils.JsonUtils.fromJson(AppConfig.getString("refund_type"), in.solsavia.android.data.local.bookingDetail.model.refundPayment.RefundTypeResponse.class);
    }

    /** The rewards programme's benefits and complimentary offers (remote config "rewards", JSON); null when absent. */
    public static in.solsavia.android.data.local.rewards.model.RewardsResponse getRewardsResponse() {
        return utils.JsonUtils.fromJson(AppConfig.getString("rewards"), in.solsavia.android.data.local.rewards.model.RewardsResponse.class);
    }

    /**
     * The payment gateway's key settings (remote config "razorpay_keys", JSON: a "test" and a
     * "production" map), read off the calling thread; an empty map when absent.
     */
    @SuppressWarnings("unchecked")
    public static io.reactivex.Single<HashMap<String, Object>> loadPaymentConfig() {
        return io.reactivex.Single.fromCallable(() -> {
            HashMap<String, Object> config = utils.JsonUtils.fromJson(AppConfig.getString("razorpay_keys"), HashMap.class);
            return config != null ? config : new HashMap<>();
        });
    }

    /** Reads the table again on next use (after the app language or the strings changed). */
    public static void reload() {
        strings = null;
    }

    /** Text with its CDATA markers ("<![CDATA[" and "]]>") taken out; "" for null. */
    public static String sanitize(String text) {
        return text == null ? "" : text.replace("<![CDATA[", "").replace("]]>", "").trim();
    }

    private static Map<String, String> table() {
        Map<String, String> table = strings;
        if (table == null) {
            synchronized (StringResources.class) {
                if (strings == null) {
                    strings = UIMetadataRequestManager.getInstance().getLocalizationStrings();
                }
                table = strings;
            }
        }
        return table;
    }
}
