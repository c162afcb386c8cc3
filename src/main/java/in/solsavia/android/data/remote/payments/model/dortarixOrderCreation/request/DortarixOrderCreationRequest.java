package in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** An order for the payment SDK: the promotions and points used and the payment to set. */
public class DortarixOrderCreationRequest {
    @SerializedName("promoCodes") @Expose private List<String> promoCodes;
    @SerializedName("redeemPoints") @Expose private int redeemPoints;
    @SerializedName("setPayment") @Expose private JPSetPayment setPayment;
    public void setPromoCodes(List<String> promoCodes) { this.promoCodes = promoCodes; }
    public void setRedeemPoints(int redeemPoints) { this.redeemPoints = redeemPoints; }
    public void setSetPayment(JPSetPayment setPayment) { this.setPayment = setPayment; }
}
