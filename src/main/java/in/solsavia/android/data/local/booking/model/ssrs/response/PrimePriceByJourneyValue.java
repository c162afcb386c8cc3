/*
 * Holds the price list for one PrimePriceByJourney entry. The list stays null, not empty, when the
 * JSON has no "prices" key.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrimePriceByJourneyValue {

    @SerializedName("prices")
    @Expose
    private List<PrimePriceByJourneyAmount> prices = null;

    public List<PrimePriceByJourneyAmount> getPrices() {
        return prices;
    }

    public void setPrices(List<PrimePriceByJourneyAmount> prices) {
        this.prices = prices;
    }

}
