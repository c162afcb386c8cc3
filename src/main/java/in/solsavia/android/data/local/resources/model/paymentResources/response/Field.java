/*
 * Describes one input field rule from the parameter-set response: its name, type, length bounds,
 * required flag, regular expression and description. Numbers and the flag use boxed types, so a
 * key missing from the JSON leaves them null rather than 0 or false. Callers must check for null
 * before unboxing them.
 */
package in.solsavia.android.data.local.resources.model.paymentResources.response;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Field model.
 */
public class Field extends RealmObject {

    @Expose
    @SerializedName("@name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Forms a length range with minLength below, but nothing here checks one against the other, so
     * the stored minimum can exceed the maximum if the JSON says so.
     */
    @Expose
    @SerializedName("maxLength")
    private Integer maxLength;
    @Expose
    @SerializedName("required")
    private Boolean required;
    @Expose
    @SerializedName("minLength")
    private Integer minLength;
    /**
     * Kept as plain text, because nothing in this class compiles or applies the expression.
     */
    @Expose
    @SerializedName("regEx")
    private String regEx;
    @Expose
    @SerializedName("description")
    private String description;

    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRegEx() {
        return regEx;
    }

    public void setRegEx(String regEx) {
        this.regEx = regEx;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
