package in.solsavia.android.data.remote.booking.model.reset.response;

import com.google.gson.annotations.SerializedName;

/** The data of the ResetBooking mutation: whether the server's booking state was cleared. */
public class Resposne {
    @SerializedName("resetBooking")
    private boolean resetBooking;

    public boolean isResetBooking() {
        return resetBooking;
    }
}
