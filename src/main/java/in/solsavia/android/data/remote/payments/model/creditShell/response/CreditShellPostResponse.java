/*
 * Reply to the credit-shell post. Its "data" key is read as a single string exposed as the payment
 * key, alongside a CSMetadata object.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditShellPostResponse {

    @SerializedName("metadata")
    @Expose
    private CSMetadata metadata;

    /**
     * The JSON key "data" is bound to a String. If the server sends an object there, Gson fails
     * with a JsonSyntaxException instead of filling the field.
     */
    @SerializedName("data")
    @Expose
    private String paymentKey;

    public CSMetadata getMetadata() {
        return metadata;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public void setMetadata(CSMetadata metadata) {
        this.metadata = metadata;
    }

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }
}
