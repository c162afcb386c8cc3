/*
 * One resell entry, pairing the passengerKey and ssrCode read from the JSON. The class is
 * package-private, so only code in this package can refer to it by name.
 */
package in.solsavia.android.data.remote.myBooking.model.resellSSR.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class ResellSsr_ {
    @Expose
    @SerializedName("passengerKey")
    private String passengerKey;
    @Expose
    @SerializedName("ssrCode")
    private String ssrCode;

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }
}
