/*
 * Gson target for the cash payment reply, from which only the data object is read.
 */
package in.solsavia.android.data.remote.payments.model.postCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The airline cash payment answer. */
public class PostCreditResponse {
    /**
     * Stays null if the reply lacks data.
     */
    @SerializedName("data") @Expose private Data data;
    public Data getData() { return data; }
}
