package utils;

/** Values the app compares with what its servers send. */
public final class AppConstants {
    private AppConstants() { }

    /** The payment method types of the payment options (paymentMethodType / paymentMethod). */
    public enum PaymentMethodType {
        SIX_E_REWARDS("6E Rewards"), CARD("CARD"), NET_BANKING("NB"), UPI("UPI"), WALLET("Wallet");

        private final String value;

        PaymentMethodType(String value) { this.value = value; }

        public String getValue() { return value; }
    }
}
