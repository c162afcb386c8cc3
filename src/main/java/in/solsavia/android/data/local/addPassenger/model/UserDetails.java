/*
 * Holds one passenger's form input for the add-passenger and profile screens as a data-binding
 * model, and turns that input into integer error codes that callers map to messages. Most setters
 * write only when the value differs and then call notifyChange. The name, title and date-of-birth
 * setters also compare the new value with the signed-in profile and with any chosen favourite
 * passenger, and drop the "user is travelling" state or the favourite link once the form no longer
 * matches. Validators such as isAnyError, checkBasicDetails and checkWheelChair return 0 for no
 * error, or the code of the first failing check; some trim the names through the same setters when
 * they pass. Profile data comes lazily from the session through getPerson, and the product class
 * is read from the current pre-booking on every call.
 */
package in.solsavia.android.data.local.addPassenger.model;

import utils.CollectionUtils;
import util.DateUtils;
import util.StringResources;
import util.StringUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import in.solsavia.android.R;
import in.solsavia.android.data.local.ProfileDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.login.model.RelationshipModel;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTData;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.ui.base.BaseObservableModel;

import java.util.regex.Pattern;

import addpassenger.AddPassengerViewModel;
import addpassenger.PassengerTypes;

import org.joda.time.DateTime;

public class UserDetails extends BaseObservableModel {
    private boolean infant;
    private String emailId;
    /**
     * Default dial code; contact validation pairs the number with countryCode, which defaults
     * alongside it, until the user picks another country.
     */
    private String dialCode = "+91";
    private String countryCode = "IN";
    private String gstNumber;
    private String gstName;
    private String gstEmail;
    private String firstName;
    private String relationShipCode;
    private String relationShipName;
    private String lastName;
    private String seniorCtId;
    /**
     * Starts empty, so the basic-detail checks return 17 until a title is chosen.
     */
    private String passengerTitle = "";
    private String passengerType;
    private String productClass;
    private String militaryOrStudentId;
    private boolean tripleSeatSelected;
    private boolean tripleSeatVisible;
    private boolean extraSeatSelected;
    private boolean extraSeatVisible;
    private boolean disableTripleSeat;
    private boolean disableExtraSeat;
    private FavoritePassenger favoritePassenger;
    /**
     * Set to true whenever the favourite link is dropped; this class only ever sets it to true.
     */
    private ObservableBoolean isFavouriteElementChange = new ObservableBoolean();
    private boolean favourite;
    private boolean gstCheck;
    private boolean tripNepalMaldive;
    private String nationality;
    private boolean addToNominee;
    private boolean userTravelling;
    private String passengerKey;
    private String collageName;
    private String passengerDiscountCode;
    private int countryFlag = R.drawable.ic_india;

    private String resCountry;
    private int resCountryFlag;
    private String passportExpirationDate;
    private String passportNumber;
    private String uploadDocument;
    /**
     * Separate from relationShipCode, which setRelationship fills and the nominee checks read;
     * this field is only stored and returned.
     */
    private String relationshipCode;
    private String dob;
    private String formattedDob;
    private String middleName;
    private String passportBirthCountry;
    private String passportIssuedBy;
    private String passportIssueDate;
    private String issuingCountry;
    private String categorySelection;
    private String subCategorySelection;
    private boolean tripUs;
    /**
     * Recorded by checkBasicDetails so that callers can use nomineeAgeLimitError to tell an
     * age-range failure apart from a missing date of birth, since both return 3.
     */
    private boolean nomineeAgeLimitExceeded;
    private String birthCountry;
    private boolean uiMilitaryError;

    /**
     * Cached profile, loaded on first use by getPerson.
     */
    private Person person;

    /**
     * Copies the profile's first name, last name, title and date of birth through the normal
     * setters, so each one notifies listeners and runs the usual profile and favourite
     * comparisons.
     */
    private void autoFillProfileInfo() {
        setFirstName(getFirstNameFromPerson());
        setLastName(getLastNameFromPerson());
        setPassengerTitle(getTitleFromPerson());
        setDob(getDobFromPerson());
    }

    public String getPassengerTitle() {
        return passengerTitle;
    }

