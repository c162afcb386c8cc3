/*
 * Sends one SSR identifier under the JSON key SsrID, whose capitalization differs from the Java
 * field name.
 */
package in.solsavia.android.data.remote.booking.model.passenger.request;

import com.google.gson.annotations.SerializedName;

public class SpecialFareIDRequest {

    @SerializedName("SsrID")
    private String ssrID;

    public String getSsrID() {
        return ssrID;
    }

    public void setSsrID(String ssrID) {
        this.ssrID = ssrID;
    }

}
