package in.solsavia.android.network;

/**
 * Stand-in: the real buildKey rebuilds the payment gateway's merchant key from parts that the
 * remote config hides (iv id, salt id, secret id). Decoding hidden keys is not done in this
 * project, so this decodes nothing and returns null; PaymentActivity then finds the key empty
 * and leaves the Razorpay (UPI) checkout closed.
 */
public final class EncryptionHelper {

    private EncryptionHelper() {
    }

    public static String buildKey(String ivId, String saltId, String secretId) {
        return null;
    }
}
