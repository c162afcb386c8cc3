/*
 * Request body for confirming a payment. It holds a flex-pay flag, one PaymentMethodRequest, a
 * list of promo codes and a count of points to redeem. Gson writes the fields under their
 * annotated JSON keys.
 */
package in.solsavia.android.data.remote.payments.model.confirmPayment.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CcAvenueConfirmPayment {

    /**
     * The flag and redeemPoints are primitives. Gson always writes them, so an unset body sends
     * false and 0 rather than leaving the keys out.
     */
    @SerializedName("isFlexPay")
    @Expose
    private boolean isFlexPay;
    @SerializedName("paymentMethodRequest")
    @Expose
    private PaymentMethodRequest paymentMethodRequest;
    /**
     * The Java name differs from the JSON key "promoCodes". Under Gson's default settings a null
     * list is left out of the output, while an empty list is written as [].
     */
    @SerializedName("promoCodes")
    @Expose
    private List<String> promoCodesList;
    @SerializedName("redeemPoints")
    @Expose
    private int redeemPoints;

    public PaymentMethodRequest getPaymentMethodRequest() {
        return paymentMethodRequest;
    }

    public List<String> getPromoCodesList() {
        return promoCodesList;
    }

    public int getRedeemPoints() {
        return redeemPoints;
    }

    public boolean isFlexPay() {
        return isFlexPay;
    }

    public void setFlexPay(boolean flexPay) {
        isFlexPay = flexPay;
    }

    public void setPaymentMethodRequest(PaymentMethodRequest paymentMethodRequest) {
        this.paymentMethodRequest = paymentMethodRequest;
    }

    public void setPromoCodesList(List<String> promoCodesList) {
        this.promoCodesList = promoCodesList;
    }

    public void setRedeemPoints(int redeemPoints) {
        this.redeemPoints = redeemPoints;
    }
}
