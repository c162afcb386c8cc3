/*
 * Pairs one promo code with its allowed values, both kept as raw strings from the JSON. The code
 * comes from the key @code, with the @ sign, while allowedValues is a plain key.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * model of promoCode.
 */
public class PromoCode extends RealmObject {

    @Expose
    @SerializedName("@code")
    private String code;
    /**
     * Stored as one string, and nothing in this class splits it or matches against it.
     */
    @Expose
    @SerializedName("allowedValues")
    private String allowedValues;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(String allowedValues) {
        this.allowedValues = allowedValues;
    }
}
