/*
 * Gson target for the hold confirmation reply, keeping only its data object.
 */
package in.solsavia.android.data.remote.payments.model.holdConfirmation.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The hold confirmation (holdConformation) answer. */
public class HoldConfirmationNewResponse {
    /**
     * Null when the reply has no data key, so check it before reading.
     */
    @SerializedName("data") @Expose private Data data;
    public Data getData() { return data; }
}
