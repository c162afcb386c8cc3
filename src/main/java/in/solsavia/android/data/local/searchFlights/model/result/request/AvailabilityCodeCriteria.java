/*
 * Plain holder for the code-related parts of an availability request: promotion code, currency,
 * fare discount code and the source organizations. Each is a nullable string mapped to its JSON
 * key by @SerializedName and persisted by Realm. The class has no logic beyond accessors and
 * toString.
 */
package in.solsavia.android.data.local.searchFlights.model.result.request;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailabilityCodeCriteria extends RealmObject {
    @Expose
    @SerializedName("promotionCode")
    private String promotionCode;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("fareDiscountCode")
    private String fareDiscountCode;
    @Expose
    @SerializedName("sourceOrganization")
    private String sourceOrganization;
    @Expose
    @SerializedName("currentSourceOrganization")
    private String currentSourceOrganization;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public AvailabilityCodeCriteria() {
        super();
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFareDiscountCode() {
        return fareDiscountCode;
    }

    public String getSourceOrganization() {
        return sourceOrganization;
    }

    public String getCurrentSourceOrganization() {
        return currentSourceOrganization;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFareDiscountCode(String fareDiscountCode) {
        this.fareDiscountCode = fareDiscountCode;
    }

    public void setSourceOrganization(String sourceOrganization) {
        this.sourceOrganization = sourceOrganization;
    }

    public void setCurrentSourceOrganization(String currentSourceOrganization) {
        this.currentSourceOrganization = currentSourceOrganization;
    }

    /**
     * Lists every field in quotes for logging; a null field prints as 'null' inside the quotes, so
     * it cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "AvailabilityCodeCriteria{" +
                "promotionCode='" + promotionCode + '\'' +
                ", currency='" + currency + '\'' +
                ", fareDiscountCode='" + fareDiscountCode + '\'' +
                ", sourceOrganization='" + sourceOrganization + '\'' +
                ", currentSourceOrganization='" + currentSourceOrganization + '\'' +
                '}';
    }
}
