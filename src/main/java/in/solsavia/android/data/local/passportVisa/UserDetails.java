/*
 * Backs an observable passenger form: name, date of birth, contact and passport or visa fields,
 * with setters that notify data binding when a value really changes. The form can be filled from
 * two sources, the logged-in profile when the user marks themself as travelling, and a chosen
 * favourite passenger. Editing a name, title or birth date away from a source's value drops that
 * link: the self-travel flag turns off, or the favourite is detached. Validation methods report
 * problems as booleans or as small numeric codes in which 0 means no problem.
 */
package in.solsavia.android.data.local.passportVisa;

import utils.CollectionUtils;
import util.DateUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import in.solsavia.android.R;
import in.solsavia.android.data.local.ProfileDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerInfant;
import in.solsavia.android.data.local.login.model.RelationshipModel;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseObservableModel;

import java.io.Serializable;

import listeners.SelfTravelListener;

import org.joda.time.DateTime;

public class UserDetails extends BaseObservableModel implements Serializable {
    private boolean disableFavourite;
    private boolean favourite;
    private boolean addToNominee;
    private boolean userTravelling;
    private String contactNumber;
    /**
     * Contact defaults start on the India dial code, country code and flag, and callers replace
     * all three together when another country is picked.
     */
    private String dialCode = "+91";
    private String countryCode = "IN";
    private int countryFlag = R.drawable.ic_india;
    private String relationShipCode;
    private String relationShipName;
    private FavoritePassenger favoritePassenger;
    /**
     * Set to true whenever the favourite link is cleared, so bound views can react to the detach.
     */
    private ObservableBoolean isFavouriteElementChange = new ObservableBoolean();
    private String passengerTitle = "";
    private String firstName;
    private String middleName;
    private String lastName;
    private String dob;
    private String emailId;
    private String uploadDocument;
    private String passengerType;
    private String transitType;
    private String categorySelection;
    private String subCategorySelection;
    private boolean isVisaMandaotry;
    private VisaInfo visaInfo;
    private String resCountry;
    /// 0 - other, 1 means nepal, 2 means maldives.
    private int resCountryFlag;
    private String relationshipCode;
    private String passportNumber;
    private String passportExpirationDate;
    private String passportIssueDate;
    private String passPortBirthCountry;
    private String passPortResidenceCountry;
    private String passPortNationality;
    private String passPortIssuingCountry;
    private String documentKey;
    private boolean isAlreadyAadded;
    private boolean tripNepalMaldive;
    private boolean tripUs;
    private boolean eligibleForWebChecking;
    private PassengerInfant passengerInfant;
    private boolean extraSeatVisible;
    private boolean extraSeatSelected;
    private String passengerKey;
    private boolean disableExtraSeat;
    private boolean disableTripleSeat;
    private boolean tripleSeatVisible;
    private boolean tripleSeatSelected;
    private boolean passportExpiryError;

    /**
     * Cached copy of the logged-in person, filled lazily by getPerson and kept for the life of
     * this object.
     */
    private Person person;

