/*
 * Describes one special fare offer as parsed by Gson. It holds a code, a promotion code, a name, a
 * description, an application window given by a max date and a minimum number of days, a
 * visibility value, service charge codes and a nested list of sub-offers of the same type. Two
 * extra flags, disabled and selected, are kept alongside the parsed data. equals and hashCode both
 * treat the code case-insensitively, so fares can be matched in lists and hash sets by code
 * regardless of letter case.
 */
package in.solsavia.android.data.local.bookFlight.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialFair implements Serializable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("maxDateToApply")
    private String maxDateToApply;

    @Expose
    @SerializedName("promotionCode")
    private String promotionCode;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("offer_des")
    private String offerDescription;

    @Expose
    @SerializedName("isNewFair")
    private boolean isNewFair;

    @Expose
    @SerializedName("serviceChargeCodes")
    private List<String> serviceChargeCodes;

    /**
     * Parsed as an int rather than a boolean, so the JSON carries a number here and callers
     * compare it against numeric values.
     */
    @Expose
    @SerializedName("isVisible")
    private int isVisible;
    @Expose
    @SerializedName("minimumNoOfDaysToApply")
    private int minimumNoOfDaysToApply;
    private boolean isDisabled;
    private boolean specialFareSelected;

    /**
     * Each entry is itself a SpecialFair, so offers can nest to any depth; the field is null when
     * the JSON has no sub_item.
     */
    @Expose
    @SerializedName("sub_item")
    private List<SpecialFair> subItem;

    public boolean getIsDisabled() {
        return this.isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getServiceChargeCodes() {
        return serviceChargeCodes;
    }

    public void setServiceChargeCodes(List<String> serviceChargeCodes) {
        this.serviceChargeCodes = serviceChargeCodes;
    }

    public String getMaxDateToApply() {
        return maxDateToApply;
    }

    public void setMaxDateToApply(String maxDateToApply) {
        this.maxDateToApply = maxDateToApply;
    }

    public int getMinimumNoOfDaysToApply() {
        return minimumNoOfDaysToApply;
    }
    public void setMinimumNoOfDaysToApply(int minimumNoOfDaysToApply) {
        this.minimumNoOfDaysToApply = minimumNoOfDaysToApply;
    }
    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String description) {
        this.offerDescription = description;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Returns the same field as isSpecialFareSelected.
     */
    public boolean getSpecialFareSelected() {
        return this.specialFareSelected;
    }
    public boolean isSpecialFareSelected() {
        return this.specialFareSelected;
    }

    public void setSpecialFareSelected(boolean specialFareSelected) {
        this.specialFareSelected = specialFareSelected;
    }

    public boolean isNewFair() {
        return isNewFair;
    }

    public void setNewFair(boolean newFair) {
        isNewFair = newFair;
    }

    public List<SpecialFair> getSubItem() {
        return subItem;
    }

    public void setSubItem(List<SpecialFair> subItem) {
        this.subItem = subItem;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when the other object is a SpecialFair, this code is non-empty, and the two
        // codes match ignoring case. A null or empty code makes the fare equal to nothing, not
        // even itself.
        return (obj instanceof SpecialFair) && !TextUtils.isEmpty(code) && code.equalsIgnoreCase(((SpecialFair) obj).code);
    }

    @Override
    public int hashCode() {
        // Converts each character to upper case and then to lower case, matching the per-character
        // folding of equalsIgnoreCase, so codes that compare equal also hash equal. For example,
        // "ab" and "AB" both give 31*97+98 = 3105, and a null code hashes to 0.
        int hash = 0;
        if (code != null) {
            for (int i = 0; i < code.length(); i++) {
                hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(code.charAt(i)));
            }
        }
        return hash;
    }

}
