/*
 * Holds one attribute record of an accrual, filled by Gson from the JSON key named in each field's
 * @SerializedName. The getters and setters only read and write fields, and nothing is checked or
 * derived.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccAttr {

    @SerializedName("acaAccrual")
    @Expose
    private Integer acaAccrual;
    @SerializedName("acaId")
    @Expose
    private Integer acaId;
    @SerializedName("acaKey")
    @Expose
    private String acaKey;
    /**
     * acaKey and acaValue are both plain text, so a number held in the value has to be parsed by
     * whoever reads it.
     */
    @SerializedName("acaValue")
    @Expose
    private String acaValue;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    /**
     * Typed as Object, these take whatever JSON shape arrives. With Gson's default settings a
     * number becomes a Double, an object becomes a map and a string stays a String.
     */
    @SerializedName("eventId")
    @Expose
    private Object eventId;
    @SerializedName("ownerRef")
    @Expose
    private Integer ownerRef;
    @SerializedName("updatedAt")
    @Expose
    private Object updatedAt;
    @SerializedName("updatedBy")
    @Expose
    private Object updatedBy;

    public Integer getAcaAccrual() {
        return acaAccrual;
    }

    public Integer getAcaId() {
        return acaId;
    }

    public String getAcaKey() {
        return acaKey;
    }

    public String getAcaValue() {
        return acaValue;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Object getEventId() {
        return eventId;
    }

    public Integer getOwnerRef() {
        return ownerRef;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Gson fills fields by reflection, not through these setters, so the setters serve code that
     * builds or edits instances itself.
     */
    public void setAcaAccrual(Integer acaAccrual) {
        this.acaAccrual = acaAccrual;
    }

    public void setAcaId(Integer acaId) {
        this.acaId = acaId;
    }

    public void setAcaKey(String acaKey) {
        this.acaKey = acaKey;
    }

    public void setAcaValue(String acaValue) {
        this.acaValue = acaValue;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setEventId(Object eventId) {
        this.eventId = eventId;
    }

    public void setOwnerRef(Integer ownerRef) {
        this.ownerRef = ownerRef;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }
}
