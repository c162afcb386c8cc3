/*
 * Reads the boolean under the "indigoJourneyDeleteAll" alias that the cancelBooking mutation gives
 * its result; if the value is missing, the field stays false.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelBookingResponse {
    @SerializedName("indigoJourneyDeleteAll")
    @Expose
    private boolean isSuccessed;

    public boolean isSuccessed() {
        return isSuccessed;
    }

    public void setSuccessed(boolean successed) {
        isSuccessed = successed;
    }
}
