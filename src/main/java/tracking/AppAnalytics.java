/*
 * Plain holder of a payment's analytics values as strings. Each value has a getter and a setter
 * that neither check nor convert, so every value stays null until it is set.
 */
package tracking;

/** What the analytics of a payment carry: the method, gateway, codes, amount and the airline's transaction id. */
public class AppAnalytics {
    /**
     * One declaration covers all ten fields, and none has an initial value.
     */
    private String paymentMode, paymentGateway, paymentDescriptor, bookingChannel, currencyCode, voucherCode, promoCode,
            cardHolderName, totalAmount, indigoTransactionId;

    public String getPaymentMode() { return paymentMode; }
    public void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }
    public String getPaymentGateway() { return paymentGateway; }
    public void setPaymentGateway(String paymentGateway) { this.paymentGateway = paymentGateway; }
    public String getPaymentDescriptor() { return paymentDescriptor; }
    public void setPaymentDescriptor(String paymentDescriptor) { this.paymentDescriptor = paymentDescriptor; }
    public String getBookingChannel() { return bookingChannel; }
    public void setBookingChannel(String bookingChannel) { this.bookingChannel = bookingChannel; }
    /**
     * Stored as given; no case or length rule is kept for the code.
     */
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    /**
     * Voucher and promo codes are separate fields, so one can be set without the other.
     */
    public String getVoucherCode() { return voucherCode; }
    public void setVoucherCode(String voucherCode) { this.voucherCode = voucherCode; }
    public String getPromoCode() { return promoCode; }
    public void setPromoCode(String promoCode) { this.promoCode = promoCode; }
    public String getCardHolderName() { return cardHolderName; }
    public void setCardHolderName(String cardHolderName) { this.cardHolderName = cardHolderName; }
    /**
     * The amount is text here, so no rounding or number format is applied, and whatever string is
     * set comes back unchanged.
     */
    public String getTotalAmount() { return totalAmount; }
    public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }
    public String getIndigoTransactionId() { return indigoTransactionId; }
    public void setIndigoTransactionId(String indigoTransactionId) { this.indigoTransactionId = indigoTransactionId; }
}
