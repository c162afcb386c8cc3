/*
 * Holds a contact's details as a Gson-mapped request body and lets the same object pass between
 * Android components as a Parcelable. Strings are written one by one, the address as a nested
 * Parcelable, the name as a JSON string through JsonUtils and the phone numbers as a list. The
 * protected Parcel constructor reads them back in exactly the same order. Phone numbers can be set
 * as a whole list or appended one at a time through addPhoneNumber.
 */
package in.solsavia.android.data.remote.booking.model.addContact.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.local.user.model.updateProfile.response.Address;
import in.solsavia.android.data.local.user.model.updateProfile.response.Name;
import in.solsavia.android.data.local.user.model.updateProfile.response.PhoneNumber;
import utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactRequest implements Parcelable {

    /**
     * The Android framework uses this to rebuild instances from a Parcel, and each call delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<ContactRequest> CREATOR = new Creator<ContactRequest>() {
        @Override
        public ContactRequest createFromParcel(Parcel in) {
            return new ContactRequest(in);
        }

        @Override
        public ContactRequest[] newArray(int size) {
            return new ContactRequest[size];
        }
    };
    @Expose
    @SerializedName("cultureCode")
    private String cultureCode;
    @Expose
    @SerializedName("distributionOption")
    private String distributionOption;
    @Expose
    @SerializedName("emailAddress")
    private String emailAddress;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("contactTypeCode")
    private String contactTypeCode;
    @Expose
    @SerializedName("customerNumber")
    private String customerNumber;
    @Expose
    @SerializedName("name")
    private Name name;
    @Expose
    @SerializedName("notificationPreference")
    private String notificationPreference;
    @Expose
    @SerializedName("phoneNumbers")
    private List<PhoneNumber> phoneNumbers;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    /**
     * Leaves every field null, including phoneNumbers, so callers of getPhoneNumbers must handle
     * null until a list is set or a number is added.
     */
    public ContactRequest() {
    }


    /**
     * Creates the list on first use so numbers can be added without calling setPhoneNumbers first.
     * Returns the result of List.add, which is true for the ArrayList created here. If a list was
     * passed to setPhoneNumbers, the number goes into that same list object.
     */
    public boolean addPhoneNumber(PhoneNumber contact) {
        if (phoneNumbers == null) phoneNumbers = new ArrayList<>();
        return phoneNumbers.add(contact);
    }

    public Address getAddress() {
        return address;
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

    public String getEmailAddress() {
        return emailAddress;
    }

    public Name getName() {
        return name;
    }

    public String getNotificationPreference() {
        return notificationPreference;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this request.
     */
    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setAddress(Address address) {
        this.address = address;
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

    public void setName(Name name) {
        this.name = name;
    }

    public void setNotificationPreference(String notificationPreference) {
        this.notificationPreference = notificationPreference;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format, and the Parcel constructor must read the
        // same ten values in the same order. Adding or reordering a field means changing both
        // places together.
        dest.writeString(this.cultureCode);
        dest.writeString(this.distributionOption);
        dest.writeString(this.emailAddress);
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.contactTypeCode);
        dest.writeString(this.customerNumber);
        // Name is carried as a JSON string rather than as a Parcelable, so the reading side
        // rebuilds it with JsonUtils.fromJson.
        dest.writeString(JsonUtils.toJson(this.name));
        dest.writeString(this.notificationPreference);
        dest.writeList(this.phoneNumbers);
        dest.writeString(this.companyName);
    }

    /**
     * Mirrors writeToParcel step for step, because one read out of order would shift every later
     * value into the wrong field.
     */
    protected ContactRequest(Parcel in) {
        this.cultureCode = in.readString();
        this.distributionOption = in.readString();
        this.emailAddress = in.readString();
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.contactTypeCode = in.readString();
        this.customerNumber = in.readString();
        this.name = JsonUtils.fromJson(in.readString(), Name.class);
        this.notificationPreference = in.readString();
        // A fresh list is assigned before readList fills it, so phoneNumbers is never null after
        // unparceling, unlike on a newly constructed instance.
        this.phoneNumbers = new ArrayList();
        in.readList(this.phoneNumbers, PhoneNumber.class.getClassLoader());
        this.companyName = in.readString();
    }
}
