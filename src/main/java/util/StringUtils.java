package util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/** Null-safe string checks and edits used across the app. */
public final class StringUtils {

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * Null-safe equality: two nulls are equal, null and a value are not. Texts (String,
     * SpannableString, ...) compare by their characters, other values by equals.
     */
    public static boolean isEqual(Object first, Object second) {
        if (first instanceof CharSequence && second instanceof CharSequence) {
            return first.toString().equals(second.toString());
        }
        return first == null ? second == null : first.equals(second);
    }

    /** Like isEqual for texts, ignoring case; false when either is null. */
    public static boolean equalsIgnoreCase(String first, String second) {
        return first != null && first.equalsIgnoreCase(second);
    }

    /** False when either is null. */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /** "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Length, 0 for null. */
    public static int getLength(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /** Upper case (English rules), null stays null. */
    public static String toUpperCase(String text) {
        return text == null ? null : text.toUpperCase(Locale.ENGLISH);
    }

    /** Every occurrence of target replaced; null text stays null, a null replacement counts as "". */
    public static String replace(String text, String target, String replacement) {
        if (text == null || isEmpty(target)) {
            return text;
        }
        return text.replace(target, orEmpty(replacement));
    }

    /**
     * The part from begin to end, both clamped into the text, so a short text gives what it has
     * instead of throwing: substring("abcdef", 2, 4) is "cd", substring("ab", 1, 9) is "b".
     */
    public static String substring(String text, int begin, int end) {
        if (text == null) {
            return null;
        }
        int from = Math.max(0, Math.min(begin, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        return text.substring(from, to);
    }

    /** The digits of the text in order, e.g. "15 Kg" gives "15"; "" for null. */
    public static String extractDigits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /** Trimmed, with runs of white space made one space; "" for null. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }

    /** The non-empty items joined with commas, e.g. [A, "", B] gives "A,B"; "" for null. */
    public static String join(List<String> items) {
        StringBuilder joined = new StringBuilder();
        if (items != null) {
            for (String item : items) {
                if (!isEmpty(item)) {
                    joined.append(joined.length() == 0 ? "" : ",").append(item);
                }
            }
        }
        return joined.toString();
    }

    /** A plausible e-mail address: name@domain.tld, no spaces. */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** The text with span set over the first occurrence of part (the whole text if part is absent). */
    public static SpannableString makeClickable(ClickableSpan span, String text, String part) {
        SpannableString spannable = new SpannableString(orEmpty(text));
        int start = isEmpty(part) ? -1 : spannable.toString().indexOf(part);
        int end = start < 0 ? spannable.length() : start + part.length();
        spannable.setSpan(span, Math.max(start, 0), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
