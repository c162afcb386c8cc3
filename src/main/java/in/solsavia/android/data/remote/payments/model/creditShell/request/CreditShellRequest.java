/*
 * Request body for the credit-shell call, carrying promo codes, points to redeem, and a nested
 * Request and Validation object. Each is set separately before Gson serializes the body.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditShellRequest {

    /**
     * Serialized as "promoCodes". A null list is omitted under default Gson settings.
     */
    @SerializedName("promoCodes")
    @Expose
    private List<String> promoCodesList;

    /**
     * A primitive int, so 0 is sent when no points are set.
     */
    @SerializedName("redeemPoints")
    @Expose
    private int redeemPoints;

    @SerializedName("request")
    @Expose
    private Request request;

    @SerializedName("validation")
    @Expose
    private Validation validation;

    public List<String> getPromoCodesList() {
        return promoCodesList;
    }

    public int getRedeemPoints() {
        return redeemPoints;
    }

    public Request getRequest() {
        return request;
    }

    public Validation getValidation() {
        return validation;
    }

    public void setPromoCodesList(List<String> promoCodesList) {
        this.promoCodesList = promoCodesList;
    }

    public void setRedeemPoints(int redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }
}
