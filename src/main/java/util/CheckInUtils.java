package util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import in.solsavia.android.data.local.home.ForceUpdateResponse;
import in.solsavia.android.data.local.rewards.pointConversion.PointConversion;
import in.solsavia.android.data.local.rewards.pointConversion.RewardPoints;
import in.solsavia.android.data.remote.ssrWebRedirection.CodesList;
import io.realm.Realm;

/**
 * Check-in, add-on and rewards rules. The airline's code tables (SSR codes by index, fee codes,
 * special fares, error codes, reward conversions) are remote config values, read on each call.
 */
public final class CheckInUtils {

    private CheckInUtils() {
    }

    private static <T> T config(String key, Type type) {
        try {
            return new Gson().fromJson(AppConfig.getString(key), type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static List<String> codes(String key) {
        List<String> codes = config(key, new TypeToken<List<String>>() { }.getType());
        return codes != null ? codes : Collections.emptyList();
    }

    /** The SSR (add-on) code at index in the "ssr_codes" table; "" when there is none. */
    public static String getSsrCode(int index) {
        List<String> table = codes("ssr_codes");
        return index >= 0 && index < table.size() ? StringUtils.orEmpty(table.get(index)) : "";
    }

    /** A fee code left out of the fare breakdown ("excluded_fee_codes"). */
    public static boolean isExcludedFeeCode(String code) {
        return code != null && codes("excluded_fee_codes").contains(code);
    }

    /** A code of a special fare (armed forces, doctors ...) from "special_fare_codes", compared ignoring case. */
    public static boolean isSpecialFareCode(String code) {
        for (String special : codes("special_fare_codes")) {
            if (special.equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    /** A vaccinated-traveller fare code: VCN followed by anything (VCN1, VCN2, VCNX). */
    public static boolean isVaxCode(String code) {
        return code != null && code.trim().toUpperCase(Locale.ENGLISH).startsWith("VCN");
    }

    /** A service charge of the promotion type (a discount). */
    public static boolean isPromotionType(String chargeType) {
        return "PromotionDiscount".equalsIgnoreCase(chargeType);
    }

    /** Skip lists and code lists from remote config by key (e.g. "ssrCodesToSkip"); empty when absent. */
    public static List<CodesList> getCodesList(String key) {
        List<CodesList> list = config(key, new TypeToken<List<CodesList>>() { }.getType());
        return list != null ? list : Collections.emptyList();
    }

    /** Check-in error keys of the server mapped to the app's error codes ("checkin_error_codes"). */
    public static Map<String, Integer> getCheckInErrorCodes() {
        Map<String, Integer> codes = config("checkin_error_codes", new TypeToken<Map<String, Integer>>() { }.getType());
        return codes != null ? codes : Collections.emptyMap();
    }

    /** The forced-update settings ("force_update"); inactive when absent. */
    public static ForceUpdateResponse getForceUpdateResponse() {
        ForceUpdateResponse response = config("force_update", ForceUpdateResponse.class);
        return response != null ? response : new ForceUpdateResponse();
    }

    /** Points earned per product class ("reward_points"); null when absent. */
    public static RewardPoints getRewardPoints() {
        return config("reward_points", RewardPoints.class);
    }

    /** Points per rupee: the member rate for a logged-in user, else the guest rate; 0 when unset. */
    public static double getPointConversionRate(boolean loggedIn, PointConversion pointConversion) {
        if (pointConversion == null || pointConversion.getConversion() == null) {
            return 0;
        }
        Double rate = loggedIn ? pointConversion.getConversion().getMember() : pointConversion.getConversion().getGuest();
        return rate == null ? 0 : rate;
    }

    /** Reward points are earned on rupee bookings only: 1 for INR, else 0. */
    public static double getRewardMultiplier(String currencyCode) {
        return "INR".equalsIgnoreCase(currencyCode) ? 1 : 0;
    }

    /**
     * Points a member earns on a payment: the amount cut down to a whole hundred times the member
     * rate of the product class, as whole points; "0" when the class has no rate. E.g. 1250.7 at
     * rate 2 gives "2400".
     */
    public static String calculateRedeemPoints(String productClass, String totalAmount) {
        RewardPoints points = getRewardPoints();
        double rate = 0;
        if (points != null && points.getPointConversion() != null) {
            for (PointConversion conversion : points.getPointConversion()) {
                if (conversion != null && StringUtils.equalsIgnoreCase(conversion.getProductClass(), productClass)) {
                    rate = getPointConversionRate(true, conversion);
                    break;
                }
            }
        }
        int hundreds = ((int) utils.CollectionUtils.toDouble(totalAmount) / 100) * 100;
        return String.valueOf((int) (hundreds * rate));
    }

    /** A terminal for display: "1" gives "T1"; a value already starting with T is kept; "" for empty. */
    public static String formatTerminal(String terminal) {
        if (StringUtils.isBlank(terminal)) {
            return "";
        }
        String value = terminal.trim();
        return value.toUpperCase(Locale.ENGLISH).startsWith("T") ? value : "T" + value;
    }

    /**
     * Where a seat is in a six-abreast row, from its letter: A and F window, C and D aisle, B and E
     * middle, as " (Window)" and so on in the app's language; "" otherwise.
     */
    public static String getSeatSuffix(String seat) {
        if (StringUtils.isBlank(seat)) {
            return "";
        }
        switch (Character.toUpperCase(seat.trim().charAt(seat.trim().length() - 1))) {
            case 'A': case 'F': return " (" + StringResources.getString("window") + ")";
            case 'C': case 'D': return " (" + StringResources.getString("aisle") + ")";
            case 'B': case 'E': return " (" + StringResources.getString("middle") + ")";
            default: return "";
        }
    }

    /**
     * A coordinate in degrees from text such as "28.5562", "28.5562N" or "77.1W" (S and W are
     * negative); 0 when unreadable or beyond 90 (latitude) or 180 (longitude).
     */
    public static double toCoordinate(String value, boolean latitude) {
        if (StringUtils.isBlank(value)) {
            return 0;
        }
        String text = value.trim().toUpperCase(Locale.ENGLISH);
        char last = text.charAt(text.length() - 1);
        boolean negative = last == 'S' || last == 'W';
        double degrees = utils.CollectionUtils.toDouble(Character.isLetter(last) ? text.substring(0, text.length() - 1) : text);
        degrees = negative ? -Math.abs(degrees) : degrees;
        return Math.abs(degrees) > (latitude ? 90 : 180) ? 0 : degrees;
    }

    /** The screen's density bucket: "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi" or "xxxhdpi". */
    public static String getScreenDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        return dpi <= DisplayMetrics.DENSITY_XXHIGH ? "xxhdpi" : "xxxhdpi";
    }

    /** A currency code as the app shows it: trimmed upper case, "" for null. */
    public static String formatCurrencyCode(String currencyCode) {
        return currencyCode == null ? "" : currencyCode.trim().toUpperCase(Locale.ENGLISH);
    }

    /** Closes the realm unless it is null. */
    public static void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }
}
