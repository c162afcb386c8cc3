/*
 * One price entry inside PrimePriceByJourneyValue, holding a total and the UpgradableSsr items
 * that go with it. Only Gson fills it.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrimePriceByJourneyAmount {

    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("upgradableSsrs")
    @Expose
    private List<UpgradableSsr> upgradableSsrs = null;

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<UpgradableSsr> getUpgradableSsrs() {
        return upgradableSsrs;
    }

    public void setUpgradableSsrs(List<UpgradableSsr> upgradableSsrs) {
        this.upgradableSsrs = upgradableSsrs;
    }

}
