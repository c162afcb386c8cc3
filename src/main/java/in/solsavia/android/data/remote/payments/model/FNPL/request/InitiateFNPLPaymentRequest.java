/*
 * Request body for starting an FNPL payment: a flex-pay flag, promo codes, points to redeem, and a
 * SetPayment holding the method and upiVpa.
 */
package in.solsavia.android.data.remote.payments.model.FNPL.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateFNPLPaymentRequest {

    /**
     * The flag and the points are primitives, so they are always sent: an untouched request
     * serializes isFlexPay as false and redeemPoints as 0.
     */
    @Expose
    @SerializedName("isFlexPay")
    private boolean isFlexPay;

    /**
     * A null list is omitted under Gson defaults, while an empty list is sent as [].
     */
    @Expose
    @SerializedName("promoCodes")
    private List<String> promoCodesList;

    @Expose
    @SerializedName("redeemPoints")
    private int redeemPoints;

    @Expose
    @SerializedName("setPayment")
    private SetPayment setPayment;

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
