/*
 * Gson model of one offered promo code: the code, an info string, whether a card is required, and
 * a list of type-class strings. isCardRequired is a boxed Boolean, so a reply without that key
 * gives null, and unboxing it without a check throws.
 */
package in.solsavia.android.data.local.payment.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCode {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("isCardRequired")
    @Expose
    private Boolean isCardRequired;
    /**
     * The JSON key is "type_class"; the list stays null when the key is missing.
     */
    @SerializedName("type_class")
    @Expose
    private List<String> typeClass = null;
    @SerializedName("info")
    @Expose
    private String info;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public Boolean getIsCardRequired() {
        return isCardRequired;
    }

    public List<String> getTypeClass() {
        return typeClass;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsCardRequired(Boolean isCardRequired) {
        this.isCardRequired = isCardRequired;
    }

    public void setTypeClass(List<String> typeClass) {
        this.typeClass = typeClass;
    }
}