    private boolean copy;

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }


    /**
     * Returns 1 only when first name, last name and type match ignoring case, the birth date built
     * as day/month/year matches the form's DOB string, and both the normalised title and the
     * nominee flag match; any single difference gives 0. For example, favourite title "Mr" against
     * form title "Mr." still passes the title check.
     */
    public int checkPassengerDetailModified(FavoritePassenger favoritePassengerObject, UserDetails userDeatilsObject) {
        if (favoritePassengerObject.getFirstname().equalsIgnoreCase(userDeatilsObject.getFirstName()) && favoritePassengerObject.getLastname().equalsIgnoreCase(userDeatilsObject.getLastName()) && String.format("%s/%s/%s", favoritePassengerObject.getDobDay(), favoritePassengerObject.getDobMonth(), favoritePassengerObject.getDobYear()).equalsIgnoreCase(userDeatilsObject.getDob()) && favoritePassengerObject.getType().equalsIgnoreCase(userDeatilsObject.getPassengerType()) && checkPassengerTitle(favoritePassengerObject, userDeatilsObject) && checkNomineeAdded(favoritePassengerObject, userDeatilsObject)) {
            return 1;//No, Change made
        }
        return 0;// yes, changes made
    }

    private boolean checkNomineeAdded(FavoritePassenger favoritePassengerObject, UserDetails userDeatilsObject) {
        // The double negation reduces to plain equality of the favourite's nominee status and this
        // form's addToNominee flag.
        return !(favoritePassengerObject.isNomineeStatus() != userDeatilsObject.addToNominee);
    }

    /**
     * The favourite's title is brought into the form's style before comparing: a dot is added
     * unless the title is "Male", "Female" or already has a dot, so "Mrs" becomes "Mrs.".
     */
    private boolean checkPassengerTitle(FavoritePassenger favoritePassengerObject, UserDetails userDeatilsObject) {
        String title = favoritePassengerObject.getTitle();
        if (title != null && !StringUtils.isEqual(title, "Male") && !StringUtils.isEqual(title, "Female") && !title.contains(".")) {
            title = title + ".";
        }
        return (StringUtils.isEqual(title, userDeatilsObject.getPassengerTitle()));
    }

    public FavoritePassenger getFavoritePassenger() {
        return favoritePassenger;
    }

    public void setFavouritePassenger(FavoritePassenger favoritePassenger) {
        this.favoritePassenger = favoritePassenger;
    }

    public String getRelationShipCode() {
        return relationShipCode;
    }

    /**
     * Private so the name and code change only together, through setRelationship.
     */
    private void setRelationShipCode(String relationShipCode) {
        this.relationShipCode = relationShipCode;
    }

    public String getRelationShipName() {
        return relationShipName;
    }

    private void setRelationShipName(String relationShipName) {
        this.relationShipName = relationShipName;
        // Only the name setter notifies, and it notifies just the one property id it is given.
        notifyPropertyChanged(746);
    }

    public boolean isDisableFavourite() {
        return disableFavourite;
    }

    public void setDisableFavourite(boolean disableFavourite) {
        // The guard avoids a full notifyChange when the value is unchanged, which matters because
        // setUserTravelling and clearFavouriteDefaultSelection call this repeatedly.
        if (this.disableFavourite != disableFavourite) {
            this.disableFavourite = disableFavourite;
            notifyChange();
        }


    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        if(this.favourite != favourite) {
            this.favourite = favourite;
            notifyChange();
        }
    }

    public boolean isAddToNominee() {
        return addToNominee;
    }

    public void setAddToNominee(boolean addToNominee) {
        this.addToNominee = addToNominee;

        // Turning nominee off also wipes the relationship, leaving both name and code as empty
        // strings.
        notifyPropertyChanged(21);
        if (!addToNominee) {
            setRelationship(null);
        }

    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getCountryFlag() {
        return countryFlag;
    }

    /**
     * Stores into countryFlag, the field returned by getCountryFlag.
     */
    public void setCountryImage(int countryImage) {
        this.countryFlag = countryImage;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        if (!StringUtils.isEqual(this.contactNumber, contactNumber)) {
            this.contactNumber = contactNumber;
            notifyChange();
        }

    }

    public boolean getUserTravelling() {
        return userTravelling;
    }


    /**
     * Private so the flag moves only through setOnTravellingChange or when an edit diverges from
     * the profile.
     */
    private void setUserTravelling(boolean userTravelling) {

        if (this.userTravelling != userTravelling) {
            this.userTravelling = userTravelling;
            notifyChange();
            // Favourite selection is disabled while the user travels as themself and enabled again
            // as soon as the flag turns off.
            setDisableFavourite(this.userTravelling);

        }


    }

    public ObservableBoolean getIsFavouriteElementChange() {
        return isFavouriteElementChange;
    }

    public String getPassengerTitle() {
        return passengerTitle;
    }

    public void setPassengerTitle(String passengerTitle) {

        if (!StringUtils.isEqual(this.passengerTitle, passengerTitle)) {
            // The field is assigned before the checks because the checks read it back through the
            // getter.
            this.passengerTitle = passengerTitle;
            // If the user is travelling as themself and the new title no longer equals the profile
            // title, the self-travel flag drops, which also re-enables favourites.
            if (getUserTravelling() && (isTitleChanged(getTitleFromPerson()))) {
                setUserTravelling(false);
            }
            // A title that departs from the favourite's normalised title detaches the favourite,
            // so the form no longer claims to be that saved passenger.
            if (favoritePassenger != null && isTitleChanged(getTitleFromFavourite())) {
                clearFavouriteDefaultSelection();
            }
            notifyChange();
        }


    }


    public String getFirstName() {
        return firstName;
    }

    /**
     * Same pattern as the title setter: store, drop the self-travel flag if the name now differs
     * from the profile, detach the favourite if it differs from the favourite, then notify.
     */
    public void setFirstName(String firstName) {
        if (!StringUtils.isEqual(this.firstName, firstName)) {
            this.firstName = firstName;

            if (getUserTravelling() && (isFirstNameChanged(getFirstNameFromPerson()))) {
                setUserTravelling(false);
            }
            if (favoritePassenger != null && isFirstNameChanged(favoritePassenger.getFirstname())) {
                clearFavouriteDefaultSelection();
            }
            notifyChange();
        }

    }

    public String getMiddleName() {
        return middleName;
    }

    /**
     * Unlike first and last name, the middle name is stored without a change check or notification
     * and takes no part in the profile or favourite comparisons.
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        if (!StringUtils.isEqual(this.lastName, lastName)) {
            this.lastName = lastName;

            if (getUserTravelling() && (isLastNameChanged(getLastNameFromPerson()))) {
                setUserTravelling(false);
            }
            if (favoritePassenger != null && isLastNameChanged(favoritePassenger.getLastname())) {
                clearFavouriteDefaultSelection();
            }

            notifyChange();
        }
    }

    public String getDob() {
        return dob;
    }

    /**
     * Both comparisons use the dd/MM/yyyy string: the profile date is formatted that way by
     * getDobFromPerson, and the favourite's getDob value is compared as returned.
     */
    public void setDob(String dob) {

        if (!StringUtils.isEqual(this.dob, dob)) {
            this.dob = dob;
            if (getUserTravelling() && (isDobChanged(getDobFromPerson()))) {
                setUserTravelling(false);
            }
            if (favoritePassenger != null && isDobChanged(favoritePassenger.getDob())) {
                clearFavouriteDefaultSelection();
            }

            notifyChange();
        }
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        if (!StringUtils.isEqual(this.emailId, emailId)) {
            this.emailId = emailId;
            notifyChange();
        }

    }

    public String getUploadDocument() {
        return uploadDocument;
    }

    public void setUploadDocument(String uploadDocument) {
        this.uploadDocument = uploadDocument;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        if (!StringUtils.isEqual(this.passengerType, passengerType)) {
            this.passengerType = passengerType;
            notifyChange();
        }

    }

    public String getTransitType() {
        return transitType;
    }

    public void setTransitType(String transitType) {
        this.transitType = transitType;
    }

    public boolean isVisaMandaotry() {
        return isVisaMandaotry;
    }

    public void setVisaMandaotry(boolean visaMandaotry) {
        isVisaMandaotry = visaMandaotry;
    }

    public VisaInfo getVisaInfo() {
        return visaInfo;
    }

    public void setVisaInfo(VisaInfo visaInfo) {
        this.visaInfo = visaInfo;
        notifyPropertyChanged(1061);
    }

    public String getCategorySelection() {
        return categorySelection;
    }

    public void setCategorySelection(String categorySelection) {
        this.categorySelection = categorySelection;
    }


    public String getSubCategorySelection() {
        return subCategorySelection;
    }

    public void setSubCategorySelection(String subCategorySelection) {
        this.subCategorySelection = subCategorySelection;
    }

    public String getResCountry() {
        return resCountry;
    }

    /**
     * The numeric flag is recomputed on every call, so the string and the flag always agree.
     */
    void setResCountry(String resCountry) {
        this.resCountry = resCountry;
        // Compares against localised strings from StringResources; for instance, a value equal to
        // the "maldives" resource gives 2, and any unmatched value gives 0.
        this.setResCountryFlag(StringUtils.isEqual(resCountry, StringResources.getString("nepal")) ? 1 : (StringUtils.isEqual(resCountry, StringResources.getString("maldives")) ? 2 : 0));
    }


    public int getResCountryFlag() {
        return resCountryFlag;
    }

    private void setResCountryFlag(int resCountryFlag) {
        this.resCountryFlag = resCountryFlag;
    }

    public String getRelationshipCode() {
        return relationshipCode;
    }

    public void setRelationshipCode(String relationshipCode) {
        this.relationshipCode = relationshipCode;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {

        if (!StringUtils.isEqual(this.passportNumber, passportNumber)) {
            this.passportNumber = passportNumber;
            notifyChange();
        }
    }

    public String getPassportExpirationDate() {
        return passportExpirationDate;
    }

    public void setPassportExpirationDate(String passportExpirationDate) {
        this.passportExpirationDate = passportExpirationDate;
    }

    public String getPassportIssueDate() {
        return passportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        this.passportIssueDate = passportIssueDate;
    }

    public String getPassportBirthCountry() {
        return passPortBirthCountry;
    }

    public void setPassportBirthCountry(String passportBirthCountry) {
        this.passPortBirthCountry = passportBirthCountry;
    }

    public String getPassPortResidenceCountry() {
        return passPortResidenceCountry;
    }

    public void setPassPortResidenceCountry(String passPortResidenceCountry) {
        this.passPortResidenceCountry = passPortResidenceCountry;
    }

    public String getPassPortNationality() {
        return passPortNationality;
    }

    public void setPassPortNationality(String passPortNationality) {
        this.passPortNationality = passPortNationality;
    }

    public String getPassPortIssuingCountry() {
        return passPortIssuingCountry;
    }

    public void setPassPortIssuingCountry(String passPortIssuingCountry) {
        this.passPortIssuingCountry = passPortIssuingCountry;
    }

    /*
    Extra seat
     */
    public boolean isExtraSeatVisible() {
        return extraSeatVisible;
    }

    /**
     * Stores the value without notifying, so bound views pick it up only on a later notification.
     */
    public void setExtraSeatVisible(boolean extraSeatVisible) {
        if (this.extraSeatVisible != extraSeatVisible) {
            this.extraSeatVisible = extraSeatVisible;
        }
    }

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {

        if (this.extraSeatSelected != extraSeatSelected) {
            this.extraSeatSelected = extraSeatSelected;
            notifyChange();
        }
    }

    public String getDocumentKey() {
        return documentKey;
    }

    public void setDocumentKey(String documentKey) {
        this.documentKey = documentKey;
    }

    public boolean isAlreadyAadded() {
        return isAlreadyAadded;
    }

    public void setAlreadyAadded(boolean alreadyAadded) {
        isAlreadyAadded = alreadyAadded;
    }

    public boolean isTripNepalMaldive() {
        return tripNepalMaldive;
    }

    void setTripNepalMaldive(boolean tripNepalMaldive) {
        this.tripNepalMaldive = tripNepalMaldive;
    }

    public boolean isTripUs() {
        return tripUs;
    }

    void setTripUs(boolean tripUs) {
        this.tripUs = tripUs;
    }

    public boolean isEligibleForWebChecking() {
        return eligibleForWebChecking;
    }

    public void setEligibleForWebChecking(boolean eligibleForWebChecking) {
        this.eligibleForWebChecking = eligibleForWebChecking;
    }

    public PassengerInfant getPassengerInfant() {
        return passengerInfant;
    }

    public void setPassengerInfant(PassengerInfant passengerInfant) {
        this.passengerInfant = passengerInfant;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public boolean isDisableExtraSeat() {
        return disableExtraSeat;
    }

    public void setDisableExtraSeat(boolean disableExtraSeat) {

        if (this.disableExtraSeat != disableExtraSeat) {
            this.disableExtraSeat = disableExtraSeat;
            notifyChange();
        }
    }

    public boolean isDisableTripleSeat() {
        return disableTripleSeat;
    }

    public void setDisableTripleSeat(boolean disableTripleSeat) {
        this.disableTripleSeat = disableTripleSeat;
    }

    public boolean isTripleSeatVisible() {
        return tripleSeatVisible;
    }

    public void setTripleSeatVisible(boolean tripleSeatVisible) {
        this.tripleSeatVisible = tripleSeatVisible;
    }

    public boolean isTripleSeatSelected() {
        return tripleSeatSelected;
    }

    public void setTripleSeatSelected(boolean tripleSeatSelected) {
        this.tripleSeatSelected = tripleSeatSelected;
    }

    /**
     * Clear all selection inclusing favourite
     */
    public void clearSelection() {

        // The favourite is cleared before the fields, so the field setters find no favourite and
        // skip the favourite comparisons; the self-travel flag can still drop as the names empty.
        clearFavouriteDefaultSelection();
        clearSelectionValues();
    }


    /*
    ===================================================================   Validations Methods ===================================================================
     */

    public boolean validateFirstName() {


        // Returns true when the first name is invalid: empty, or shorter than two characters, so
        // "A" fails and "Al" passes.
        return StringUtils.isEmpty(this.firstName) || (this.firstName).length() < 2;
    }

    /**
     * True only for a non-empty string of ASCII letters: "Ann" passes, while "Ann-Marie" and "Zoë"
     * fail.
     */
    public boolean isStringOnlyAlphabet(String str) {
        return ((str != null)
                && (!str.equals(""))
                && (str.matches("^[a-zA-Z]*$")));
    }

    public boolean validateLastName() {


        return StringUtils.isEmpty(this.lastName) || (this.lastName).length() < 2;
    }

    public boolean isEmptyDob() {
        return TextUtils.isEmpty(this.dob);
    }

    public boolean isEmptyPassportIssueDate() {
        // On a Nepal or Maldives trip the issue date is never reported as missing.
        return !isTripNepalMaldive() && StringUtils.isEmpty(this.passportIssueDate);
    }

    public boolean isEmptyNationality() {
        return TextUtils.isEmpty(this.passPortNationality);
    }

    public boolean isEmptyIssuingCountry() {
        return StringUtils.isEmpty(this.passPortIssuingCountry);
    }

    public boolean isEmptyBirthCountry() {
        return TextUtils.isEmpty(this.passPortBirthCountry);
    }


    public boolean isEmptyResidenceCountry() {
        return StringUtils.isEmpty(this.passPortResidenceCountry);
    }

    public boolean isEmptyCategory() {
        return StringUtils.isEmpty(this.categorySelection);
    }

    public boolean isEmptySubCategory() {
        return StringUtils.isEmpty(this.subCategorySelection);
    }

    public boolean isEmptyPassportExpirationDate() {

        // An expiry date that is present but flagged by setPassportExpiryError still counts as
        // missing.
        return StringUtils.isEmpty(this.passportExpirationDate) || isPassportExpiryError();

    }

    public boolean isPassportExpiryError() {
        return passportExpiryError;
    }

    public void setPassportExpiryError(boolean passportExpiryError) {
        this.passportExpiryError = passportExpiryError;
        notifyPropertyChanged(672);
    }

    public boolean isValidExpirtyDate(String checkingDate) {

        // The given date is passed first and the stored expiry second; DateUtils decides what
        // makes the expiry valid against it.
        return DateUtils.isValidExpiryDate(checkingDate, this.passportExpirationDate);
    }

    public boolean validatePassportNumber() {
        return StringUtils.isEmpty(this.passportNumber);
    }

    public boolean showEmailError(int passengerType) {
        // Passenger type 5 needs a well-formed address; every other type only needs a non-empty
        // one.
        if (passengerType == 5) {
            return validateEmail() != 0;
        } else {
            return TextUtils.isEmpty(emailId);
        }
    }
    /*
    ===================================================================   Validations Methods (ends) ===================================================================
     */

    /* ===================================================================   Validation Methods for Edit Profile  ===================================================================
   */

    public int checkBasicDetailsForEditProfile() {
        // Checks run in order and the first failure wins, giving 1, 2, 5 or 6; names are measured
        // after trimming, so "  Jo  " passes as "Jo", while a 33-character name returns 1.
        if (StringUtils.isEmpty(getFirstName().trim()) || getFirstName().trim().length() > 32) {
            return 1;//"Invalid First Name";
        } else if (StringUtils.isEmpty(getLastName().trim()) || getLastName().trim().length() > 32) {
            return 2; // "Invalid Last Name";
        } else if (!CollectionUtils.isValidContactNumber(getContactNumber(), getCountryCode())) {
            return 5; // "Invalid Contact Number";
        } else if (!StringUtils.isValidEmail(getEmailId())) {
            return 6;//"Invalid Email Address";
        } else {
            // Trimmed names are written back only on success, through the normal setters, so the
            // change, profile and favourite checks run as for any edit.
            setFirstName(getFirstName().trim());
            setLastName(getLastName().trim());
        }
        return 0;// all is fine
    }


    /*
     ===================================================================Validation Methods for   checking Personal Info ===================================================================
      */
    private int validateEmail() {
        // Returns 1 for an empty address, 2 for a malformed one and 0 when it is valid.
        if (StringUtils.isEmpty(emailId)) {
            return 1;
        } else if (!StringUtils.isValidEmail(emailId)) {
            return 2;
        }
        return 0;
    }

    private int validatePassportExpiry() {
        // Returns 1 only when the trip is not to Nepal or Maldives and no expiry date is set.
        if (!isTripNepalMaldive() && StringUtils.isEmpty(passportExpirationDate)) {
            return 1;
        }
        return 0;

    }

    /**
     * Returns 1 for an empty number, 2 when it is not valid for the current country code, and 0
     * otherwise.
     */
    public int validateContactDetails() {
        if (StringUtils.isEmpty(contactNumber)) {
            return 1;//"Contact number cannot be empty.";
        } else if (!CollectionUtils.isValidContactNumber(contactNumber, countryCode)) {
            return 2;//" Enter valid Contact number.";
        }
        return 0;

    }
    /*
    ============================================================== Common Methods ==============================================================
     */

    public void setRelationship(RelationshipModel relationshipModel) {
        if (relationshipModel != null) {
            setRelationShipName(relationshipModel.getName());
            // The code is joined with an empty string to store it as text; a null model resets
            // both name and code to empty strings.
            setRelationShipCode(relationshipModel.getCode() + "");
        } else {
            setRelationShipName("");
            setRelationShipCode("");
        }
    }

    public Person getPerson() {

        // The session person is read once and cached, so later session changes are not seen by
        // this object.
        if (person == null) {
            person = UserRequestManager.getInstance().getSessionData().getPerson();
        }
        return person;
    }


    private String getFirstNameFromPerson() {
        // Falls back to an empty string when there is no person or name, so comparisons with a
        // blank form field count as unchanged.
        return getPerson() != null && getPerson().getName() != null ? getPerson().getName().getFirst() : "";
    }

    private String getLastNameFromPerson() {
        return getPerson() != null && getPerson().getName() != null ? getPerson().getName().getLast() : "";
    }


    private String getTitleFromPerson() {
        // A dot is appended to the profile title, so "Mr" becomes "Mr.", matching the style of
        // passengerTitle.
        return getPerson() != null && getPerson().getName() != null ? (getPerson().getName().getTitle() + ".") : "";

    }

    /**
     * Uses the same normalisation as checkPassengerTitle, leaving "Male" and "Female" untouched
     * and adding a dot to other titles that lack one.
     */
    private String getTitleFromFavourite() {
        if (favoritePassenger == null)
            return "";
        else if (StringUtils.isEqual(favoritePassenger.getTitle(), "Male") || StringUtils.isEqual(favoritePassenger.getTitle(), "Female")) {
            return favoritePassenger.getTitle();
        } else {
            return !(favoritePassenger.getTitle().contains(".")) ? favoritePassenger.getTitle() + "." : favoritePassenger.getTitle();
        }

    }

    private String getDobFromPerson() {
        // The profile date string is parsed with Joda-Time and formatted as dd/MM/yyyy, so
        // "1990-05-17" becomes "17/05/1990"; a missing person, name, details or date gives an
        // empty string.
        return getPerson() != null && getPerson().getName() != null && getPerson().getDetails() != null && !StringUtils.isEmpty(getPerson().getDetails().getDateOfBirth()) ? (new DateTime(getPerson().getDetails().getDateOfBirth()).toString("dd/MM/yyyy")) : "";

    }


    public boolean isPersonObjectModified(ProfileDetails profileDetails) {
        // Returns true only when profileDetails is present and first name, last name, email, dial
        // code and contact number all equal the form's values; a null argument gives false.
        return (profileDetails != null)
                && (StringUtils.isEqual(profileDetails.getFirstName(), getFirstName())
                && StringUtils.isEqual(profileDetails.getLastName(), getLastName())
                && StringUtils.isEqual(profileDetails.getEmailId(), getEmailId())
                && StringUtils.isEqual(profileDetails.getDialCode(), getDialCode())
                && StringUtils.isEqual(profileDetails.getContactNumber(), getContactNumber()));
    }

    public void clearFavouriteDefaultSelection() {

        // Signals the detach to observers, re-enables favourite selection, then drops the
        // favourite reference.
        getIsFavouriteElementChange().set(true);
        this.setDisableFavourite(false);
        favoritePassenger = null;
    }

    /* This method will  add Logged in user details in Passenger details
     */
    public void setOnTravellingChange(boolean userTravelling, SelfTravelListener isSelfNoUpdateAvailable) {
        // Nothing happens when the requested state equals the current one, so repeated toggles do
        // not refill or clear the form.
        if (this.getUserTravelling() != userTravelling) {

            if (userTravelling) {


                // With no profile name the form is not filled, but the flag below is still set to
                // true.
                if (getPerson() != null && getPerson().getName() != null) {

                    // The favourite is detached before filling, so the fill setters compare only
                    // against the profile.
                    clearFavouriteDefaultSelection();
                    autoFillProfileInfo();

                    setFavourite(false);
                }
            } else {

                clearAutoFill();
                // The listener is called whenever self-travel is turned off, even when
                // clearAutoFill keeps the fields, so a listener must be passed for that case.
                isSelfNoUpdateAvailable.onSelfTravelRemoved();

            }
            // The flag is set last; during the fill it is still false, so the setters' profile
            // checks cannot switch it off midway.
            setUserTravelling(userTravelling);
        }
    }

    /**
     * Copies profile name, title and birth date through the normal setters, so each field change
     * notifies observers.
     */
    private void autoFillProfileInfo() {
        setFirstName(getFirstNameFromPerson());
        setLastName(getLastNameFromPerson());
        setPassengerTitle(getTitleFromPerson());
        setDob(getDobFromPerson());

    }

    private void clearAutoFill() {
        // Auto-filled values are wiped only when all four still equal the profile; if the user
        // edited any of them, the form is kept.
        if (!isAnyFieldChanged()) {
            clearSelectionValues();
        }

    }

    private boolean isAnyFieldChanged() {
        // True if any of first name, last name, title or DOB differs from the profile's values.
        return isFirstNameChanged(getFirstNameFromPerson()) || isLastNameChanged(getLastNameFromPerson()) || isTitleChanged(getTitleFromPerson()) || isDobChanged(getDobFromPerson());
    }

    private boolean isTitleChanged(String titleFromPerson) {
        return !(StringUtils.isEqual(getPassengerTitle(), titleFromPerson));
    }

    private boolean isDobChanged(String dob) {
        return !(StringUtils.isEqual(getDob(), dob));
    }

    private boolean isLastNameChanged(String lastNameFromPerson) {

        return !(StringUtils.isEqual(getLastName(), lastNameFromPerson));
    }

    private boolean isFirstNameChanged(String firstNameFromPerson) {
        return !(StringUtils.isEqual(getFirstName(), firstNameFromPerson));
    }

    /**
     * Clears through the setters so observers are notified and the profile and favourite checks
     * run for each field.
     */
    private void clearSelectionValues() {
        setPassengerTitle("");
        setFirstName("");
        setLastName("");
        setDob("");
    }


}
