/*
 * One charge line within a passenger fare: an amount, a code, a foreignAmount and a type. Both
 * amounts are boxed Double and are null when the JSON leaves them out.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ServiceCharges extends RealmObject {
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("foreignAmount")
    private Double foreignAmount;
    @Expose
    @SerializedName("type")
    private String type;

    public Double getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public Double getForeignAmount() {
        return foreignAmount;
    }

    public String getType() {
        return type;
    }
}
