/*
 * Mutable Gson-mapped total of an amount as a double and a quantity as an int, both zero until set
 * or read.
 */
package in.solsavia.android.data.local.booking.model.ssrs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SsrTotalQuantity {
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("quantity")
    private int quantity;

    public double getAmount() {
        return amount;
    }

    /**
     * A plain assignment; the amount is not derived from the quantity.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
