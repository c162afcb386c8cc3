/*
 * Callers set a type and a count for each entry; count is a primitive int, so Gson always writes
 * it, sending 0 when never set.
 */
package in.solsavia.android.data.remote.myBooking.model.rebooking.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** How many passengers of one type (ADT, CHD …). */
public class TypesItem {
    @SerializedName("type") @Expose private String type;
    @SerializedName("count") @Expose private int count;
    public void setType(String type) { this.type = type; }
    public void setCount(int count) { this.count = count; }
}
