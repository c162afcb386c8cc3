/*
 * Pairs an SSR code with an amount inside a PrimePriceByJourneyAmount. Gson maps them from
 * "ssrCode" and "amounts".
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradableSsr {

    @SerializedName("ssrCode")
    @Expose
    private String ssrCode;
    @SerializedName("amounts")
    @Expose
    private Double amounts;

    public Double getAmounts() {
        return amounts;
    }

    public void setAmounts(Double amounts) {
        this.amounts = amounts;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

}
