/*
 * Holds the form state for a rewards registration and checks it field by field. Every field is
 * public, most start as an empty string from the instance initializer, and callers fill them
 * through setters or by direct assignment. Each validate method checks either one field or, in
 * validatePersonalDetails and validateUploadDocument, a fixed sequence of fields. It returns 0
 * when every check passes, or else the BookingConstants code of the first field that failed.
 * Nothing is checked when a value is set, so a result reflects what the fields hold at the moment
 * a validate method runs.
 */
package in.solsavia.android.data.local.rewards.rewardRegistrationModel;

import utils.BookingConstants;
import util.StringUtils;

import android.util.Patterns;

import in.solsavia.android.App;
import in.solsavia.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RewardRegistrationModel {

    /**
     * lastName gets no starting value here or in the initializer block, so it stays null until it
     * is set. dialCode starts as "+91" and mobileNumber as an empty string, while the initializer
     * block fills firstName, residenceType and city.
     */
    public String firstName, lastName, dialCode = "+91", mobileNumber = "", residenceType, city;
    /**
     * dateofBirth, the field the date-of-birth checks read, starts as an empty string. state,
     * pinCode, userTitle and preferedAddress get their starting values in the initializer block.
     */
    public String emailId = "", dateofBirth = "", state, pinCode, userTitle,preferedAddress;
    /**
     * Both flags start as false rather than null, and none of the validate methods reads them.
     */
    public Boolean IsExistingHDFCMember = false, EnableInternationalUsage = false;
    /**
     * These start as empty strings rather than null. validatePasswordAndConfirmPassword relies on
     * that, because it calls isEmpty and equals on password and confirmPassword directly.
     */
    public String password = "", confirmPassword = "", tempEmailId = "";
    /**
     * Three lookaheads require at least one uppercase letter, one digit and one lowercase letter
     * somewhere in the text, and .{6,} requires at least six characters in all. For example,
     * "Abc123" passes, while "abc123" (no uppercase) and "Ab1" (too short) fail.
     */
    String passwordRegex = "^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{6,}$";
    /**
     * Compiled once per instance and shared by validatePassword and validateConfirmPassword, so
     * both apply the same strength rule.
     */
    Pattern pattern = Pattern.compile(passwordRegex);
    /**
     * Used with matches(), so the whole value must be five uppercase letters, then four digits,
     * then one uppercase letter, ten characters in all. "ABCDE1234F" passes, while lowercase
     * letters or any surrounding spaces make it fail.
     */
    Pattern panCardPattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");

    {
        // This instance initializer runs with the field initializers, in the order they appear in
        // the class, each time an object is built. It gives most fields an empty string, so the
        // validators start from empty text rather than null. It may assign fields that are
        // declared further down the class, such as cardType and the present, permanent and office
        // fields.
        firstName = "";
        pinCode = "";
        // The default title is looked up from R.string.mrTitle while the object is built, so
        // construction relies on the App.getInstance() call succeeding at that point.
        userTitle = App.getInstance().getString(R.string.mrTitle);
        state = "";
        city = "";
        // The declaration of cardType further down also assigns "B" and runs after this block. Any
        // other value written here would be overwritten, so the default has to be changed at that
        // declaration.
        cardType = "B";
        residenceType = "";
        presentAddress = "";
        presentState = "";
        presentCity = "";
        presentCountry = "";
        presentPinCode = "";

        permanentResidenceType = "";
        permanentAddress = "";
        permanentState = "";
        permanentCity = "";
        permanentCountry = "";
        permanentPinCode = "";

        officeOccupationDetails = "";
        officeAnualItr = "";
        officeComapnyName = "";
        officeDesination = "";
        officeEmailId = "";
        officePermanentAddress = "";
        officeState = "";
        officeCity = "";
        officeCountry = "";
        officePinCode = "";

        nationality = "";
        panCardNumber = "";
        nameOfCard = "";
        preferedAddress = "";
        // userDateOfBirth is a separate field from dateofBirth; every date-of-birth check reads
        // dateofBirth.
        userDateOfBirth = "";
    }

    /**
     * Returns an empty string only when firstName is null. Otherwise it joins the first and last
     * name with one space, so "A" and "B" give "A B".
     */
    public String fullName() {
        if (firstName != null) {
            return firstName + " " + lastName;
        } else
            return "";
    }

    /**
     * The getters and setters only read and write the public fields. Setters run no checks, so a
     * bad value is caught only when a validate method runs.
     */
    public String getCardType() {
        return cardType;
    }

    public String getCity() {
        return city;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getDateofBirth() {
        return dateofBirth;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getEmailId() {
        return emailId;
    }

    public Boolean getEnableInternationalUsage() {
        return EnableInternationalUsage;
    }

    public Boolean getExistingHDFCMember() {
        return IsExistingHDFCMember;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNameOfCard() {
        return nameOfCard;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOfficeAnualItr() {
        return officeAnualItr;
    }

    public String getOfficeCity() {
        return officeCity;
    }

    public String getOfficeComapnyName() {
        return officeComapnyName;
    }

    public String getOfficeCountry() {
        return officeCountry;
    }

    public String getOfficeDesination() {
        return officeDesination;
    }

    public String getOfficeEmailId() {
        return officeEmailId;
    }

    public String getOfficeOccupationDetails() {
        return officeOccupationDetails;
    }

    public String getOfficePermanentAddress() {
        return officePermanentAddress;
    }

    public String getOfficePinCode() {
        return officePinCode;
    }

    public String getOfficeState() {
        return officeState;
    }

    public String getPanCardNumber() {
        return panCardNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getPermanentCity() {
        return permanentCity;
    }

    public String getPermanentCountry() {
        return permanentCountry;
    }

    public String getPermanentPinCode() {
        return permanentPinCode;
    }

    public String getPermanentResidenceType() {
        return permanentResidenceType;
    }

    public String getPermanentState() {
        return permanentState;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPreferedAddress() {
        return preferedAddress;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public String getPresentCity() {
        return presentCity;
    }

    public String getPresentCountry() {
        return presentCountry;
    }

    public String getPresentPinCode() {
        return presentPinCode;
    }

    public String getPresentState() {
        return presentState;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public String getState() {
        return state;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEnableInternationalUsage(Boolean enableInternationalUsage) {
        EnableInternationalUsage = enableInternationalUsage;
    }

    public void setExistingHDFCMember(Boolean existingHDFCMember) {
        IsExistingHDFCMember = existingHDFCMember;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNameOfCard(String nameOfCard) {
        this.nameOfCard = nameOfCard;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOfficeAnualItr(String officeAnualItr) {
        this.officeAnualItr = officeAnualItr;
    }

    public void setOfficeCity(String officeCity) {
        this.officeCity = officeCity;
    }

    public void setOfficeComapnyName(String officeComapnyName) {
        this.officeComapnyName = officeComapnyName;
    }

    public void setOfficeCountry(String officeCountry) {
        this.officeCountry = officeCountry;
    }

    public void setOfficeDesination(String officeDesination) {
        this.officeDesination = officeDesination;
    }

    public void setOfficeEmailId(String officeEmailId) {
        this.officeEmailId = officeEmailId;
    }

    public void setOfficeOccupationDetails(String officeOccupationDetails) {
        this.officeOccupationDetails = officeOccupationDetails;
    }

    public void setOfficePermanentAddress(String officePermanentAddress) {
        this.officePermanentAddress = officePermanentAddress;
    }

    public void setOfficePinCode(String officePinCode) {
        this.officePinCode = officePinCode;
    }

    public void setOfficeState(String officeState) {
        this.officeState = officeState;
    }

    public void setPanCardNumber(String panCardNumber) {
        this.panCardNumber = panCardNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setPermanentCity(String permanentCity) {
        this.permanentCity = permanentCity;
    }

    public void setPermanentCountry(String permanentCountry) {
        this.permanentCountry = permanentCountry;
    }

    public void setPermanentPinCode(String permanentPinCode) {
        this.permanentPinCode = permanentPinCode;
    }

    public void setPermanentResidenceType(String permanentResidenceType) {
        this.permanentResidenceType = permanentResidenceType;
    }

    public void setPermanentState(String permanentState) {
        this.permanentState = permanentState;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPreferedAddress(String preferedAddress) {
        this.preferedAddress = preferedAddress;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public void setPresentCity(String presentCity) {
        this.presentCity = presentCity;
    }

    public void setPresentCountry(String presentCountry) {
        this.presentCountry = presentCountry;
    }

    public void setPresentPinCode(String presentPinCode) {
        this.presentPinCode = presentPinCode;
    }

    public void setPresentState(String presentState) {
        this.presentState = presentState;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    /**
     * This declaration comes after the instance initializer block, so its value is the one
     * cardType holds once construction ends.
     */
    public String cardType = "B";
    /**
     * These declarations have no initializer, so they keep the empty strings the initializer block
     * gave them. An initializer added here, such as = null, would run after the block and replace
     * those values.
     */
    public String presentAddress;
    public String presentState;
    public String presentCity;
    public String presentCountry;
    public String presentPinCode;

    public String permanentResidenceType;
    public String permanentAddress;
    public String permanentState;
    public String permanentCity;
    public String permanentCountry;
    public String permanentPinCode;

    public String officeOccupationDetails;
    public String officeAnualItr;
    public String officeComapnyName;
    public String officeDesination;
    public String officeEmailId;
    public String officePermanentAddress;
    public String officeState;
    public String officeCity;
    public String officeCountry;
    public String officePinCode;

    public String nationality;
    public String panCardNumber;
    public String nameOfCard;

    public String userDateOfBirth;

    /**
     * Returns CONFIRM_PASSWORD when confirmPassword is blank or fails the strength pattern, and 0
     * otherwise. It doesn't compare confirmPassword with password;
     * validatePasswordAndConfirmPassword does that.
     */
    public int validateConfirmPassword() {
        if (StringUtils.isBlank(confirmPassword)) {
            return BookingConstants.CONFIRM_PASSWORD;
        } else {
            Matcher matcher = pattern.matcher(confirmPassword);
            if (!matcher.matches()) {
                return BookingConstants.CONFIRM_PASSWORD;
            }
        }
        return 0;
    }

    /**
     * matches() with Patterns.EMAIL_ADDRESS requires the whole of emailId to be an address, so a
     * value with a leading or trailing space fails. Blank and malformed input both yield EMAIL.
     */
    public int validateEmail() {
        if (StringUtils.isBlank(emailId)) {
            return BookingConstants.EMAIL;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            return BookingConstants.EMAIL;
        } else {
            return 0;
        }
    }

    /**
     * Rejects a blank name and any name longer than 32 characters: 32 characters pass and 33 fail.
     * The length is tested only when the blank test is false, because || short-circuits.
     */
    public int validateFirstName() {
        if (StringUtils.isBlank(firstName) || firstName.length() > 32) {
            return BookingConstants.FIRST_NAME;
        } else {
            return 0;
        }
    }

    /**
     * Applies the same rules as validateFirstName, but the failure code is
     * DATE_OF_BIRTH_OR_LAST_NAME. validateDateOfBirth returns that code too, so the code alone
     * doesn't tell a caller which of the two fields failed.
     */
    public int validateLastName() {
        if (StringUtils.isBlank(lastName) || lastName.length() > 32) {
            return BookingConstants.DATE_OF_BIRTH_OR_LAST_NAME;
        } else {
            return 0;
        }
    }

    /**
     * Checks only that dateofBirth is present; its text isn't parsed or checked for format.
     */
    public int validateDateOfBirth() {
        if (StringUtils.isBlank(dateofBirth)) {
            return BookingConstants.DATE_OF_BIRTH_OR_LAST_NAME;
        } else {
            return 0;
        }
    }


    /**
     * A blank password and a weak one both return PASSWORD. For example, "Secret1" passes, and
     * "secret1" fails because it has no uppercase letter.
     */
    public int validatePassword() {
        if (StringUtils.isBlank(password)) {
            return BookingConstants.PASSWORD;
        } else {
            Matcher matcher = pattern.matcher(password);
            if (!matcher.matches()) {
                return BookingConstants.PASSWORD;
            }
        }
        return 0;
    }

    /**
     * Presence check only: any non-blank text passes.
     */
    public int validatePresentAddress() {
        if (StringUtils.isBlank(presentAddress)) {
            return BookingConstants.PRESENT_ADDRESS;
        } else {
            return 0;
        }
    }

    public int validatePresentState() {
        if (StringUtils.isBlank(presentState)) {
            return BookingConstants.PRESENT_STATE;
        } else {
            return 0;
        }
    }

    public int validateNameOfCard() {
        if (StringUtils.isBlank(nameOfCard)) {
            return BookingConstants.NAME_OF_CARD;
        } else {
            return 0;
        }
    }

    /**
     * This office field and the office text fields checked after it, apart from the office email
     * and the office pin code, are checked only for presence; their content isn't constrained.
     */
    public int validateOccupationDetails() {
        if (StringUtils.isBlank(officeOccupationDetails)) {
            return BookingConstants.OCCUPATION_DETAILS;
        } else {
            return 0;
        }
    }

    public int validateAnualItr() {
        if (StringUtils.isBlank(officeAnualItr)) {
            return BookingConstants.ANNUAL_ITR;
        } else {
            return 0;
        }
    }

    public int validateOfficeComapnyName() {
        if (StringUtils.isBlank(officeComapnyName)) {
            return BookingConstants.COMPANY_NAME;
        } else {
            return 0;
        }
    }

    public int validateOfficeDesination() {
        if (StringUtils.isBlank(officeDesination)) {
            return BookingConstants.DESIGNATION;
        } else {
            return 0;
        }
    }

    /**
     * Runs the same two-step check as validateEmail, on officeEmailId, and reports failure as
     * OFFICE_EMAIL.
     */
    public int validateOfficeEmailId() {
        if (StringUtils.isBlank(officeEmailId)) {
            return BookingConstants.OFFICE_EMAIL;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(officeEmailId).matches()) {
            return BookingConstants.OFFICE_EMAIL;
        } else {
            return 0;
        }
    }

    public int validateOfficePermanentAddress() {
        if (StringUtils.isBlank(officePermanentAddress)) {
            return BookingConstants.OFFICE_PERMANENT_ADDRESS;
        } else {
            return 0;
        }
    }

    public int validateOfficeState() {
        if (StringUtils.isBlank(officeState)) {
            return BookingConstants.OFFICE_STATE;
        } else {
            return 0;
        }
    }

    public int validateOfficeCity() {
        if (StringUtils.isBlank(officeCity)) {
            return BookingConstants.OFFICE_CITY;
        } else {
            return 0;
        }
    }

    public int validateOfficeCountry() {
        if (StringUtils.isBlank(officeCountry)) {
            return BookingConstants.OFFICE_COUNTRY;
        } else {
            return 0;
        }
    }

    /**
     * Once the value isn't blank, it must be exactly six characters long: "560001" passes, while
     * "56001" and "5600011" fail. Only the length is tested, not what the characters are.
     */
    public int validateOfficePinCode() {
        if (StringUtils.isBlank(officePinCode)) {
            return BookingConstants.OFFICE_PIN_CODE;
        } else if (officePinCode.length() != 6) {
            return BookingConstants.OFFICE_PIN_CODE;
        } else {
            return 0;
        }
    }

    public int validateNationality() {
        if (StringUtils.isBlank(nationality)) {
            return BookingConstants.NATIONALITY;
        } else {
            return 0;
        }
    }

    /**
     * A blank value and a value that doesn't match both return PAN_CARD_NUMBER; panCardPattern
     * defines the accepted shape.
     */
    public int validatePanCardNumber() {
        if (StringUtils.isBlank(panCardNumber)) {
            return BookingConstants.PAN_CARD_NUMBER;
        } else {
            Matcher matcher = panCardPattern.matcher(panCardNumber);
            if (!matcher.matches()) {
                return BookingConstants.PAN_CARD_NUMBER;
            }
        }
        return 0;
    }

    public int validateResidenceType() {
        if (StringUtils.isBlank(residenceType)) {
            return BookingConstants.RESIDENCE_TYPE;
        } else {
            return 0;
        }
    }

    /**
     * Checks, in a fixed order, the present address, the personal residenceType, the permanent
     * address, the office details, nationality, the PAN number, the card name and the preferred
     * address. It returns the code of the first check that fails, or 0 when all pass. With every
     * field still at its empty default, the result is PRESENT_ADDRESS. Reordering the branches
     * changes which error a caller sees first. Each branch repeats the rule of the matching
     * single-field validator instead of calling that validator.
     */
    public int validateUploadDocument() {
        if (StringUtils.isBlank(presentAddress)) {
            return BookingConstants.PRESENT_ADDRESS;
        } else if (StringUtils.isBlank(residenceType)) {
            return BookingConstants.RESIDENCE_TYPE;
        } else if (StringUtils.isBlank(presentState)) {
            return BookingConstants.PRESENT_STATE;
        } else if (StringUtils.isBlank(presentCity)) {
            return BookingConstants.PRESENT_CITY;
        } else if (StringUtils.isBlank(presentPinCode)) {
            return BookingConstants.PRESENT_PIN_CODE;
        } else if (presentPinCode.length() != 6) {
            // Exactly 6 characters are required here, as in validatePresentPinCode.
            return BookingConstants.PRESENT_PIN_CODE;
        } else if (StringUtils.isBlank(presentCountry)) {
            return BookingConstants.PRESENT_COUNTRY;
        } else if (StringUtils.isBlank(permanentAddress)) {
            return BookingConstants.PERMANENT_ADDRESS;
        } else if (StringUtils.isBlank(permanentResidenceType)) {
            return BookingConstants.PERMANENT_RESIDENCE_TYPE;
        } else if (StringUtils.isBlank(permanentState)) {
            return BookingConstants.PERMANENT_STATE;
        } else if (StringUtils.isBlank(permanentCity)) {
            return BookingConstants.PERMANENT_CITY;
        } else if (StringUtils.isBlank(permanentPinCode)) {
            return BookingConstants.PERMANENT_PIN_CODE;
        } else if (permanentPinCode.length() != 6) {
            // Exactly 6 characters, as with the present pin code above.
            return BookingConstants.PERMANENT_PIN_CODE;
        } else if (StringUtils.isBlank(permanentCountry)) {
            return BookingConstants.PERMANENT_COUNTRY;
        } else if (StringUtils.isBlank(officeOccupationDetails)) {
            return BookingConstants.OCCUPATION_DETAILS;
        } else if (StringUtils.isBlank(officeAnualItr)) {
            return BookingConstants.ANNUAL_ITR;
        } else if (StringUtils.isBlank(officeComapnyName)) {
            return BookingConstants.COMPANY_NAME;
        } else if (StringUtils.isBlank(officeDesination)) {
            return BookingConstants.DESIGNATION;
        } else if (StringUtils.isBlank(officeEmailId)) {
            return BookingConstants.OFFICE_EMAIL;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(officeEmailId).matches()) {
            return BookingConstants.OFFICE_EMAIL;
        } else if (StringUtils.isBlank(officePermanentAddress)) {
            return BookingConstants.OFFICE_PERMANENT_ADDRESS;
        } else if (StringUtils.isBlank(officeState)) {
            return BookingConstants.OFFICE_STATE;
        } else if (StringUtils.isBlank(officeCity)) {
            return BookingConstants.OFFICE_CITY;
        } else if (StringUtils.isBlank(officePinCode)) {
            return BookingConstants.OFFICE_PIN_CODE;
        } else if (officePinCode.length() != 6) {
            // Exactly 6 characters, as validateOfficePinCode requires.
            return BookingConstants.OFFICE_PIN_CODE;
        } else if (StringUtils.isBlank(officeCountry)) {
            return BookingConstants.OFFICE_COUNTRY;
        } else if (StringUtils.isBlank(nationality)) {
            return BookingConstants.NATIONALITY;
        } else if (StringUtils.isBlank(panCardNumber)) {
            return BookingConstants.PAN_CARD_NUMBER;
        } else {
            // The PAN pattern check sits in the final else. Control reaches the card-name and
            // preferred-address checks below only when every earlier field has passed and the PAN
            // number matches.
            Matcher matcher = panCardPattern.matcher(panCardNumber);
            if (!matcher.matches()) {
                return BookingConstants.PAN_CARD_NUMBER;
            }
        }
        // Reached only after the PAN number has matched. nameOfCard is checked before
        // preferedAddress.
        if (StringUtils.isBlank(nameOfCard)) {
            return BookingConstants.NAME_OF_CARD;
        } else if (StringUtils.isBlank(preferedAddress)) {
            return BookingConstants.PREFERRED_ADDRESS;
        }
        return 0;
    }

    /**
     * Applies the same six-character rule as validateOfficePinCode, and reports failure as
     * PRESENT_PIN_CODE.
     */
    public int validatePresentPinCode() {
        if (StringUtils.isBlank(presentPinCode)) {
            return BookingConstants.PRESENT_PIN_CODE;
        } else if (presentPinCode.length() != 6) {
            return BookingConstants.PRESENT_PIN_CODE;
        } else {
            return 0;
        }
    }

    public int validatePresentCity() {
        if (StringUtils.isBlank(presentCity)) {
            return BookingConstants.PRESENT_CITY;
        } else {
            return 0;
        }
    }

    public int validatePresentCountry() {
        if (StringUtils.isBlank(presentCountry)) {
            return BookingConstants.PRESENT_COUNTRY;
        } else {
            return 0;
        }
    }

    /**
     * Checks that permanentResidenceType is present. The personal residenceType is checked
     * separately by validateResidenceType.
     */
    public int validatePermanentResidentType() {
        if (StringUtils.isBlank(permanentResidenceType)) {
            return BookingConstants.PERMANENT_RESIDENCE_TYPE;
        } else {
            return 0;
        }
    }

    /**
     * Checks the personal state field, which is separate from presentState, permanentState and
     * officeState.
     */
    public int validateState() {
        if (StringUtils.isBlank(state)) {
            return BookingConstants.STATE;
        } else {
            return 0;
        }
    }

    public int validateCity() {
        if (StringUtils.isBlank(city)) {
            return BookingConstants.CITY;
        } else {
            return 0;
        }
    }

    public int validatePermanentAddress() {
        if (StringUtils.isBlank(permanentAddress)) {
            return BookingConstants.PERMANENT_ADDRESS;
        } else {
            return 0;
        }
    }

    public int validatePermanentState() {
        if (StringUtils.isBlank(permanentState)) {
            return BookingConstants.PERMANENT_STATE;
        } else {
            return 0;
        }
    }

    public int validatePermanentCity() {
        if (StringUtils.isBlank(permanentCity)) {
            return BookingConstants.PERMANENT_CITY;
        } else {
            return 0;
        }
    }

    public int validatePermanentPinCode() {
        if (StringUtils.isBlank(permanentPinCode)) {
            return BookingConstants.PERMANENT_PIN_CODE;
        } else if (permanentPinCode.length() != 6) {
            return BookingConstants.PERMANENT_PIN_CODE;
        } else {
            return 0;
        }
    }

    public int validatePermanentCountry() {
        if (StringUtils.isBlank(permanentCountry)) {
            return BookingConstants.PERMANENT_COUNTRY;
        } else {
            return 0;
        }
    }

    /**
     * Applies the six-character rule to the personal pinCode, the same field that
     * validatePersonalDetails checks last.
     */
    public int validatePinCode() {
        if (StringUtils.isBlank(pinCode)) {
            return BookingConstants.PIN_CODE;
        } else if (pinCode.length() != 6) {
            return BookingConstants.PIN_CODE;
        } else {
            return 0;
        }
    }

    public int validatePreferedAddress(){
        if(StringUtils.isBlank(preferedAddress)){
            return BookingConstants.PREFERRED_ADDRESS;
        } else {
            return 0;
        }
    }

    /**
     * Checks the title, first name, last name, date of birth, email, state, city and pin code in
     * that order, and returns the first failing code, or 0. Unlike validateFirstName and
     * validateLastName, it has no 32-character limit. A blank dateofBirth here reports
     * DATE_OF_BIRTH rather than DATE_OF_BIRTH_OR_LAST_NAME.
     */
    public int validatePersonalDetails(){
        if(StringUtils.isBlank(userTitle)){
            return BookingConstants.TITLE;
        }else if(StringUtils.isBlank(firstName)){
            return BookingConstants.FIRST_NAME;
        }else if(StringUtils.isBlank(lastName)){
            return BookingConstants.DATE_OF_BIRTH_OR_LAST_NAME;
        }else if(StringUtils.isBlank(dateofBirth)){
            return BookingConstants.DATE_OF_BIRTH;
        }else if(StringUtils.isBlank(emailId)){
            return BookingConstants.EMAIL;
        }else if(!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()){
            return BookingConstants.EMAIL;
        }else if(StringUtils.isBlank(state)){
            return BookingConstants.STATE;
        }else if(StringUtils.isBlank(city)){
            return BookingConstants.CITY;
        }else if(StringUtils.isBlank(pinCode)){
            return BookingConstants.PIN_CODE;
        }else if(pinCode.length()!=6){
            return BookingConstants.PIN_CODE;
        }
        return 0;
    }

    /**
     * First checks that password and confirmPassword are each non-empty, then compares them
     * exactly. It uses isEmpty rather than isBlank, so a value made of spaces passes the first two
     * checks, and it doesn't apply the strength pattern. Neither field may be null when this runs,
     * because isEmpty is called on each one directly.
     */
    public int validatePasswordAndConfirmPassword(){
        if(password.isEmpty()){
            return BookingConstants.PASSWORD;
        }else if(confirmPassword.isEmpty()){
            return BookingConstants.CONFIRM_PASSWORD;
        }else if(!password.equals(confirmPassword)){
            // Reached when the two differ in any character, letter case included.
            return BookingConstants.CONFIRM_PASSWORD;
        }else {
            return 0;
        }
    }
}
