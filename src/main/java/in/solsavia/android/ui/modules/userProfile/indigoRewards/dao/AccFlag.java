/*
 * Holds one named flag of an accrual, read from JSON by Gson using each field's @SerializedName
 * key. It carries a name, a Boolean status and record metadata, with plain getters and setters and
 * no logic.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccFlag {
    @SerializedName("acfAccrual")
    @Expose
    private Integer acfAccrual;
    @SerializedName("acfId")
    @Expose
    private Integer acfId;
    @SerializedName("acfName")
    @Expose
    private String acfName;
    /**
     * This is a boxed Boolean, so a missing or null status stays null, and unboxing it into a
     * boolean throws NullPointerException.
     */
    @SerializedName("acfStatus")
    @Expose
    private Boolean acfStatus;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    /**
     * eventId is an Object, so its Java type follows the JSON value. updatedAt and updatedBy here
     * are Strings, unlike in AccAttr.
     */
    @SerializedName("eventId")
    @Expose
    private Object eventId;
    @SerializedName("ownerRef")
    @Expose
    private Integer ownerRef;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;

    /**
     * Getters return the stored references as they are, so a key absent from the JSON comes back
     * as null.
     */
    public Integer getAcfAccrual() {
        return acfAccrual;
    }

    public Integer getAcfId() {
        return acfId;
    }

    public String getAcfName() {
        return acfName;
    }

    public Boolean getAcfStatus() {
        return acfStatus;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Gson writes fields by reflection and does not call these setters; they are for code that
     * builds instances itself.
     */
    public void setAcfAccrual(Integer acfAccrual) {
        this.acfAccrual = acfAccrual;
    }

    public void setAcfId(Integer acfId) {
        this.acfId = acfId;
    }

    public void setAcfName(String acfName) {
        this.acfName = acfName;
    }

    public void setAcfStatus(Boolean acfStatus) {
        this.acfStatus = acfStatus;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
