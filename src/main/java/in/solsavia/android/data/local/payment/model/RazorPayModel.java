/*
 * Mutable bean with one getter and one setter for each field and no JSON annotations. One caller
 * fills it step by step and another reads it back. It holds no logic, so no field is checked or
 * derived from another.
 */
package in.solsavia.android.data.local.payment.model;

/** A UPI payment handed from the payment options to the Razorpay checkout: the order, the payer and the UPI app or VPA. */
public class RazorPayModel {
    private String orderId;
    /**
     * A long count whose unit this class does not fix. It is separate from
     * amountToPayWithCurrencyCode, and nothing here keeps the two in step.
     */
    private long amount;
    private String currency;
    private String vpa;
    private String emailId;
    private String mobileNo;
    /**
     * Defaults to false until it is set.
     */
    private boolean toPayFromInstalledApp;
    /**
     * Separate from vpa: both can be set at once, because no setter clears the other field.
     */
    private String selectedUpiPackage;
    /**
     * A preformatted string shown next to the numeric amount; it is not computed from amount or
     * currency.
     */
    private String amountToPayWithCurrencyCode;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getVpa() { return vpa; }
    public void setVpa(String vpa) { this.vpa = vpa; }
    public String getEmailId() { return emailId; }
    public void setEmailId(String emailId) { this.emailId = emailId; }
    public String getMobileNo() { return mobileNo; }
    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }
    public boolean isToPayFromInstalledApp() { return toPayFromInstalledApp; }
    public void setToPayFromInstalledApp(boolean toPayFromInstalledApp) { this.toPayFromInstalledApp = toPayFromInstalledApp; }
    public String getSelectedUpiPackage() { return selectedUpiPackage; }
    public void setSelectedUpiPackage(String selectedUpiPackage) { this.selectedUpiPackage = selectedUpiPackage; }
    public String getAmountToPayWithCurrencyCode() { return amountToPayWithCurrencyCode; }
    public void setAmountToPayWithCurrencyCode(String amountToPayWithCurrencyCode) { this.amountToPayWithCurrencyCode = amountToPayWithCurrencyCode; }
}
