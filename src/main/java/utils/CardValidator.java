package utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import util.DateUtils;
import util.StringUtils;

/** Payment card rules: network from the number, Luhn check, expiry, and the grouped input text. */
public final class CardValidator {

    private CardValidator() {
    }

    /**
     * The card network from the leading digits (spaces ignored): "Visa", "Mastercard", "Amex",
     * "Diners", "Discover", "JCB", "Rupay" or "Maestro"; "" when unknown or too short.
     */
    public static String getCardType(String number) {
        String n = number == null ? "" : number.replaceAll("\\D", "");
        if (n.length() < 2) {
            return "";
        }
        int two = Integer.parseInt(n.substring(0, 2));
        int four = n.length() >= 4 ? Integer.parseInt(n.substring(0, 4)) : -1;
        if (n.startsWith("4")) return "Visa";
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return "Mastercard";
        if (two == 34 || two == 37) return "Amex";
        int three = n.length() >= 3 ? Integer.parseInt(n.substring(0, 3)) : -1;
        if (two == 36 || two == 38 || (three >= 300 && three <= 305)) return "Diners";
        if (n.startsWith("6011") || four == 6521 || four == 6522 || two == 60 || two == 81 || two == 82
                || n.startsWith("508") || n.startsWith("353") || n.startsWith("356")) {
            return n.startsWith("6011") ? "Discover" : "Rupay";
        }
        if (two == 65 || (four >= 6440 && four <= 6499)) return "Discover";
        if (four >= 3528 && four <= 3589) return "JCB";
        if (two == 50 || (two >= 56 && two <= 58) || two == 63 || two == 67) return "Maestro";
        return "";
    }

    /** Whether the number's network is the chosen type ("Master" counts as "Mastercard"). */
    public static boolean isCardTypeMatch(String cardType, String number) {
        String type = "Master".equalsIgnoreCase(cardType) ? "Mastercard" : cardType;
        return StringUtils.equalsIgnoreCase(getCardType(number), type);
    }

    /** 12 to 19 digits (spaces ignored) passing the Luhn check. */
    public static boolean isValidCardNumber(String number) {
        String n = number == null ? "" : number.replace(" ", "");
        if (!n.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int digit = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * An "MM/YY" expiry not yet past at now (a server time text, e.g. "2024-05-31T10:00:00Z"; the
     * device clock when null or unreadable): a card is good through the last day of its month.
     */
    public static boolean isValidExpiryDate(String expiry, String now) {
        if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
            return false;
        }
        Date reference = DateUtils.parseDate(now);
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.setTime(reference != null ? reference : new Date());
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        int current = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH) + 1;
        return year * 12 + month >= current;
    }

    /** The first 6 digits of the number (the BIN); fewer when it is shorter. */
    public static String getCardBin(String number) {
        String digits = StringUtils.extractDigits(number);
        return digits.substring(0, Math.min(6, digits.length()));
    }

    /**
     * Whether text is already grouped: at most totalSymbols characters, a divider at every
     * dividerModulo-th place (1-based) and digits elsewhere, e.g. "4111 1111" with (19, 5, ' ').
     */
    public static boolean isValidString(CharSequence text, int totalSymbols, int dividerModulo, char divider) {
        if (text == null || text.length() > totalSymbols) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean dividerPlace = i > 0 && (i + 1) % dividerModulo == 0;
            if (dividerPlace ? c != divider : !Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /** The text's digits, at most size of them. */
    public static char[] getDigits(CharSequence text, int size) {
        String digits = text == null ? "" : text.toString().replaceAll("\\D", "");
        return digits.substring(0, Math.min(size, digits.length())).toCharArray();
    }

    /** The digits with divider after every dividerPosition of them, e.g. 41111111 by 4 gives "4111 1111". */
    public static String groupedString(char[] digits, int dividerPosition, char divider) {
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            if (i > 0 && dividerPosition > 0 && i % dividerPosition == 0) {
                grouped.append(divider);
            }
            grouped.append(digits[i]);
        }
        return grouped.toString();
    }
}
