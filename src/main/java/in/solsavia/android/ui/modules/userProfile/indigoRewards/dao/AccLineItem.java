/*
 * Holds one line item of an accrual as Gson reads it from JSON, filling each field from its
 * @SerializedName key. Numeric fields are boxed, so absent keys stay null. Several fields are
 * typed Object so they accept any JSON shape. The accessors read and write fields with no checks
 * or conversion.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccLineItem {
    @SerializedName("aclAccrual")
    @Expose
    private Integer aclAccrual;
    /**
     * The element type is Object, so each attribute arrives in Gson's default mapping of its JSON
     * value: an object becomes a map and a number becomes a Double. The list stays null when the
     * key is missing.
     */
    @SerializedName("aclAttrs")
    @Expose
    private List<Object> aclAttrs = null;
    @SerializedName("aclCode")
    @Expose
    private String aclCode;
    @SerializedName("aclCurrency")
    @Expose
    private String aclCurrency;
    @SerializedName("aclId")
    @Expose
    private Integer aclId;
    /**
     * aclPoint and aclRewardCurrency accept any JSON type, so their runtime type must be checked
     * before use.
     */
    @SerializedName("aclPoint")
    @Expose
    private Object aclPoint;
    @SerializedName("aclRewardCurrency")
    @Expose
    private Object aclRewardCurrency;
    /**
     * This is a Double, unlike the Integer fields, so fractional values keep their decimals. It is
     * null when the key is absent.
     */
    @SerializedName("aclValue")
    @Expose
    private Double aclValue;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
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

    public Integer getAclAccrual() {
        return aclAccrual;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    public List<Object> getAclAttrs() {
        return aclAttrs;
    }

    public String getAclCode() {
        return aclCode;
    }

    public String getAclCurrency() {
        return aclCurrency;
    }

    public Integer getAclId() {
        return aclId;
    }

    public Object getAclPoint() {
        return aclPoint;
    }

    public Object getAclRewardCurrency() {
        return aclRewardCurrency;
    }

    public Double getAclValue() {
        return aclValue;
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
     * Gson sets fields by reflection and does not call these setters.
     */
    public void setAclAccrual(Integer aclAccrual) {
        this.aclAccrual = aclAccrual;
    }

    public void setAclAttrs(List<Object> aclAttrs) {
        this.aclAttrs = aclAttrs;
    }

    public void setAclCode(String aclCode) {
        this.aclCode = aclCode;
    }

    public void setAclCurrency(String aclCurrency) {
        this.aclCurrency = aclCurrency;
    }

    public void setAclId(Integer aclId) {
        this.aclId = aclId;
    }

    public void setAclPoint(Object aclPoint) {
        this.aclPoint = aclPoint;
    }

    public void setAclRewardCurrency(Object aclRewardCurrency) {
        this.aclRewardCurrency = aclRewardCurrency;
    }

    public void setAclValue(Double aclValue) {
        this.aclValue = aclValue;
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
