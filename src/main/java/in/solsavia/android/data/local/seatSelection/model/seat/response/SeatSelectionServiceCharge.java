/*
 * A service charge's code and foreign-currency amount, filled by Gson from a seat-selection
 * answer.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionServiceCharge {
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Boxed, so it stays null when the JSON lacks foreignAmount.
     */
    @Expose
    @SerializedName("foreignAmount")
    private Double foreignAmount;

    public String getCode() {
        return code;
    }

    public Double getForeignAmount() {
        return foreignAmount;
    }
}
