/*
 * A Realm-persisted user profile that Gson fills with addresses, a customer number, details, a
 * name, e-mail addresses, phone numbers and travel documents. E-mail and phone are handled through
 * element 0 of their lists. The getters return null for a null or empty list. The setters create
 * the list and a blank first entry when needed, then overwrite only element 0, leaving later
 * entries untouched. On an object already managed by Realm, these setters must run inside a write
 * transaction.
 */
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
    @SerializedName("emailAddresses")
    private RealmList<EmailAddress> emailAddresses;
    @Expose
    @SerializedName("name")
    private Name name;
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

    /** The first e-mail address: the one the profile shows and its update sends. */
    public String getEmail() {
        // Entries after the first are never read here, so a profile with several addresses shows
        // only the first.
        return emailAddresses == null || emailAddresses.isEmpty() ? null : emailAddresses.get(0).getEmail();
    }

    public RealmList<EmailAddress> getEmailAddresses() {
        return emailAddresses;
    }

    public Name getName() {
        return name;
    }

    /** The first phone number without its dial code: the one the profile shows and its update sends. */
    public String getPhoneNumber() {
        return phoneNumbers == null || phoneNumbers.isEmpty() ? null : phoneNumbers.get(0).getNumberWithoutDialCode();
    }

    public RealmList<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public RealmList<TravelDocument> getTravelDocuments() {
        return travelDocuments;
    }

    public void setEmail(String email) {
        if (emailAddresses == null) emailAddresses = new RealmList<>();
        // A blank EmailAddress is appended only when the list is empty, so a new list gets exactly
        // one entry before element 0 is written.
        if (emailAddresses.isEmpty()) emailAddresses.add(new EmailAddress());
        emailAddresses.get(0).setEmail(email);
    }

    /** Sets the first phone number, keeping its dial code. */
    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumbers == null) phoneNumbers = new RealmList<>();
        // As with e-mail, the placeholder guarantees that element 0 exists before the dial code is
        // looked up.
        if (phoneNumbers.isEmpty()) phoneNumbers.add(new PhoneNumber());
        String old = phoneNumbers.get(0).getNumber();
        // The old number's prefix up to and including the first '*' is kept. For example, old
        // "91*12345" with new "67890" stores "91*67890". An old value with no '*', or a null old
        // value, is replaced by the new number as given, with no dial code.
        phoneNumbers.get(0).setNumber(old != null && old.contains("*") ? old.substring(0, old.indexOf('*') + 1) + phoneNumber : phoneNumber);
    }

    public void setTravelDocuments(RealmList<TravelDocument> travelDocuments) {
        this.travelDocuments = travelDocuments;
    }
}
