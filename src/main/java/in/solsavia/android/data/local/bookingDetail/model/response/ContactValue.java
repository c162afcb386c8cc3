/*
 * Holds one booking contact as a Realm-stored model that Gson fills from the JSON keys given in
 * @SerializedName, and that Android can pass between components as a Parcelable. Phone numbers are
 * kept in one list. Entries typed "Home" feed getHomePhoneNumber, which getPhoneNumber and
 * getMaskedPhoneNumber build on, while getAlternateNumber takes the first entry of any other type.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Several
 * getters return "N/A", "" or a new UserAddress instead of null.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import utils.CollectionUtils;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactValue extends RealmObject implements Parcelable {

    @SerializedName("contactTypeCode")
    @Expose
    private String contactTypeCode;

    @SerializedName("distributionOption")
    @Expose
    private String distributionOption;

    @SerializedName("name")
    @Expose
    private NameBookingDetails name;

    @SerializedName("customerNumber")
    @Expose
    private String customerNumber;

    @SerializedName("address")
    @Expose
    private UserAddress userAddress;

    @SerializedName("phoneNumbers")
    @Expose
    private RealmList<UserPhoneNumber> userPhoneNumbers;

    @SerializedName("notificationPreference")
    @Expose
    private String notificationPreference;

    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;

    @SerializedName("companyName")
    @Expose
    private String companyName;

    @SerializedName("sourceOrganization")
    @Expose
    private String sourceOrganization;

    @SerializedName("cultureCode")
    @Expose
    private String cultureCode;

    /**
     * Leaves the phone list null. addPhoneNumber creates it on first use, and the phone getters
     * check it with CollectionUtils.isEmpty before iterating.
     */
    public ContactValue() {
        userPhoneNumbers = null;
    }

    /**
     * Creates the list on the first call so a contact built with the no-argument constructor can
     * accept numbers. Duplicates are not checked, so adding the same number twice stores it twice.
     */
    public void addPhoneNumber(UserPhoneNumber phoneNumber) {
        if (userPhoneNumbers == null) {
            userPhoneNumbers = new RealmList<>();
        }
        userPhoneNumbers.add(phoneNumber);
    }

    /**
     * Returns the first entry whose type is not "Home", ignoring case. Each "*" in it becomes "- "
     * before masking, so "98*76" reaches maskPhoneNumber as "98- 76". Every entry checked must
     * have a non-null type, because equalsIgnoreCase is called on it. Returns "N/A" when the list
     * is empty or every entry is "Home".
     */
    public String getAlternateNumber() {
        if (!CollectionUtils.isEmpty(userPhoneNumbers)) {
            for (UserPhoneNumber phoneNumber : userPhoneNumbers) {
                if (!phoneNumber.getType().equalsIgnoreCase("Home")) {
                    return CollectionUtils.maskPhoneNumber(phoneNumber.getNumber().replace("*", "- "));
                }
            }
        }
        return "N/A";
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactTypeCode() {
        return contactTypeCode;
    }

    public String getCultureCode() {
        return cultureCode;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDistributionOption() {
        return distributionOption;
    }

    /**
     * Returns "" instead of null, so callers can use the value directly. A stored empty string
     * also gives "".
     */
    public String getEmailAddress() {
        if (null != emailAddress && emailAddress.length() > 0) {
            return emailAddress;
        }
        return "";
    }

    /**
     * Calls maskEmail only for a non-empty address. Null and empty both give "".
     */
    public String getEmailAddressMasked() {
        if (null != emailAddress && emailAddress.length() > 0) {
            return CollectionUtils.maskEmail(emailAddress);
        }
        return "";
    }

    /**
     * Returns the first entry typed "Home", ignoring case, as the raw number with "*" left in
     * place. Returns null when there is none, and the callers below test for that null.
     */
    public String getHomePhoneNumber() {
        if (!CollectionUtils.isEmpty(userPhoneNumbers)) {
            for (UserPhoneNumber phoneNumber : userPhoneNumbers) {
                if (phoneNumber.getType().equalsIgnoreCase("Home")) {
                    return phoneNumber.getNumber();
                }
            }
        }
        return null;
    }

    /**
     * Scans the list twice through getHomePhoneNumber, then replaces each "*" with "- " and masks
     * the result. Returns "N/A" when there is no home number.
     */
    public String getMaskedPhoneNumber() {
        if (getHomePhoneNumber() != null)
            return CollectionUtils.maskPhoneNumber(getHomePhoneNumber().replace("*", "- "));
        return "N/A";
    }

    public NameBookingDetails getName() {
        return name;
    }

    public String getNotificationPreference() {
        return notificationPreference;
    }

    /**
     * Same lookup and "*" replacement as getMaskedPhoneNumber, but the number is returned
     * unmasked.
     */
    public String getPhoneNumber() {
        if (getHomePhoneNumber() != null)
            return getHomePhoneNumber().replace("*", "- ");
        return "N/A";
    }

    public String getSourceOrganization() {
        return sourceOrganization;
    }

    /**
     * Never returns null. A missing address gives a new empty UserAddress that is not stored back
     * into this object, so changes made to it are lost.
     */
    public UserAddress getUserAddress() {
        return null == userAddress ? new UserAddress() : userAddress;
    }

    /**
     * May be null when the object was built with the no-argument constructor and no number has
     * been added.
     */
    public RealmList<UserPhoneNumber> getUserPhoneNumbers() {
        return userPhoneNumbers;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactTypeCode(String contactTypeCode) {
        this.contactTypeCode = contactTypeCode;
    }

    public void setCultureCode(String cultureCode) {
        this.cultureCode = cultureCode;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDistributionOption(String distributionOption) {
        this.distributionOption = distributionOption;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setName(NameBookingDetails name) {
        this.name = name;
    }

    public void setNotificationPreference(String notificationPreference) {
        this.notificationPreference = notificationPreference;
    }

    public void setSourceOrganization(String sourceOrganization) {
        this.sourceOrganization = sourceOrganization;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserPhoneNumbers(RealmList<UserPhoneNumber> userPhoneNumbers) {
        this.userPhoneNumbers = userPhoneNumbers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, with the
     * phone list last. Reordering either side shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactTypeCode);
        dest.writeString(distributionOption);
        dest.writeParcelable(name, flags);
        dest.writeString(customerNumber);
        dest.writeParcelable(userAddress, flags);
        dest.writeString(notificationPreference);
        dest.writeString(emailAddress);
        dest.writeString(companyName);
        dest.writeString(sourceOrganization);
        dest.writeString(cultureCode);
        dest.writeList(userPhoneNumbers);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected ContactValue(Parcel in) {
        userPhoneNumbers = null;
        this.contactTypeCode = in.readString();
        this.distributionOption = in.readString();
        this.name = in.readParcelable(NameBookingDetails.class.getClassLoader());
        this.customerNumber = in.readString();
        this.userAddress = in.readParcelable(UserAddress.class.getClassLoader());
        this.notificationPreference = in.readString();
        this.emailAddress = in.readString();
        this.companyName = in.readString();
        this.sourceOrganization = in.readString();
        this.cultureCode = in.readString();
        // The list is created before readList fills it, so an unparceled contact always has a
        // non-null phone list.
        this.userPhoneNumbers = new RealmList<>();
        in.readList(this.userPhoneNumbers, UserPhoneNumber.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild contacts from a Parcel through the protected constructor, and
     * to size arrays of them.
     */
    public static final Parcelable.Creator<ContactValue> CREATOR = new Parcelable.Creator<ContactValue>() {
        @Override
        public ContactValue createFromParcel(Parcel source) {
            return new ContactValue(source);
        }

        @Override
        public ContactValue[] newArray(int size) {
            return new ContactValue[size];
        }
    };
}
