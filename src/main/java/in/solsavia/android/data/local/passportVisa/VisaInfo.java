/*
 * Holds one traveller's personal and visa details as a bindable, serializable model that a form
 * fills through setters and checks through the isEmpty methods. Only the first, middle and last
 * name, visa number and expiry error setters send change notifications. The other setters update
 * their fields without notifying, so bound views see those fields only when some other
 * notification fires. Expiry validity lives in a separate flag set from outside, which feeds both
 * the expiry-empty check and a single-property notification.
 */
package in.solsavia.android.data.local.passportVisa;

import util.DateUtils;
import util.StringUtils;

import in.solsavia.android.ui.base.BaseObservableModel;

import java.io.Serializable;

public class VisaInfo extends BaseObservableModel implements Serializable {
    private String documentKey;
    private String firstName;
    private String dob;
    private String gender;
    private String lastName;
    private String middleName;
    private String visaBirthCountry;
    private String visaResidenceCountry;
    private String visaNationality;
    private String visaExpiryDate;
    private String visaIssuingCountry;
    private String visaNumber;
    private String visaIssueDate;
    /**
     * Set only through setVisaExpiryError; nothing in this class derives it from visaExpiryDate.
     */
    private boolean visaExpiryError;
    /**
     * The dial and country codes start with defaults, so a new instance already has a phone
     * prefix; clearAll leaves both, and contactNumber, unchanged.
     */
    private String dialCode = "+91";
    private String countryCode = "IN";
    private String contactNumber;
    private boolean isAlreadyAadded;
    private boolean expended;

    /**
     * Sets the personal and country fields to empty strings rather than null, so the matching
     * isEmpty checks report them as missing. It does not touch the document key, visa number,
     * issue and expiry dates, issuing country, expiry error flag, or the contact and row-state
     * fields.
     */
    public void clearAll() {
        this.firstName = "";
        this.middleName = "";
        this.lastName = "";
        this.dob = "";
        this.gender = "";
        this.visaNationality = "";
        this.visaBirthCountry = "";
        this.visaResidenceCountry = "";
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getDob() {
        return dob;
    }

    public String getDocumentKey() {
        return documentKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getVisaBirthCountry() {
        return visaBirthCountry;
    }

    public String getVisaExpiryDate() {
        return visaExpiryDate;
    }

    public String getVisaIssueDate() {
        return visaIssueDate;
    }

    public String getVisaIssuingCountry() {
        return visaIssuingCountry;
    }

    public String getVisaNationality() {
        return visaNationality;
    }

    public String getVisaNumber() {
        return visaNumber;
    }

    public String getVisaResidenceCountry() {
        return visaResidenceCountry;
    }

    public boolean isAlreadyAadded() {
        return isAlreadyAadded;
    }

    public boolean isEmptyBirthCountry() {
        return StringUtils.isEmpty(visaBirthCountry);
    }

    public boolean isEmptyDob() {
        return StringUtils.isEmpty(dob);
    }

    /**
     * True when the date is blank or when an error has been flagged, so a date that is filled in
     * but rejected still counts as missing in form validation.
     */
    public boolean isEmptyExpiryDate() {
        return StringUtils.isEmpty(visaExpiryDate) || visaExpiryError;
    }

    public boolean isEmptyFirstName() {
        return StringUtils.isEmpty(firstName);
    }

    public boolean isEmptyLastName() {
        return StringUtils.isEmpty(lastName);
    }

    public boolean isEmptyNationality() {
        return StringUtils.isEmpty(visaNationality);
    }

    public boolean isEmptyResidence() {
        return StringUtils.isEmpty(visaResidenceCountry);
    }

    public boolean isEmptyVisaIssuingCountry() {
        return StringUtils.isEmpty(visaIssuingCountry);
    }

    public boolean isEmptyVisaNumber() {
        return StringUtils.isEmpty(visaNumber);
    }

    public boolean isExpended() {
        return expended;
    }

    /**
     * Passes the given date first and the stored expiry date second to DateUtils, so the outcome
     * follows that utility's rule for the pair.
     */
    public boolean isValidExpirtyDate(String date) {
        return DateUtils.isValidExpiryDate(date, visaExpiryDate);
    }

    public boolean isVisaExpiryError() {
        return visaExpiryError;
    }

    public void setAlreadyAadded(boolean alreadyAadded) {
        isAlreadyAadded = alreadyAadded;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDocumentKey(String documentKey) {
        this.documentKey = documentKey;
    }

    public void setExpended(boolean expended) {
        this.expended = expended;
    }

    /**
     * notifyChange() on the base model is a whole-object notification rather than one for this
     * field alone.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyChange();
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyChange();
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
        notifyChange();
    }

    public void setVisaBirthCountry(String visaBirthCountry) {
        this.visaBirthCountry = visaBirthCountry;
    }

    public void setVisaExpiryDate(String visaExpiryDate) {
        this.visaExpiryDate = visaExpiryDate;
    }

    /**
     * Notifies one property id rather than the whole object, so views bound to the error state
     * refresh whenever validation changes it.
     */
    public void setVisaExpiryError(boolean visaExpiryError) {
        this.visaExpiryError = visaExpiryError;
        notifyPropertyChanged(1060);
    }

    public void setVisaIssueDate(String visaIssueDate) {
        this.visaIssueDate = visaIssueDate;
    }

    public void setVisaIssuingCountry(String visaIssuingCountry) {
        this.visaIssuingCountry = visaIssuingCountry;
    }

    public void setVisaNationality(String visaNationality) {
        this.visaNationality = visaNationality;
    }

    public void setVisaNumber(String visaNumber) {
        this.visaNumber = visaNumber;
        notifyChange();
    }

    public void setVisaResidenceCountry(String visaResidenceCountry) {
        this.visaResidenceCountry = visaResidenceCountry;
    }
}
