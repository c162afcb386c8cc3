/*
 * Write-only payment details for a booking's payment event: seven string fields, each set by its
 * own setter. No getters are declared, so this class never reads the values back.
 */
package tracking;

/** The payment details sent with a booking's payment event. */
public class BookingEvent {
    private String paymentMode;
    /**
     * Kept apart from paymentGateway, so setting one leaves the other untouched.
     */
    private String paymentProvider;
    private String bankName;
    private String cardType;
    private String promoCode;
    private String currency;
    private String paymentGateway;

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }
}
