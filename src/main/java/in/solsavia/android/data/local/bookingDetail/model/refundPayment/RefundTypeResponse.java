/*
 * Gson wrapper for a list of refund types with a subtitle and a visibility flag; the getters and
 * setters hand each field in and out unchanged.
 */
package in.solsavia.android.data.local.bookingDetail.model.refundPayment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundTypeResponse {



    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    /**
     * Starts null and stays null when the key is absent, so callers must check before iterating;
     * getRefundTypes returns this same list, not a copy.
     */
    @SerializedName("refundTypes")
    @Expose
    private List<RefundType> refundTypes = null;

    /**
     * Boxed, so it is null when the key is missing.
     */
    @SerializedName("isVisible")
    @Expose
    private Boolean isVisible;

    public Boolean getIsVisible() {
        return isVisible;
    }



    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }


    /**
     * @return The subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @param subtitle The subtitle
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * @return The refundTypes
     */
    public List<RefundType> getRefundTypes() {
        return refundTypes;
    }

    /**
     * @param refundTypes The refundTypes
     */
    public void setRefundTypes(List<RefundType> refundTypes) {
        this.refundTypes = refundTypes;
    }




}
