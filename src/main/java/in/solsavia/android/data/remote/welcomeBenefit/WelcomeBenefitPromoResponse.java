/*
 * Gson-mapped record for a single promo entry, with seven string values keyed by their "prc..."
 * JSON names. The getters come first and the setters follow. Neither group validates or converts
 * anything: the object only carries text between Gson and its callers.
 */
package in.solsavia.android.data.remote.welcomeBenefit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WelcomeBenefitPromoResponse {

    /**
     * Every field is a String, including prcValue and prcClaimDate. The text stays exactly as it
     * arrived, and any numeric or date parsing is left to the code that reads it. Any key missing
     * from the payload leaves its field null.
     */
    @SerializedName("prcPromoCode")
    @Expose
    private String prcPromoCode;
    @SerializedName("prcMasterRef")
    @Expose
    private String prcMasterRef;
    @SerializedName("prcClaimRef")
    @Expose
    private String prcClaimRef;
    @SerializedName("prcClaimDate")
    @Expose
    private String prcClaimDate;
    @SerializedName("prcValue")
    @Expose
    private String prcValue;
    @SerializedName("prcStatus")
    @Expose
    private String prcStatus;
    @SerializedName("prcReference")
    @Expose
    private String prcReference;

    public String getPrcClaimDate() {
        return prcClaimDate;
    }

    public String getPrcClaimRef() {
        return prcClaimRef;
    }

    public String getPrcMasterRef() {
        return prcMasterRef;
    }

    public String getPrcPromoCode() {
        return prcPromoCode;
    }

    public String getPrcReference() {
        return prcReference;
    }

    public String getPrcStatus() {
        return prcStatus;
    }

    public String getPrcValue() {
        return prcValue;
    }

    public void setPrcClaimDate(String prcClaimDate) {
        this.prcClaimDate = prcClaimDate;
    }

    public void setPrcClaimRef(String prcClaimRef) {
        this.prcClaimRef = prcClaimRef;
    }

    public void setPrcMasterRef(String prcMasterRef) {
        this.prcMasterRef = prcMasterRef;
    }

    public void setPrcPromoCode(String prcPromoCode) {
        this.prcPromoCode = prcPromoCode;
    }

    public void setPrcReference(String prcReference) {
        this.prcReference = prcReference;
    }

    public void setPrcStatus(String prcStatus) {
        this.prcStatus = prcStatus;
    }

    public void setPrcValue(String prcValue) {
        this.prcValue = prcValue;
    }
}
