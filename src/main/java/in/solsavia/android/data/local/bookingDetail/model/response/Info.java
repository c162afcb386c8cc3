/*
 * Stores the booking-level metadata block parsed from JSON. It holds booked, created, modified and
 * expiry dates, booking and channel types, agent ids, the owning carrier code, and the paid,
 * price, profile and overall status strings. Gson fills each field from the key named in its
 * annotation, and Realm persists the object. Every public getter and setter passes through the
 * realmGet$/realmSet$ pair, so a managed proxy can supply or store the values. No value is parsed,
 * converted or checked here.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_InfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_InfoRealmProxyInterface
{

    /**
     * Dates are kept as the raw strings from JSON; any parsing or formatting is left to the
     * caller.
     */
    @Expose
    @SerializedName("bookedDate")
    private String bookedDate;
    @Expose
    @SerializedName("bookingType")
    private String bookingType;
    /**
     * Boxed Boolean, so it stays null when the key is missing, and callers must check for null
     * before unboxing it.
     */
    @Expose
    @SerializedName("changeAllowed")
    private Boolean changeAllowed;
    @Expose
    @SerializedName("channelType")
    private String channelType;
    /**
     * Boxed Integer, so a missing id stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("createdAgentId")
    private Integer createdAgentId;
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("expirationDate")
    private String expirationDate;
    @Expose
    @SerializedName("modifiedAgentId")
    private Integer modifiedAgentId;
    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;
    /**
     * Stored exactly as received, with no case change or validation.
     */
    @Expose
    @SerializedName("owningCarrierCode")
    private String owningCarrierCode;
    /**
     * The status fields are free-form strings; this class compares or maps none of them.
     */
    @Expose
    @SerializedName("paidStatus")
    private String paidStatus;
    @Expose
    @SerializedName("priceStatus")
    private String priceStatus;
    @Expose
    @SerializedName("profileStatus")
    private String profileStatus;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Only a Realm proxy instance injects its object context; an instance built by Gson or with
     * new stays unmanaged until it is copied into Realm.
     */
    public Info() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public accessor forwards to its realmGet$ or realmSet$ method rather than to the field,
     * so on a managed object the value comes from the database and not from the Java field.
     */
    public String getBookedDate() {
        return realmGet$bookedDate();
    }

    public void setBookedDate(String bookedDate) {
        realmSet$bookedDate(bookedDate);
    }

    public String getBookingType() {
        return realmGet$bookingType();
    }

    public void setBookingType(String bookingType) {
        realmSet$bookingType(bookingType);
    }

    /**
     * May return null; see the field note on boxing.
     */
    public Boolean getChangeAllowed() {
        return realmGet$changeAllowed();
    }

    public void setChangeAllowed(Boolean changeAllowed) {
        realmSet$changeAllowed(changeAllowed);
    }

    public String getChannelType() {
        return realmGet$channelType();
    }

    public void setChannelType(String channelType) {
        realmSet$channelType(channelType);
    }

    /**
     * May return null when the JSON had no createdAgentId.
     */
    public Integer getCreatedAgentId() {
        return realmGet$createdAgentId();
    }

    public void setCreatedAgentId(Integer createdAgentId) {
        realmSet$createdAgentId(createdAgentId);
    }

    public String getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(String createdDate) {
        realmSet$createdDate(createdDate);
    }

    public String getExpirationDate() {
        return realmGet$expirationDate();
    }

    public void setExpirationDate(String expirationDate) {
        realmSet$expirationDate(expirationDate);
    }

    public Integer getModifiedAgentId() {
        return realmGet$modifiedAgentId();
    }

    public void setModifiedAgentId(Integer modifiedAgentId) {
        realmSet$modifiedAgentId(modifiedAgentId);
    }

    public String getModifiedDate() {
        return realmGet$modifiedDate();
    }

    public void setModifiedDate(String modifiedDate) {
        realmSet$modifiedDate(modifiedDate);
    }

    public String getOwningCarrierCode() {
        return realmGet$owningCarrierCode();
    }

    public void setOwningCarrierCode(String owningCarrierCode) {
        realmSet$owningCarrierCode(owningCarrierCode);
    }

    public String getPaidStatus() {
        return realmGet$paidStatus();
    }

    public void setPaidStatus(String paidStatus) {
        realmSet$paidStatus(paidStatus);
    }

    public String getPriceStatus() {
        return realmGet$priceStatus();
    }

    public void setPriceStatus(String priceStatus) {
        realmSet$priceStatus(priceStatus);
    }

    public String getProfileStatus() {
        return realmGet$profileStatus();
    }

    public void setProfileStatus(String profileStatus) {
        realmSet$profileStatus(profileStatus);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Plain field reads used on unmanaged objects; the generated proxy overrides them on managed
     * ones.
     */
    @Override
    public String realmGet$bookedDate() {
        return bookedDate;
    }

    @Override
    public String realmGet$bookingType() {
        return bookingType;
    }

    @Override
    public Boolean realmGet$changeAllowed() {
        return changeAllowed;
    }

    @Override
    public String realmGet$channelType() {
        return channelType;
    }

    @Override
    public Integer realmGet$createdAgentId() {
        return createdAgentId;
    }

    @Override
    public String realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public String realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public Integer realmGet$modifiedAgentId() {
        return modifiedAgentId;
    }

    @Override
    public String realmGet$modifiedDate() {
        return modifiedDate;
    }

    @Override
    public String realmGet$owningCarrierCode() {
        return owningCarrierCode;
    }

    @Override
    public String realmGet$paidStatus() {
        return paidStatus;
    }

    @Override
    public String realmGet$priceStatus() {
        return priceStatus;
    }

    @Override
    public String realmGet$profileStatus() {
        return profileStatus;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    /**
     * Plain field writes used on unmanaged objects. On a managed object the proxy's override
     * writes to the database, which Realm allows only inside a write transaction.
     */
    @Override
    public void realmSet$bookedDate(String bookedDate) {
        this.bookedDate = bookedDate;
    }

    @Override
    public void realmSet$bookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    @Override
    public void realmSet$changeAllowed(Boolean changeAllowed) {
        this.changeAllowed = changeAllowed;
    }

    @Override
    public void realmSet$channelType(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public void realmSet$createdAgentId(Integer createdAgentId) {
        this.createdAgentId = createdAgentId;
    }

    @Override
    public void realmSet$createdDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$expirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public void realmSet$modifiedAgentId(Integer modifiedAgentId) {
        this.modifiedAgentId = modifiedAgentId;
    }

    @Override
    public void realmSet$modifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @Override
    public void realmSet$owningCarrierCode(String owningCarrierCode) {
        this.owningCarrierCode = owningCarrierCode;
    }

    @Override
    public void realmSet$paidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    @Override
    public void realmSet$priceStatus(String priceStatus) {
        this.priceStatus = priceStatus;
    }

    @Override
    public void realmSet$profileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

}
