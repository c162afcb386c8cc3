/*
 * Request body that Gson serializes: a list of promo codes to apply and an amount for another form
 * of payment.
 */
package in.solsavia.android.data.local.payment.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyPromoCodeRequest {

    @SerializedName("otherFOPAmount")
    private double otherFOPAmount = 0.0;
    @SerializedName("promoCodes")
    @Expose
    private List<String> promoCodes;

    public double getOtherFOPAmount() {
        return otherFOPAmount;
    }

    public List<String> getPromoCodes() {
        return promoCodes;
    }

    public void setOtherFOPAmount(double otherFOPAmount) {
        this.otherFOPAmount = otherFOPAmount;
    }

    public void setPromoCodes(List<String> promoCodes) {
        this.promoCodes = promoCodes;
    }
}
