package in.solsavia.android.data.remote.payments.model.availableCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The airline cash credits available to the customer. */
public class AvailableCreditResponse {
    @SerializedName("data") @Expose private Data data;
    public Data getData() { return data; }
}
