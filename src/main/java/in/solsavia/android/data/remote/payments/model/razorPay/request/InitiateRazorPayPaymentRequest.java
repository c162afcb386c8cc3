/*
 * Body of the initiate call: promo codes, points to redeem, the payment choice held in SetPayment
 * and the flex-pay flag, which Gson writes as JSON in one pass.
 */
package in.solsavia.android.data.remote.payments.model.razorPay.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateRazorPayPaymentRequest {
    /**
     * The field is promoCodesList, but it goes out under the key "promoCodes"; by Gson's default a
     * null list is left out, while an empty list is sent as [].
     */
    @SerializedName("promoCodes")
    @Expose
    private List<String> promoCodesList;
    /**
     * Always sent because it is primitive, so an unset value goes out as 0.
     */
    @SerializedName("redeemPoints")
    @Expose
    private int redeemPoints;
    @SerializedName("setPayment")
    @Expose
    private SetPayment setPayment;
    /**
     * Follows the same rule as redeemPoints: if it is never set, false is sent.
     */
    @SerializedName("isFlexPay")
    @Expose
    private boolean isFlexPay;

    public List<String> getPromoCodesList() {
        return promoCodesList;
    }

    public int getRedeemPoints() {
        return redeemPoints;
    }

    public SetPayment getSetPayment() {
        return setPayment;
    }

    public boolean isFlexPay() {
        return isFlexPay;
    }

    public void setFlexPay(boolean flexPay) {
        isFlexPay = flexPay;
    }

    public void setPromoCodesList(List<String> promoCodesList) {
        this.promoCodesList = promoCodesList;
    }

    public void setRedeemPoints(int redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public void setSetPayment(SetPayment setPayment) {
        this.setPayment = setPayment;
    }
}
