/*
 * The top of the prime price response tree. Gson reads a hasPrice flag, a bundle code and
 * per-journey prices, which nest as PrimePriceByJourney, then PrimePriceByJourneyValue, then
 * PrimePriceByJourneyAmount and UpgradableSsr. None of these classes extends RealmObject, so Realm
 * stores none of them.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SsrPrimePriceBaseModel {

    @SerializedName("hasPrice")
    @Expose
    private Boolean hasPrice;
    @SerializedName("bundleCode")
    @Expose
    private String bundleCode;
    @SerializedName("pricesByJourney")
    @Expose
    private List<PrimePriceByJourney> pricesByJourney = null;

    public Boolean getHasPrice() {
        return hasPrice;
    }

    public void setHasPrice(Boolean hasPrice) {
        this.hasPrice = hasPrice;
    }

    public String getBundleCode() {
        return bundleCode;
    }

    public void setBundleCode(String bundleCode) {
        this.bundleCode = bundleCode;
    }

    public List<PrimePriceByJourney> getPricesByJourney() {
        return pricesByJourney;
    }

    public void setPricesByJourney(List<PrimePriceByJourney> pricesByJourney) {
        this.pricesByJourney = pricesByJourney;
    }

}
