/*
 * Maps the flexPayment object of a payment response.
 */
package in.solsavia.android.data.remote.resources.model.paymentOptions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlexPayment {

    /**
     * amount is a primitive int, so a missing or null JSON value leaves it at 0 rather than null.
     * A 0 cannot be told apart from a real zero amount.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    /**
     * holdTime keeps whatever text the server sent; nothing here parses it.
     */
    @SerializedName("holdTime")
    @Expose
    private String holdTime;
    /**
     * isEligible is a Boolean and is null when the key is missing, so unboxing it in a condition
     * without a null check throws.
     */
    @SerializedName("isEligible")
    @Expose
    private Boolean isEligible;

    public int getAmount() {
        return amount;
    }

    public String getHoldTime() {
        return holdTime;
    }

    public Boolean getIsEligible() {
        return isEligible;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setHoldTime(String holdTime) {
        this.holdTime = holdTime;
    }

    public void setIsEligible(Boolean isEligible) {
        this.isEligible = isEligible;
    }

}
