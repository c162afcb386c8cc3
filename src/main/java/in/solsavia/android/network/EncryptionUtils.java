package in.solsavia.android.network;

/**
 * Stand-in: the real decrypt recovers a part of the gateway key that the remote config hides.
 * Decoding hidden keys is not done in this project, so this decodes nothing and returns null.
 */
public final class EncryptionUtils {

    private EncryptionUtils() {
    }

    public static String decrypt(String value, String salt, String secret) {
        return null;
    }
}
