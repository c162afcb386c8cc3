/*
 * A plain Gson model of one baggage allowance entry, with code, type and weight read verbatim as
 * strings and exposed through getters only.
 */
package in.solsavia.android.data.local.topUps6e.model.baggage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaggageAllowanceModel {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("weight")
    private String weight;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    /**
     * The weight is text, so callers parse it before doing any arithmetic.
     */
    public String getWeight() {
        return weight;
    }
}
