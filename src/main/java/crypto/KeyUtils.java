package crypto;

/** Joins the two decoded halves of a gateway key; null when either half is missing. */
public final class KeyUtils {

    private KeyUtils() {
    }

    public static String combine(String first, String second) {
        return first == null || second == null ? null : first + second;
    }
}