    /**
     * A new title ends the "user is travelling" state if it differs from the profile title, which
     * carries a trailing dot. It also unlinks the favourite if it differs from the favourite's
     * title normalized the same way: a favourite titled "Mrs" stays linked only while the form
     * holds "Mrs.".
     */
    public void setPassengerTitle(String passengerTitle) {
        if (!StringUtils.isEqual(this.passengerTitle, passengerTitle)) {
            this.passengerTitle = passengerTitle;
            if (userTravelling && isTitleChanged(getTitleFromPerson()))
                setUserTravelling(false);

            if (favoritePassenger != null && isTitleChanged(getTitleFromFavourite()))
                clearFavouriteDefaultSelection();

            notifyChange();
        }
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        if (this.favourite != favourite) {
            this.favourite = favourite;
            notifyChange();
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSeniorCtId() {
        return seniorCtId;
    }

    public void setSeniorCtId(String seniorCtId) {
        this.seniorCtId = seniorCtId;
    }

    /**
     * A first name that differs from the profile's clears userTravelling, and one that differs
     * from the linked favourite's first name unlinks the favourite.
     */
    public void setFirstName(String firstName) {

        if (!StringUtils.isEqual(this.firstName, firstName)) {
            this.firstName = firstName;
            if (userTravelling && isFirstNameChanged(getFirstNameFromPerson()))
                setUserTravelling(false);
            if (this.favoritePassenger != null && isFirstNameChanged(this.favoritePassenger.getFirstname()))
                clearFavouriteDefaultSelection();
            notifyChange();
        }
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Mirrors setFirstName for the last name, comparing with the profile and with the favourite.
     */
    public void setLastName(String lastName) {
        if (!StringUtils.isEqual(this.lastName, lastName)) {
            this.lastName = lastName;
            if (userTravelling && isLastNameChanged(getLastNameFromPerson()))
                setUserTravelling(false);

            if (this.favoritePassenger != null && isLastNameChanged(this.favoritePassenger.getLastname()))
                clearFavouriteDefaultSelection();

            notifyChange();
        }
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

    public String getMilitaryOrStudentId() {
        return militaryOrStudentId;
    }

    public void setMilitaryOrStudentId(String militaryOrStudentId) {
        if (!StringUtils.isEqual(this.militaryOrStudentId, militaryOrStudentId)) {
            this.militaryOrStudentId = militaryOrStudentId;
            notifyChange();
        }
    }

    public String getCollageName() {
        return collageName;
    }

    public void setCollageName(String collageName) {
        if (!StringUtils.isEqual(this.collageName, collageName)) {
            this.collageName = collageName;
            notifyChange();
        }
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public boolean isTripleSeatSelected() {
        return tripleSeatSelected;
    }

    public void setTripleSeatSelected(boolean tripleSeatSelected) {
        if (this.tripleSeatSelected != tripleSeatSelected) {
            this.tripleSeatSelected = tripleSeatSelected;
            notifyChange();
        }
    }

    public boolean isTripleSeatVisible() {
        return tripleSeatVisible;
    }

    /**
     * Notifies on every call, even when the value is unchanged.
     */
    public void setTripleSeatVisible(boolean tripleSeatVisible) {
        this.tripleSeatVisible = tripleSeatVisible;
        notifyChange();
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

    public boolean isExtraSeatVisible() {
        return extraSeatVisible;
    }

    /**
     * Stores the flag without calling notifyChange, so bound views see it only when some other
     * change notifies.
     */
    public void setExtraSeatVisible(boolean extraSeatVisible) {
        if (this.extraSeatVisible != extraSeatVisible) {
            this.extraSeatVisible = extraSeatVisible;
        }
    }

    public boolean isDisableTripleSeat() {
        return disableTripleSeat;
    }

    /**
     * Notifies on every call, unlike the guarded setters around it.
     */
    public void setDisableTripleSeat(boolean disableTripleSeat) {
        this.disableTripleSeat = disableTripleSeat;
        notifyChange();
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

    public boolean isDisableFavourite() {
        return disableFavourite;
    }

    /**
     * Driven by setUserTravelling and clearFavouriteDefaultSelection, so favourites are disabled
     * while the user is marked as travelling.
     */
    public void setDisableFavourite(boolean disableFavourite) {
        if (this.disableFavourite != disableFavourite) {
            this.disableFavourite = disableFavourite;
            notifyChange();
        }
    }

    private boolean disableFavourite;

    public void setContactNumber(String contactNumber) {
        if (!StringUtils.isEqual(this.contactNumber, contactNumber)) {
            this.contactNumber = contactNumber;
            notifyChange();
        }
    }

    private String contactNumber;

    public String getCountryCode() {
        return countryCode;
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

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        if (!StringUtils.isEqual(this.gstNumber, gstNumber)) {
            this.gstNumber = gstNumber;
            notifyChange();
        }
    }

    public String getGstName() {
        return gstName;
    }

    public void setGstName(String gstName) {
        if (!StringUtils.isEqual(this.gstName, gstName)) {
            this.gstName = gstName;
            notifyChange();
        }
    }

    public String getGstEmail() {
        return gstEmail;
    }

    public void setGstEmail(String gstEmail) {
        if (!StringUtils.isEqual(this.gstEmail, gstEmail)) {
            this.gstEmail = gstEmail;
            notifyChange();
        }
    }

    /**
     * Read only by isAnyError, where true forces GST validation even when every GST field is
     * blank.
     */
    public void setGstCheck(boolean gstCheck) {
        this.gstCheck = gstCheck;
    }

    public boolean isTripNepalMaldive() {
        return tripNepalMaldive;
    }

    /**
     * When true, a missing passport expiry is not reported, the passport number is validated, and
     * the date-of-birth hint shows as mandatory.
     */
    void setTripNepalMaldive(boolean tripNepalMaldive) {
        this.tripNepalMaldive = tripNepalMaldive;
    }

    /**
     * Lighter than checkBasicDetails: it has no length limit and does not ask for a date of birth.
     * Returns 1 for an empty first name, 2 for an empty last name and 17 for an empty title;
     * otherwise it trims both names and returns 0.
     */
    private int checkBasicDetailsForAdult() {
        if (StringUtils.isEmpty(getFirstName())) {
            return 1;
        }
        if (StringUtils.isEmpty(getLastName())) {
            return 2;
        }
        if (!(getLastName().length() >= 1))
        {
            return 2;
        }
        if(StringUtils.isEmpty(passengerTitle)){
            return 17;
        }
        // Trimming goes through the setters, so a name that changes when trimmed notifies
        // listeners and is compared again with the profile and favourite values.
        setFirstName(getFirstName().trim());
        setLastName(getLastName().trim());
        return 0;
    }

    /**
     * Full check used when a date of birth is required. Each name must be non-empty and at most 32
     * characters (1 for the first name, 2 for the last). Then it checks the date of birth (3), the
     * title (17) and, for a nominee, both the relationship name and the relationship code (18).
     */
    public int checkBasicDetails() {
        if (!StringUtils.isEmpty(getFirstName()) && getFirstName().length() <= 32) {
            if (!StringUtils.isEmpty(getLastName()) && getLastName().length() <= 32) {
                if (getLastName().length() >= 1)
                {
                    if (StringUtils.isEmpty(getDob())) {
                        return 3;
                    } else if (StringUtils.isEmpty(passengerTitle)) {
                        return 17;
                    } else if (addToNominee && (StringUtils.isEmpty(getRelationShipName()) || StringUtils.isEmpty(getRelationShipCode()))) {
                        return 18;
                    } else {
                        // Relationship codes 3 and 4 require an age between 2 and 21
                        int years = DateUtils.getAge(getDob());
                        // For example, a nominee with code "4" whose date of birth gives an age of
                        // 22 sets the flag and returns 3, while ages 2 and 21 pass. Any other code
                        // skips the age check.
                        if ((StringUtils.isEqual(getRelationShipCode(), "3") || StringUtils.isEqual(getRelationShipCode(), "4")) && ((years < 2) || years > 21)) {
                            nomineeAgeLimitExceeded = true;
                            return 3;
                        } else {
                            nomineeAgeLimitExceeded = false;
                            // Names are trimmed only when every check passes, so a failed
                            // validation leaves the typed text as it is.
                            setFirstName(getFirstName().trim()); //Trim first name
                            setLastName(getLastName().trim()); //Trim last name
                            return 0;
                        }
                    }
                } else {
                    return 2;
                }
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Returns the first failure in a fixed order: invalid passport number 1, missing expiry 2,
     * missing issue date 4, missing issuing country 3. The issue date is tested before the issuing
     * country even though its code is higher.
     */
    public int checkBasicDetailsForDocument() {
        if (CollectionUtils.isInvalidPassportNumber(passportNumber)) {
            return 1;
        }

        if (TextUtils.isEmpty(getPassportExpirationDate())) {
            return 2;
        }

        if (TextUtils.isEmpty(getPassportIssueDate())) {
            return 4;
        }

        if (TextUtils.isEmpty(getIssuingCountry())) {
            return 3;
        }

        return 0;
    }

    /**
     * Returns 1 for an empty passport number as well as for an empty first name, so the code alone
     * does not tell these two apart.
     */
    public int checkBasicDetailsCursorVisibleValidation() {
        if (StringUtils.isEmpty(getFirstName())) {
            return 1;
        }
        if (StringUtils.isEmpty(getLastName())) {
            return 2;
        }
        if (StringUtils.isEmpty(getPassportNumber())) {
            return 1;
        }

        return 0;
    }

    /**
     * Names are trimmed before both the emptiness check and the 32-character check, so "  Ann  "
     * counts as three characters. Both names must be non-null, because trim is called on them
     * directly. After the names, the contact number must be valid for countryCode (5) and the
     * email must be valid (6).
     */
    public int checkBasicDetailsForEditProfile() {
        if (!StringUtils.isEmpty(getFirstName().trim()) && getFirstName().trim().length() <= 32) {
            if (!StringUtils.isEmpty(getLastName().trim()) && getLastName().trim().length() <= 32) {
                if (!CollectionUtils.isValidContactNumber(getContactNumber(), getCountryCode())) {
                    return 5;
                }
                if (!StringUtils.isValidEmail(getEmailId())) {
                    return 6;
                }
                setFirstName(getFirstName().trim());
                setLastName(getLastName().trim());
                return 0;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Both checks run before either result is read, so checkBasicDetails may trim the names even
     * when the passport check fails. A basic-details error takes precedence over a passport error.
     */
    private int checkBasicError() {
        int basic = checkBasicDetails();
        int passportNumber = validatePassportNumber();
        if (basic != 0)
            return basic;
        else if (passportNumber != 0)
            return passportNumber;
        else
            return 0;
    }

    /**
     * Same as checkBasicError, but with the adult/child basic check, which does not require a date
     * of birth.
     */
    private int checkBasicErrorForAdultChild() {
        int basic = checkBasicDetailsForAdult();
        int passportNumber = validatePassportNumber();
        if (basic != 0)
            return basic;
        else if (passportNumber != 0)
            return passportNumber;
        else
            return 0;
    }

    // Returns null when the wheel chair details are complete and no further error applies
    private Integer wheelChairValidation(int wheelChairSelected, boolean isIndiaToAnywhere) {

        // Mode 1 needs both a category and a sub-category, mode 3 only a category, and mode 4 an
        // email plus a contact number valid for countryCode. Any other mode skips the field
        // checks.
        if (wheelChairSelected == 1) {
            if (StringUtils.isEmpty(categorySelection) || StringUtils.isEmpty(subCategorySelection))
                return 10;
        } else if (wheelChairSelected == 3) {
            if (StringUtils.isEmpty(categorySelection))
                return 10;
        } else if (wheelChairSelected == 4) {
            if (StringUtils.isEmpty(emailId)) {
                return 1;
            } else if (!CollectionUtils.isValidContactNumber(contactNumber, countryCode)) {
                return 1;
            }
        }

        // Even complete details give 11 unless the trip is India to anywhere. For example, mode 3
        // with a category set returns 11 when isIndiaToAnywhere is false and null when it is true.
        if (isIndiaToAnywhere)
            return null;
        else
            return 11;
    }

    /**
     * Returns 0 when no wheelchair is requested. A request with mode 0 yields 12 before any other
     * check; otherwise the result comes from wheelChairValidation, with null becoming 0.
     */
    public int checkWheelChair(boolean isWheelChairSelected, int wheelChairSelected, boolean isIndiaToAnywhere) {

        if (isWheelChairSelected) {
            if (wheelChairSelected == 0)
                return 12;

            Integer validation = wheelChairValidation(wheelChairSelected, isIndiaToAnywhere);
            if (validation != null)
                return validation;
        }

        return 0;
    }

    public void setCountryImage(int imgResId) {
        countryFlag = imgResId;
    }

    public int getCountryFlag() {
        return countryFlag;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public boolean isEmptyIssueDate() {
        return TextUtils.isEmpty(passportIssueDate);
    }

    public boolean isEmptyIssuingCountry() {
        return TextUtils.isEmpty(issuingCountry);
    }

    /**
     * Nepal and Maldives trips do not report a missing expiry date.
     */
    public boolean isEmptyPassportExpirationDate() {
        return !isTripNepalMaldive() && StringUtils.isEmpty(passportExpirationDate);
    }

    public boolean isEmptyDob() {
        return TextUtils.isEmpty(dob);
    }

    public boolean isEmptyNationality() {
        return TextUtils.isEmpty(nationality);
    }

    public boolean isEmptyBirthCountry() {
        return TextUtils.isEmpty(passportBirthCountry);
    }

    public boolean isEmptyCategory() {
        return StringUtils.isEmpty(categorySelection);
    }

    public boolean isEmptySubCategory() {
        return StringUtils.isEmpty(subCategorySelection);
    }

    public boolean isEmptySeniorCtId() {
        return TextUtils.isEmpty(seniorCtId);
    }

    // The pattern used depends on whether the third character is a letter
    public boolean isEmptyGstNumber() {
        // Returns true, meaning failure, for a null or empty number, for a number of three
        // characters or fewer, or for one that does not match the pattern chosen by its third
        // character. For example, "27ABCDE1234F1Z5" has "A" as its third character and fits the
        // first pattern: two digits, five capitals, four digits, a capital, one of 1-9 or A-Z, a
        // literal Z and one alphanumeric. So it returns false.
        if (!StringUtils.isEmpty(gstNumber)) {
            if (gstNumber.length() > 3 && isStringOnlyAlphabet(gstNumber.substring(2, 3))) {
                if (!Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$").matcher(gstNumber).matches()) {
                    return true;
                } else {
                    return false;
                }
            } else if (gstNumber.length() > 3 && !(isStringOnlyAlphabet(gstNumber.substring(2, 3)))) {
                // The other form is four digits, three capitals, five digits and three characters
                // from 1-9 or A-Z, fifteen in all. Lowercase letters fail both patterns.
                if (!Pattern.compile("^[0-9]{4}[A-Z]{3}[0-9]{5}[1-9A-Z]{3}$").matcher(gstNumber).matches()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * True only for a non-null, non-empty string made of ASCII letters. Here it is applied to the
     * single third character of the GST number.
     */
    public boolean isStringOnlyAlphabet(String str) {
        return ((str != null)
                && (!str.equals(""))
                && (str.matches("^[a-zA-Z]*$")));
    }

    public boolean isEmptyGstName() {
        return StringUtils.isEmpty(gstName);
    }

    /**
     * Returns 1 for an empty email, 2 for one that fails StringUtils.isValidEmail, and 0
     * otherwise.
     */
    private int validateEmail() {
        if (StringUtils.isEmpty(emailId)) {
            return 1;
        } else {
            if (!StringUtils.isValidEmail(emailId)) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    /**
     * Same rule as isEmptyPassportExpirationDate, given as a code: 1 when the date is missing on a
     * trip other than Nepal/Maldives.
     */
    private int validatePassportExpiry() {
        if (!isTripNepalMaldive() && StringUtils.isEmpty(passportExpirationDate)) {
            return 1;
        }
        return 0;
    }

    /**
     * Step 5 also rejects a malformed email; other steps flag only an empty one.
     */
    public boolean showEmailError(int step) {
        if (step == 5) {
            return validateEmail() != 0;
        } else {
            return (TextUtils.isEmpty(emailId));
        }
    }

    /**
     * Clears the repeated-digit flag first, so an old error does not survive a corrected entry. An
     * empty id passes. A non-empty id shorter than 13 characters fails without setting the flag. A
     * longer one fails with the flag only when the whole id is one digit repeated, because
     * matches() must fit the entire string: "1111111111111" fails but "1111111111112" passes.
     */
    public boolean validBeneficiaryId(AddPassengerViewModel viewModel) {
        viewModel.setRepeatedDigitsError(false);
        if (!StringUtils.isEmpty(militaryOrStudentId) && StringUtils.getLength(militaryOrStudentId) < 13) {
            return false;
        } else if (!StringUtils.isEmpty(militaryOrStudentId)) {
            boolean isRepeated = Pattern.compile("([0-9])\\1{3,}").matcher(militaryOrStudentId).matches();
            if (isRepeated) {
                viewModel.setRepeatedDigitsError(true);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns 1 for an empty number, 2 for one that is invalid for the current countryCode, and 0
     * otherwise.
     */
    public int validateContactDetails() {
        if (StringUtils.isEmpty(contactNumber)) {
            return 1;
        } else if (!CollectionUtils.isValidContactNumber(contactNumber, countryCode)) {
            return 2;
        } else {
            return 0;
        }
    }

    public int validateGstEmail() {
        if (StringUtils.isEmpty(gstEmail)) {
            return 1;
        } else {
            if (!StringUtils.isValidEmail(gstEmail)) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    // Returns 1 when the entered details still match the favourite passenger, otherwise 0
    public int checkPassengerDetailModified(FavoritePassenger favoritePassenger, UserDetails userDetails) {
        int isSame = 1;
        // Compares, ignoring case, first and last name, then date of birth, passenger type, title
        // and nominee status; the first mismatch gives 0. The favourite's fields must be non-null,
        // because equalsIgnoreCase is called on them.
        if (!favoritePassenger.getFirstname().equalsIgnoreCase(userDetails.getFirstName()) || !favoritePassenger.getLastname().equalsIgnoreCase(userDetails.getLastName())) {
            isSame = 0;
        } else if (!String.format("%s/%s/%s", favoritePassenger.getDobDay(), favoritePassenger.getDobMonth(), favoritePassenger.getDobYear()).equalsIgnoreCase(userDetails.getDob())) {
            isSame = 0;
        } else if (!favoritePassenger.getType().equalsIgnoreCase(userDetails.getPassengerType())) {
            isSame = 0;
        } else if (!checkPassengerTitle(favoritePassenger, userDetails)) {
            isSame = 0;
        } else if (!checkNomineeAdded(favoritePassenger, userDetails)) {
            isSame = 0;
        }

        return isSame;
    }

    /**
     * Normalizes the favourite's title as getTitleFromFavourite does: titles other than "Male" or
     * "Female" get a trailing dot if they lack one, so "Mr" compares as "Mr.". A null title is
     * compared as null.
     */
    private boolean checkPassengerTitle(FavoritePassenger fp, UserDetails ud) {
        String title = fp.getTitle();
        if (title != null && !StringUtils.isEqual(title, "Male") && !StringUtils.isEqual(title, "Female") && !title.contains(".")) {
            title = title + ".";
        }
        return StringUtils.isEqual(title, ud.getPassengerTitle());
    }

    private boolean checkNomineeAdded(FavoritePassenger fp, UserDetails ud) {
        return fp.isNomineeStatus() == ud.addToNominee;
    }

    /**
     * Returns true when all five fields match the profile, meaning nothing was edited, and false
     * for a null profile.
     */
    public boolean isPersonObjectModified(ProfileDetails profileDetails) {
        return profileDetails != null
                && StringUtils.isEqual(profileDetails.getFirstName(), getFirstName())
                && StringUtils.isEqual(profileDetails.getLastName(), getLastName())
                && StringUtils.isEqual(profileDetails.getEmailId(), getEmailId())
                && StringUtils.isEqual(profileDetails.getDialCode(), getDialCode())
                && StringUtils.isEqual(profileDetails.getContactNumber(), getContactNumber());
    }

    /**
     * Returns 1 when empty, 19 when longer than 32 characters, and 0 otherwise; validateLastName,
     * validateCollageName and validateStudentId use the same codes.
     */
    public int validateFirstName() {
        if (StringUtils.isEmpty(firstName)) {
            return 1;
        }
        if (firstName.length() > 32) {
            return 19;
        }
        return 0;
    }

    public int validateLastName() {
        if (StringUtils.isEmpty(lastName)) {
            return 1;
        }
        if (lastName.length() > 32) {
            return 19;
        }
        return 0;
    }

    public int validateCollageName() {
        if (StringUtils.isEmpty(collageName)) {
            return 1;
        }
        if (collageName.length() > 32) {
            return 19;
        }
        return 0;
    }

    /**
     * The id is required only when an expected passenger type is given, and no length limit
     * applies here.
     */
    public int validateMilitaryId(String expectedPassengerType) {
        if (!StringUtils.isEmpty(expectedPassengerType)) {
            if (StringUtils.isEmpty(militaryOrStudentId)) {
                return 1;
            }
        }
        return 0;
    }

    public int validateStudentId() {
        if (StringUtils.isEmpty(militaryOrStudentId)) {
            return 1;
        }
        if (militaryOrStudentId.length() > 32) {
            return 19;
        }
        return 0;
    }

    /**
     * The mandatory label is used for adults, senior-citizen fares, children, index 1 and
     * Nepal/Maldives trips; every other case gets the optional label.
     */
    public String getDOBHintOptional(AddPassengerViewModel viewModel, int index) {
        if (PassengerTypes.isAdult(viewModel.getPassengerType())
                || isSeniorCtApplicableInProductClass()
                || PassengerTypes.isChild(viewModel.getPassengerType()) || index == 1
                || isTripNepalMaldive()) {
            return StringResources.getString("dateOfBirth");
        } else {
            return StringResources.getString("dobOptional");
        }
    }

    /**
     * Does nothing if the state is unchanged. Checking fills the form from the profile only when a
     * profile name exists. The favourite is unlinked first so that the fill does not compare
     * against it. The fill runs while userTravelling is still false, so the setters do not reset
     * it. Unchecking clears the fields only if they still equal the profile values.
     */
    public void setOnTravellingChange(boolean onTravellingChange, AddPassengerViewModel viewModel) {
        if (userTravelling != onTravellingChange) {
            if (onTravellingChange) {
                if (getPerson() != null && getPerson().getName() != null) {
                    clearFavouriteDefaultSelection();
                    autoFillProfileInfo();
                    setFavourite(false);
                    viewModel.onTravellingChecked();
                }
            } else {
                clearAutoFill();
                viewModel.onTravellingUnchecked();
            }
            // Set last so that the fill above cannot flip it back. This also runs when no profile
            // name was found, so the flag can be true with nothing filled. On uncheck, a blanking
            // setter may already have cleared it.
            setUserTravelling(onTravellingChange);
        }
    }

    /**
     * Signals the change through the observable flag, re-enables favourite selection and drops the
     * link; after this the setters stop comparing with any favourite.
     */
    public void clearFavouriteDefaultSelection() {
        this.getIsFavouriteElementChange().set(true);
        setDisableFavourite(false);
        favoritePassenger = null;

    }

    public ObservableBoolean getIsFavouriteElementChange() {
        return isFavouriteElementChange;
    }

    /**
     * The favourite is dropped before blanking, so the blanking setters do not unlink it a second
     * time.
     */
    public void clearSelection() {
        clearFavouriteDefaultSelection();
        clearSelectionValues();
    }

    /**
     * Keeps user edits: the fields are blanked only when all four still equal the profile values.
     */
    private void clearAutoFill() {
        if (!isAnyFieldChanged()) {
            clearSelectionValues();
        }
    }

    /**
     * Blanking goes through the setters, so listeners are notified, and while userTravelling is
     * true the title change ends that state.
     */
    private void clearSelectionValues() {
        setPassengerTitle("");
        setFirstName("");
        setLastName("");
        setDob("");
    }

    /**
     * True as soon as first name, last name, title or date of birth differs from the profile;
     * without a profile, each field is compared with "".
     */
    private boolean isAnyFieldChanged() {
        return isFirstNameChanged(getFirstNameFromPerson())
                || isLastNameChanged(getLastNameFromPerson())
                || isTitleChanged(getTitleFromPerson())
                || isDobChanged(getDobFromPerson());
    }

    private boolean isFirstNameChanged(String firstName) {
        return !StringUtils.isEqual(getFirstName(), firstName);
    }

    private boolean isLastNameChanged(String lastName) {
        return !StringUtils.isEqual(getLastName(), lastName);
    }

    private boolean isTitleChanged(String title) {
        return !StringUtils.isEqual(getPassengerTitle(), title);
    }

    private boolean isDobChanged(String dob) {
        return !StringUtils.isEqual(getDob(), dob);
    }

    private boolean isGstCheck() {
        return gstCheck;
    }

    /**
     * True when all three GST fields match ignoring case, meaning unchanged; gstData's fields must
     * be non-null.
     */
    public boolean isGstObjectModified(GSTData gstData) {
        return gstData != null && gstData.getGstNumber().equalsIgnoreCase(getGstNumber())
                && gstData.getGstEmail().equalsIgnoreCase(getGstEmail())
                && gstData.getGstName().equalsIgnoreCase(getGstName());
    }

    public FavoritePassenger getFavoritePassenger() {
        return this.favoritePassenger;
    }

    /**
     * Stored without notifying and without disabling favourites; from then on, the name, title and
     * date-of-birth setters compare against it.
     */
    public void setFavouritePassenger(FavoritePassenger favoritePassenger) {
        this.favoritePassenger = favoritePassenger;
    }

    /**
     * Chooses the checks by form section index and returns the first error code, or 0 when there
     * is none; any other index returns 0.
     */
    public int isAnyError(int index, boolean isWheelChairSelected, int wheelChairSelected, boolean isIndiaToAnywhere,
                          String expectedPassengerType) {
        switch (index) {
            case 0:
                // Adults on a senior-citizen fare get the full check, which needs a date of birth;
                // all other types here get the lighter check. For "STUD", an empty college name
                // returns 1 before any basic error.
                int basic = PassengerTypes.isAdult(expectedPassengerType) && isSeniorCtApplicableInProductClass()
                        ? checkBasicError() : checkBasicErrorForAdultChild();
                if (StringUtils.isEqual("STUD", expectedPassengerType) && StringUtils.isEmpty(collageName))
                    return 1;
                else if (basic != 0)
                    return basic;
                else {
                    return checkWheelChair(isWheelChairSelected, wheelChairSelected, isIndiaToAnywhere);
                }
            case 1:
                return checkBasicDetails();
            case 2:
                // Children get the full check and other types the lighter one. The wheelchair
                // checks run only when the basic details pass.
                int basicError = PassengerTypes.isChild(expectedPassengerType) ? checkBasicError() : checkBasicErrorForAdultChild();
                if (basicError != 0)
                    return basicError;
                return checkWheelChair(isWheelChairSelected, wheelChairSelected, isIndiaToAnywhere);
            case 3:
                // Contact section: an invalid number gives 5, then an invalid email gives 6.
                if (!CollectionUtils.isValidContactNumber(contactNumber, countryCode)) {
                    return 5;
                } else if (!StringUtils.isValidEmail(emailId)) {
                    return 6;
                } else {
                    return 0;
                }
            case 4:
                // GST fields are validated when gstCheck is set or when any GST field has text, so
                // a blank, unchecked section passes.
                int gstError = 0;
                if (isGstCheck())
                    gstError = checkGstDetail();
                else {
                    if (!StringUtils.isEmpty(getGstNumber()) || !StringUtils.isEmpty(getGstName()) || !StringUtils.isEmpty(getGstEmail())) {
                        gstError = checkGstDetail();
                    }
                }

                return gstError;
        }
        return 0;
    }

    /**
     * True only for discount code "SRCT" on a product class other than "S", "B" or "J". With no
     * pre-booking the class is "", so SRCT alone is enough. Each call reads the booking again
     * through getProductClass.
     */
    public boolean isSeniorCtApplicableInProductClass() {
        return StringUtils.isEqual(passengerDiscountCode, "SRCT")
                && !StringUtils.isEqual("S", getProductClass())
                && !StringUtils.isEqual("B", getProductClass())
                && !StringUtils.isEqual("J", getProductClass());
    }

    /**
     * Returns 7 for a GST number that fails isEmptyGstNumber, then 8 for a missing name, then 9
     * for a missing or malformed email.
     */
    public int checkGstDetail() {
        if (isEmptyGstNumber()) {
            return 7;
        } else {
            if (StringUtils.isEmpty(getGstName())) {
                return 8;
            } else if (!StringUtils.isValidEmail(getGstEmail()) || StringUtils.isEmpty(getGstEmail())) {
                return 9;
            } else {
                return 0;
            }
        }
    }


    public boolean isTripUs() {
        return tripUs;
    }

    /**
     * The passport number is checked only on US or Nepal/Maldives trips; the result is 1 only when
     * such a trip has an invalid number.
     */
    public int validatePassportNumber() {
        if ((!isTripUs() && !isTripNepalMaldive()) || !CollectionUtils.isInvalidPassportNumber(passportNumber)) {
            return 0;
        }
        return 1;
    }

    /**
     * Takes the product class of the first fare of the first segment of the first journey in the
     * pre-booking. Returns "" when there is no booking or no journeys, and expects the first
     * journey to have segments and fares.
     */
    public String getProductClass() {
        Booking bookingResponse = BookingRequestManager.getInstance().getPreBookingDetails();
        if (bookingResponse != null && !CollectionUtils.isEmpty(bookingResponse.getJourneys())) {
            return bookingResponse.getJourneys().get(0).getSegments().get(0).getFares().get(0).getProductClass();
        }
        return "";
    }

    /**
     * Index 5 gives the empty-email message when validateEmail returns 1 and the invalid-email
     * message for any other result; other indexes get a general message.
     */
    public String getEmailMessage(int index, Context context) {
        if (index == 5) {
            if (validateEmail() == 1)
                return StringResources.getString("emptyEmail");
            else
                return StringResources.getString("alertInvalidAEmail");
        } else
            return StringResources.getString("errorAssistantMessage");
    }

    public boolean getInfant() {
        return infant;
    }

    public void setInfant(boolean infant) {
        this.infant = infant;
    }

    public String getPassportExpirationDate() {
        return passportExpirationDate;
    }

    public void setPassportExpirationDate(String passportExpirationDate) {
        this.passportExpirationDate = passportExpirationDate;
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

    public String getUploadDocument() {
        return uploadDocument;
    }

    public void setUploadDocument(String uploadDocument) {
        this.uploadDocument = uploadDocument;
    }

    void setTripUs(boolean tripUs) {
        this.tripUs = tripUs;
    }

    public String getResCountry() {
        return resCountry;
    }

    /**
     * Also sets a flag index by comparing with the localized Nepal and Maldives names: 1 for
     * Nepal, 2 for Maldives, and 0 otherwise, including for null.
     */
    void setResCountry(String resCountry) {
        this.resCountry = resCountry;

        int imgRsId = StringUtils.isEqual(resCountry, StringResources.getString("nepal"))
                ? 1 : StringUtils.isEqual(resCountry, StringResources.getString("maldives"))
                ? 2 : 0;

        setResCountryFlag(imgRsId);
    }

    private void setResCountryFlag(int imgRsId) {
        resCountryFlag = imgRsId;
    }

    public int getResCountryFlag() {
        return resCountryFlag;
    }

    public String getRelationShipName() {
        return relationShipName;
    }

    /**
     * Notifies one bound property rather than the whole model.
     */
    private void setRelationShipName(String relationShipName) {
        this.relationShipName = relationShipName;
        notifyPropertyChanged(746);
    }

    public String getRelationShipCode() {
        return relationShipCode;
    }

    private void setRelationShipCode(String relationShipCode) {
        this.relationShipCode = relationShipCode;
    }

    public String getRelationshipCode() {
        return relationshipCode;
    }

    public void setRelationshipCode(String relationshipCode) {
        this.relationshipCode = relationshipCode;
    }

    public String getDob() {
        return dob;
    }

    /**
     * The raw value is copied into formattedDob, while getFormattedDob formats dob itself on each
     * read. The favourite comparison uses the favourite's own dob value, not the day/month/year
     * parts joined in checkPassengerDetailModified.
     */
    public void setDob(String dob) {
        if (!StringUtils.isEqual(this.dob, dob)) {
            this.dob = dob;
            setFormattedDob(dob);
            if (userTravelling && isDobChanged(getDobFromPerson()))
                setUserTravelling(false);
            if (this.favoritePassenger != null && isDobChanged(favoritePassenger.getDob()))
                clearFavouriteDefaultSelection();
            notifyChange();
        }
    }

    public String getFormattedDob() {
        return DateUtils.formatDate(dob);
    }

    public void setFormattedDob(String formattedDob) {
        this.formattedDob = formattedDob;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getPassportBirthCountry() {
        return passportBirthCountry;
    }

    public void setPassportBirthCountry(String passportBirthCountry) {
        this.passportBirthCountry = passportBirthCountry;
    }

    public String getPassportIssuedBy() {
        return passportIssuedBy;
    }

    public void setPassportIssuedBy(String passportIssuedBy) {
        this.passportIssuedBy = passportIssuedBy;
    }

    public String getPassportIssueDate() {
        return passportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        this.passportIssueDate = passportIssueDate;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public void setIssuingCountry(String issuingCountry) {
        this.issuingCountry = issuingCountry;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public boolean isAddToNominee() {
        return addToNominee;
    }

    /**
     * Notifies even when the value is unchanged. Unticking blanks the relationship name and code
     * through setRelationship(null), so ticking again needs a new relationship before
     * checkBasicDetails passes.
     */
    public void setAddToNominee(boolean addToNominee) {
        this.addToNominee = addToNominee;
        notifyPropertyChanged(21);
        if (!addToNominee)
            setRelationship(null);
    }

    public boolean getUserTravelling() {
        return userTravelling;
    }

    /**
     * While true, favourite selection is disabled; going back to false enables it again.
     */
    private void setUserTravelling(boolean userTravelling) {
        if (this.userTravelling != userTravelling) {
            this.userTravelling = userTravelling;
            notifyChange();

            //Disable favourite selection
            setDisableFavourite(this.userTravelling);
        }
    }

    public boolean nomineeAgeLimitError() {
        return nomineeAgeLimitExceeded;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public String getPassengerDiscountCode() {
        return passengerDiscountCode;
    }

    public void setPassengerDiscountCode(String passengerDiscountCode) {
        this.passengerDiscountCode = passengerDiscountCode;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    /**
     * Notifies on every call, even when the value is unchanged.
     */
    public void setUiMilitaryError(boolean uiMilitaryError) {
        this.uiMilitaryError = uiMilitaryError;
        notifyChange();
    }

    public boolean isUiMilitaryError() {
        return uiMilitaryError;
    }

    private String getTitleFromPerson() {
        // Adds a dot to the profile title, so "Mr" becomes "Mr.", matching the form's title
        // format; gives "" when there is no profile name.
        return getPerson() != null && getPerson().getName() != null ? getPerson().getName().getTitle() + "." : "";
    }

    private String getTitleFromFavourite() {
        if (favoritePassenger == null)
            return "";

        // "Male" and "Female" pass through unchanged; other titles get a trailing dot if they have
        // none, so "Ms" and "Ms." both give "Ms.".
        return !StringUtils.isEqual(favoritePassenger.getTitle(), "Male")
                && !StringUtils.isEqual(favoritePassenger.getTitle(), "Female") ?
                favoritePassenger.getTitle().contains(".") ? favoritePassenger.getTitle() : favoritePassenger.getTitle() + "."
                : favoritePassenger.getTitle();
    }

    private String getFirstNameFromPerson() {
        return getPerson() != null && getPerson().getName() != null ? getPerson().getName().getFirst() : "";
    }

    private String getLastNameFromPerson() {
        return getPerson() != null && getPerson().getName() != null ? getPerson().getName().getLast() : "";
    }

    /**
     * Needs a profile name and a non-empty date of birth. Joda-Time parses the value and renders
     * it as dd/MM/yyyy, so "1990-03-05" gives "05/03/1990"; otherwise the result is "".
     */
    private String getDobFromPerson() {
        return getPerson() != null && getPerson().getName() != null
                && getPerson().getDetails() != null && !StringUtils.isEmpty(getPerson().getDetails().getDateOfBirth())
                ? new DateTime(getPerson().getDetails().getDateOfBirth()).toString("dd/MM/yyyy") : "";
    }

    /**
     * Loads the session person on first use and keeps it; while the session has none, each call
     * asks again.
     */
    public Person getPerson() {
        if (person == null)
            person = UserRequestManager.getInstance().getSessionData().getPerson();

        return person;
    }

    /**
     * The code is turned into a string with + "", so a code of 3 becomes "3", the form
     * checkBasicDetails compares against. Passing null blanks both fields.
     */
    public void setRelationship(RelationshipModel model) {
        if (model != null) {
            setRelationShipName(model.getName());
            setRelationShipCode(model.getCode() + "");
        } else {
            setRelationShipName("");
            setRelationShipCode("");
        }
    }
}
