/*
 * One key-and-value pair in the pricesByJourney list of SsrPrimePriceBaseModel. It is a plain Gson
 * object that Realm does not store, and its value carries the price list for that key.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimePriceByJourney {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private PrimePriceByJourneyValue value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public PrimePriceByJourneyValue getValue() {
        return value;
    }

    public void setValue(PrimePriceByJourneyValue value) {
        this.value = value;
    }

}
