package in.solsavia.android.data.local.user.model.updateProfile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerAddress;
import in.solsavia.android.data.local.session.model.TravelDocument;
import io.realm.RealmList;
import io.realm.RealmObject;

public class Person extends RealmObject {
    @Expose
    @SerializedName("addresses")
    private RealmList<PassengerAddress> addresses;
    @Expose
    @SerializedName("customerNumber")
    private String customerNumber;
    @Expose
    @SerializedName("details")
    private Details details;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("emailAddresses")
    private RealmList<EmailAddress> emailAddresses;
    @Expose
    @SerializedName("name")
    private Name name;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("phoneNumbers")
    private RealmList<PhoneNumber> phoneNumbers;
    @Expose
    @SerializedName("travelDocuments")
    private RealmList<TravelDocument> travelDocuments;

    public RealmList<PassengerAddress> getAddresses() {
        return addresses;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Details getDetails() {
        return details;
    }

    public String getEmail() {
        return email;
    }

    public RealmList<EmailAddress> getEmailAddresses() {
        return emailAddresses;
    }

    public Name getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public RealmList<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public RealmList<TravelDocument> getTravelDocuments() {
        return travelDocuments;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTravelDocuments(RealmList<TravelDocument> travelDocuments) {
        this.travelDocuments = travelDocuments;
    }
}
