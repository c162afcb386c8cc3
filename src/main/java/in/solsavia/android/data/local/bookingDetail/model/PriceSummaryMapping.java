/*
 * Gson-mapped price summary: a currency symbol, a total, an extra-seat amount, a list of UI line
 * items, and counts of double and triple seats. The four-argument constructor fills the amounts
 * and the list; the seat counts are set afterwards through their setters and stay 0 otherwise.
 */
package in.solsavia.android.data.local.bookingDetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PriceSummaryMapping {
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("totalAmount")
    private double totalAmount;
    @Expose
    @SerializedName("extraSeatAmount")
    private double extraSeatAmount;
    @Expose
    @SerializedName("list")
    private List<PriceSummaryUiData> list;
    @Expose
    @SerializedName("doubleSeatCount")
    private int doubleSeatCount;
    @Expose
    @SerializedName("tripleSeatCount")
    private int tripleSeatCount;

    public PriceSummaryMapping() {
    }

    public PriceSummaryMapping(String currencySymbol, double totalAmount, double extraSeatAmount, List<PriceSummaryUiData> list) {
        this.currencySymbol = currencySymbol;
        this.totalAmount = totalAmount;
        this.extraSeatAmount = extraSeatAmount;
        // Stores the caller's list reference, not a copy, so later changes to that list show here.
        this.list = list;
    }

    public void setDoubleSeatCount(int doubleSeatCount) {
        this.doubleSeatCount = doubleSeatCount;
    }

    public void setTripleSeatCount(int tripleSeatCount) {
        this.tripleSeatCount = tripleSeatCount;
    }
}
