/*
 * Gson-mapped record that links a passenger to a parent key, with an infant flag, a type and a
 * discount code. Gson fills it through the no-argument constructor, or code fills it all at once
 * through the four-argument one; with no setters, the values stay fixed after construction.
 */
package in.solsavia.android.data.local.addPassenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerMapping {
    @Expose
    @SerializedName("parentKey")
    private String parentKey;
    @Expose
    @SerializedName("hasInfant")
    private boolean hasInfant;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("discountCode")
    private String discountCode;

    /**
     * Used by Gson; keys missing from the JSON leave fields null, or false for hasInfant.
     */
    public PassengerMapping() {
    }

    public PassengerMapping(String parentKey, boolean hasInfant, String type, String discountCode) {
        this.parentKey = parentKey;
        this.hasInfant = hasInfant;
        this.type = type;
        this.discountCode = discountCode;
    }

    public String getParentKey() {
        return parentKey;
    }

    public boolean isHasInfant() {
        return hasInfant;
    }

    public String getType() {
        return type;
    }

    public String getDiscountCode() {
        return discountCode;
    }
}
