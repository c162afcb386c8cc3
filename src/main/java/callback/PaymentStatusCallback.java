package callback;

/** A payment options screen told of the charges status of the chosen option. */
public interface PaymentStatusCallback {
    void onPaymentStatus(int status, String description);
}
