package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import util.AppConfig;
import util.StringResources;
import util.StringUtils;

/**
 * Null-safe collection and number helpers, plus the shared rules for amounts, names, contact
 * numbers, UPI ids and passport numbers.
 */
public final class CollectionUtils {

    private static final Pattern VPA = Pattern.compile("^[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}$");
    private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z0-9]{6,9}$");
    private static final Pattern INDIAN_MOBILE = Pattern.compile("^[6-9][0-9]{9}$");

    private CollectionUtils() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** True for null or an empty map. */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isValidIndex(List<?> items, int index) {
        return items != null && index >= 0 && index < items.size();
    }

    /** The item at index, or null when the list is null or the index is out of range. */
    public static <T> T getOrNull(List<T> items, int index) {
        return isValidIndex(items, index) ? items.get(index) : null;
    }

    /**
     * A whole number from a Number (truncated) or a text (its trimmed digits, with an optional
     * sign and decimals, e.g. "15", "-3", "12.0"); 0 for null or anything else.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return (int) toDouble(value);
    }

    /** A number from a Number or a numeric text; 0 for null or anything else. */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof CharSequence) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** The amount rounded half-up to 2 decimals (paise), e.g. 10.005 gives 10.01. */
    public static double roundAmount(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The amount (a number or a numeric text) for display: the currency's symbol (none for a null
     * code), then the amount grouped as in India, with no decimals when whole, else 2; e.g.
     * (null, 12.5) gives "12.50" and (null, "1500") gives "1,500".
     */
    public static String formatAmount(String currencyCode, Object value) {
        double amount = toDouble(value);
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
        boolean whole = roundAmount(amount) == Math.rint(amount);
        format.setMinimumFractionDigits(whole ? 0 : 2);
        format.setMaximumFractionDigits(whole ? 0 : 2);
        String symbol = currencyCode == null ? "" : AppConfig.getCurrencySymbol(currencyCode);
        return symbol + format.format(amount);
    }

    /** The non-empty name parts joined with single spaces, e.g. ("Asha", null, "Rao") gives "Asha Rao". */
    public static String joinNames(String... parts) {
        StringBuilder name = new StringBuilder();
        for (String part : parts) {
            if (!StringUtils.isBlank(part)) {
                name.append(name.length() == 0 ? "" : " ").append(part.trim());
            }
        }
        return name.toString();
    }

    /**
     * The number with all but its last 4 characters masked by X, keeping a prefix up to the last
     * "- " or space (the country code), e.g. "+91- 9876543210" gives "+91- XXXXXX3210".
     */
    /** A passenger's initials for a seat ("John Doe" gives "JD"); "" for none. */
    public static String getPassengerInfo(String name) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            for (String part : name.trim().split("\\s+")) {
                if (!part.isEmpty()) initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return initials.toString();
    }

    /** Explains a price row's change fee: a dialog titled with the row's title and the "changeFeeInfo" text. */
    public static void handleChangeFeeClick(View view, String title) {
        new AlertDialog.Builder(view.getContext()).setTitle(title)
                .setMessage(StringResources.getString("changeFeeInfo")).setPositiveButton(android.R.string.ok, null).show();
    }

    public static String maskPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        int cut = number.lastIndexOf(' ') + 1;
        String prefix = number.substring(0, cut);
        String local = number.substring(cut);
        int keep = Math.min(4, local.length());
        return prefix + "X".repeat(local.length() - keep) + local.substring(local.length() - keep);
    }

    /** The address with its name part masked after the first two characters, e.g. "jo******@mail.com". */
    public static String maskEmail(String email) {
        if (email == null || email.indexOf('@') < 0) {
            return StringUtils.orEmpty(email);
        }
        int at = email.indexOf('@');
        int keep = Math.min(2, at);
        return email.substring(0, keep) + "*".repeat(at - keep) + email.substring(at);
    }

    /**
     * A contact number valid for its country: for India (code "91", "+91" or "IN", and when no code
     * is given) 10 digits starting 6-9; elsewhere 4 to 15 digits. Spaces and dashes are ignored.
     */
    public static boolean isValidContactNumber(String number, String countryCode) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        String code = countryCode == null ? "" : countryCode.replace("+", "").trim();
        if (code.isEmpty() || code.equals("91") || code.equalsIgnoreCase("IN")) {
            return INDIAN_MOBILE.matcher(digits).matches();
        }
        return digits.matches("[0-9]{4,15}");
    }

    /** A UPI id (VPA) such as "name.1@okbank". */
    public static boolean isValidVpa(String vpa) {
        return vpa != null && VPA.matcher(vpa.trim()).matches();
    }

    /** True unless the number is 6 to 9 letters and digits. */
    public static boolean isInvalidPassportNumber(String passportNumber) {
        return passportNumber == null || !PASSPORT.matcher(passportNumber.trim()).matches();
    }

    /** Opens the user's mail app to write to address. */
    public static void openEmailClient(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + StringUtils.orEmpty(address)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
