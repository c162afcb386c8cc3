/*
 * Serializes as {"request": ...} from one final field that the constructor sets once; the class
 * has no getters.
 */
package in.solsavia.android.data.remote.booking.model.ssrs.request;

import com.google.gson.annotations.SerializedName;

/** The variables of the applyMultiSSR mutation. */
public class ApplySSRRequest {
    @SerializedName("request")
    private final Request request;

    public ApplySSRRequest(Request request) {
        this.request = request;
    }
}
