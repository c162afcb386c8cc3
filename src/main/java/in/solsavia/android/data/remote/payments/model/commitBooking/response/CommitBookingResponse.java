/*
 * Wraps the reply's "data" object, which Gson maps to this package's Data class holding the
 * committed route.
 */
package in.solsavia.android.data.remote.payments.model.commitBooking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommitBookingResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
