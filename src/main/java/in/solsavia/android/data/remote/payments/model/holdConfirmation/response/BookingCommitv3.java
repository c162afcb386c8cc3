/*
 * Wraps the "hold" object of the hold confirmation reply. Data stores it under the JSON key
 * indigoBookingHoldDefaultRoute.
 */
package in.solsavia.android.data.remote.payments.model.holdConfirmation.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingCommitv3 {

    @SerializedName("hold")
    @Expose
    private Hold hold;

    public Hold getHold() {
        return hold;
    }

    public void setHold(Hold hold) {
        this.hold = hold;
    }
}
