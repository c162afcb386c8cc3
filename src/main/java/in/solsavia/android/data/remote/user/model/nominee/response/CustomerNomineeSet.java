/*
 * A nominee record as the server returns it, holding identifiers, name parts, cunDob, address,
 * relation, an isRemove flag and created/updated fields. Gson matches each field to the JSON key
 * with the same name. No field here is primitive, so any key the reply lacks leaves its field
 * null.
 */
package in.solsavia.android.data.remote.user.model.nominee.response;

import com.google.gson.annotations.Expose;

public class CustomerNomineeSet {

    /**
     * cunId, cunCustomerNo and isRemove are boxed Longs. A missing or null key stays null, and
     * unboxing one without a check throws NullPointerException.
     */
    @Expose
    private Long cunId;
    @Expose
    private String cunLoyaltyId;
    @Expose
    private Long cunCustomerNo;
    /**
     * cunTitle, createdBy and updatedBy are declared as Object, so they take whatever Gson's
     * default Object handling builds. A JSON string becomes a String, a number becomes a Double (5
     * arrives as 5.0), an object becomes a map, and null stays null.
     */
    @Expose
    private Object cunTitle;
    @Expose
    private String cunName;
    @Expose
    private String cunLastName;
    @Expose
    private String cunDob;
    @Expose
    private String cunAddress;
    @Expose
    private String cunRelation;
    @Expose
    private Long isRemove;
    /**
     * createdAt and updatedAt stay as raw strings; this class does no date parsing.
     */
    @Expose
    private String createdAt;
    @Expose
    private String updatedAt;
    @Expose
    private Object createdBy;
    @Expose
    private Object updatedBy;

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCunAddress() {
        return cunAddress;
    }

    public Long getCunCustomerNo() {
        return cunCustomerNo;
    }

    public String getCunDob() {
        return cunDob;
    }

    public Long getCunId() {
        return cunId;
    }

    public String getCunLastName() {
        return cunLastName;
    }

    public String getCunLoyaltyId() {
        return cunLoyaltyId;
    }

    public String getCunName() {
        return cunName;
    }

    public String getCunRelation() {
        return cunRelation;
    }

    public Object getCunTitle() {
        return cunTitle;
    }

    public Long getIsRemove() {
        return isRemove;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCunAddress(String cunAddress) {
        this.cunAddress = cunAddress;
    }

    public void setCunCustomerNo(Long cunCustomerNo) {
        this.cunCustomerNo = cunCustomerNo;
    }

    public void setCunDob(String cunDob) {
        this.cunDob = cunDob;
    }

    public void setCunId(Long cunId) {
        this.cunId = cunId;
    }

    public void setCunLastName(String cunLastName) {
        this.cunLastName = cunLastName;
    }

    public void setCunLoyaltyId(String cunLoyaltyId) {
        this.cunLoyaltyId = cunLoyaltyId;
    }

    public void setCunName(String cunName) {
        this.cunName = cunName;
    }

    public void setCunRelation(String cunRelation) {
        this.cunRelation = cunRelation;
    }

    public void setCunTitle(Object cunTitle) {
        this.cunTitle = cunTitle;
    }

    public void setIsRemove(Long isRemove) {
        this.isRemove = isRemove;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

}
