/*
 * Observable form model for one passenger's emergency check-in details. It holds a contact number
 * with country code, email, two address lines, pin code, an age or date of birth, a pair of
 * COVID-19 declaration radio choices, and per-field error and editability flags. Most setters for
 * bound input fields call notifyChange so views refresh, but setAddressLine2, setPinCode and most
 * error-flag setters do not. onSelectDOB opens a date picker bounded by passenger type and trip
 * start date and writes the picked date back through setAge. setAge also stores the value as the
 * date of birth when it contains "/". getClone copies the model through super.clone().
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import util.CountryCodes;
import util.DateUtils;
import an.DialogUtils;
import util.StringUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.RadioButton;

import logging.Logger;

import ef.JourneyData;

import dialogs.FragmentManagerProvider;

import time.Clock;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.ui.base.BaseObservableModel;
import in.solsavia.android.ui.base.RemoteConfigManager;
import in.solsavia.android.ui.widgets.datePicker.date.DatePickerDialogFragment;

import java.util.List;

import org.joda.time.LocalDate;

public class EmergencyCheckinPassengerModel extends BaseObservableModel implements Cloneable {

    private String addressLine1;
    private String addressLine2;
    private String age;
    private String contactNumber;
    /**
     * Defaults to "IN". getCountryFlag and getDialCode also use "IN" as their fallback when a code
     * has no country.
     */
    private String countryCode = "IN";
    private boolean diagWithCovid19;
    private String emailId;
    private String errorMessage;
    private String errorMsgAddress1;
    private String errorMsgAddress2;
    private String errorMsgPinCode;

    public int getMaxNumber() {
        return maxNumber;
    }

    private int maxNumber = 10;

    public void setExtraSeatAttached(boolean extraSeatAttached) {
        this.extraSeatAttached = extraSeatAttached;
    }

    public boolean isExtraSeatAttached() {
        return extraSeatAttached;
    }

    private boolean extraSeatAttached;
    private String extraSeatPassengerKey;

    public void setExtraSeatPassengerKey(String extraSeatPassengerKey) {
        this.extraSeatPassengerKey = extraSeatPassengerKey;
    }

    public String getExtraSeatPassengerKey() {
        return extraSeatPassengerKey;
    }

    private String key;
    /**
     * Keeps onSelectDOB from opening a second picker. It is set after show, cleared by the dialog
     * listener on cancel or dismiss, and also set by setArgumentsInBundle when the trip has no
     * start date.
     */
    private boolean mDatePickerVisible;
    private boolean notCovid19Positive;
    private String passengerName;
    private String passengerType;
    private String pinCode;
    private String psgDob;
    private List<String> tripleSeatPassengerKeys;
    private boolean isTripleSeatAttached;

    private boolean isContactError = false;
    private boolean isEmailError = false;
    private boolean isPinCodeError = false;
    private boolean isAgeError = false;
    private boolean isAddressError = false;
    private boolean isDeclared;
    private boolean isNotEditable = false;
    private boolean isContactNotEditable = false;
    private boolean isDOBNotEditable;

    /**
     * Fixed at 6, since the class offers only a getter for it.
     */
    private int pinCodeMaxLength = 6;

    /**
     * Returns the current time minus 13 years for "ADT" passengers and minus 2 years for every
     * other type. The value comes from DateUtils.subtractYears.
     */
    private long getAgoDateFromTodayDate(JourneyData journey) {
        if (StringUtils.isEqual(passengerType, "ADT")) {
            return DateUtils.subtractYears(13, Clock.now());
        } else {
            return DateUtils.subtractYears(2, Clock.now());
        }
    }

    /**
     * Puts "max_date" and "min_date" from getAgeMaxMinBasedOnPassengerType into the arguments,
     * plus "selected_date" when a date of birth is already stored.
     */
    private void setArgumentsInBundle(JourneyData journey, DatePickerDialogFragment fragment) {
        Bundle bundle = new Bundle();

        LocalDate startDate = DateUtils.toLocalDate(journey.getTripDetails().getTripStartDate());
        // Returning here avoids calling getAgeMaxMinBasedOnPassengerType with a null start date.
        // onSelectDOB then shows the fragment without any arguments.
        if (startDate == null) {
            mDatePickerVisible = true;
            return;
        }

        long dates[] = getAgeMaxMinBasedOnPassengerType(journey, true);
        bundle.putLong("max_date", dates[0]);
        bundle.putLong("min_date", dates[1]);

        if (!StringUtils.isEmpty(getPsgDob())) {
            LocalDate maxDtt = DateUtils.toLocalDate(dates[0]);
            LocalDate minDtt = DateUtils.toLocalDate(dates[1]);
            LocalDate psgDateTime = DateUtils.toLocalDate(getPsgDob());
            LocalDate today = DateUtils.toLocalDate(getAgoDateFromTodayDate(journey));

            // today is computed only for this null check. If any of the four dates fails to parse,
            // the stored text is passed through unchanged.
            if (maxDtt != null && minDtt != null && today != null && psgDateTime != null) {
                if (psgDateTime.isAfter(maxDtt) || psgDateTime.isBefore(minDtt)) {
                    // A stored date outside the bounds is sent as Joda's ISO text
                    // (year-month-day). A date inside the bounds is sent as the stored string, for
                    // example "5/3/1990".
                    bundle.putString("selected_date", psgDateTime.toString());
                } else {
                    bundle.putString("selected_date", getPsgDob());
                }
            } else {
                bundle.putString("selected_date", getPsgDob());
            }
        }

        fragment.setArguments(bundle);
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAge() {
        // Returns the stored text after DateUtils.formatAge, not the raw value. The raw value may
        // be a "day/month/year" string written by the picker.
        return DateUtils.formatAge(age);
    }

    // Returns the picker's max date at index 0 and its min date at index 1.
    long[] getAgeMaxMinBasedOnPassengerType(JourneyData journey, boolean isDatePickerVisible) {
        // The trip start date must parse. A null startDate fails at plusDays or inside
        // subtractYears, and setArgumentsInBundle checks for this before calling.
        LocalDate startDate = DateUtils.toLocalDate(journey.getTripDetails().getTripStartDate());
        long dates[] = new long[2];
        LocalDate afterDayDtt;
        LocalDate beforeDayDtt;


        // When the picker is shown, the bounds come from startDate.plusDays(1) and startDate.minusDays(1) rather
        // than from the start date itself.
        if (isDatePickerVisible) {
            afterDayDtt = startDate.plusDays(1);
            beforeDayDtt = startDate.minusDays(1);
        } else {
            afterDayDtt = startDate;
            beforeDayDtt = startDate;
        }

        DateUtils.subtractYears(5, afterDayDtt);
        DateUtils.subtractYears(12, beforeDayDtt);

        // Example with the picker shown: for "ADT" the latest birth date is the day after trip
        // start minus 13 years, and the earliest is the day before trip start minus 150 years. Any
        // other passenger type gets 2 and 12 years.
        if (StringUtils.isEqual(passengerType, "ADT")) {
            dates[0] = DateUtils.subtractYears(13, afterDayDtt);
            dates[1] = DateUtils.subtractYears(150, beforeDayDtt);

        } else {
            dates[0] = DateUtils.subtractYears(2, afterDayDtt);
            dates[1] = DateUtils.subtractYears(12, beforeDayDtt);
        }

        return dates;
    }

    /**
     * On CloneNotSupportedException the message is logged and this same instance is returned.
     * Callers then change the original rather than a copy.
     */
    public EmergencyCheckinPassengerModel getClone() {
        EmergencyCheckinPassengerModel checkinPassengerModel;
        try {
            checkinPassengerModel = (EmergencyCheckinPassengerModel) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.log("", e.getMessage() + "");
            return this;
        }
        return checkinPassengerModel;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Country getCountry() {
        // Returns whatever CountryCodes gives for the code, with no "IN" fallback, unlike
        // getCountryFlag and getDialCode.
        return CountryCodes.getCountry(countryCode);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryFlag() {
        Country country = CountryCodes.getCountry(countryCode);
        if (country != null) {
            return country.getFlag();
        }
        // Codes with no matching country show the flag for "IN".
        return CountryCodes.getFlagResource("IN");
    }

    public String getDialCode() {
        Country country = CountryCodes.getCountry(countryCode);
        if (country != null) {
            return country.getDialCode();
        }
        // Codes with no matching country fall back to the "IN" dial code.
        return CountryCodes.getCountry("IN").getDialCode();
    }

    public String getEmailId() {
        return emailId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMsgAddress1() {
        return errorMsgAddress1;
    }

    public String getErrorMsgAddress2() {
        return errorMsgAddress2;
    }

    public String getErrorMsgPinCode() {
        return errorMsgPinCode;
    }

    public boolean getIsAddressError() {
        return isAddressError;
    }

    public boolean getIsAgeError() {
        return isAgeError;
    }

    public boolean getIsContactError() {
        return isContactError;
    }

    public boolean getIsContactNotEditable() {
        return isContactNotEditable;
    }

    public boolean getIsDOBNotEditable() {
        return isDOBNotEditable;
    }

    public boolean getIsDeclared() {
        return isDeclared;
    }

    public boolean getIsEmailError() {
        return isEmailError;
    }

    public boolean getIsNotEditable() {
        return isNotEditable;
    }

    public boolean getIsPinCodeError() {
        return isPinCodeError;
    }

    public String getKey() {
        return key;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getPinCode() {
        return pinCode;
    }

    public int getPinCodeMaxLength() {
        return pinCodeMaxLength;
    }

    public String getPsgDob() {
        return psgDob;
    }

    public List<String> getTripleSeatPassengerKeys() {
        return tripleSeatPassengerKeys;
    }

    public boolean isDiagWithCovid19() {
        return diagWithCovid19;
    }

    public boolean isNotCovid19Positive() {
        return notCovid19Positive;
    }

    public boolean isTripleSeatAttached() {
        return isTripleSeatAttached;
    }

    /**
     * The two radio handlers keep the choices exclusive: checking one sets it from the button and
     * clears the other. Neither handler calls notifyChange.
     */
    public void onDiagWithCovid19Click(RadioButton button) {
        this.setDiagWithCovid19(button.isChecked());
        this.setNotCovid19Positive(false);
    }

    public void onNotCovid19PositiveClick(RadioButton button) {
        this.setNotCovid19Positive(button.isChecked());
        this.setDiagWithCovid19(false);
    }

    /**
     * Does nothing when the date of birth is locked. The context must be both a
     * RemoteConfigManager and a FragmentManagerProvider, or the casts throw ClassCastException.
     */
    public void onSelectDOB(Context context, JourneyData journey) {
        if (!getIsDOBNotEditable()) {
            DialogUtils.registerContext((RemoteConfigManager) context);

            DatePickerDialogFragment mDatePickerDialogFragment = new DatePickerDialogFragment();
            // Clearing the flag on cancel or dismiss lets the next tap open a new picker. A fresh
            // fragment and listener are built on every call, even when one is already showing.
            mDatePickerDialogFragment.setDialogListener(new DialogInterface() {
                @Override
                public void cancel() {
                    mDatePickerVisible = false;
                }

                @Override
                public void dismiss() {
                    mDatePickerVisible = false;
                }
            });

            if (!mDatePickerVisible) {
                setArgumentsInBundle(journey, mDatePickerDialogFragment);

                mDatePickerDialogFragment.show(((FragmentManagerProvider) context).getSupportFragmentManager(), App.getAppContext().getString(R.string.date_picker_dialog_fragment));

                mDatePickerDialogFragment.setOnDateSetListener((year, monthOfYear, dayOfMonth) -> {
                    // Builds "day/month/year" without zero padding, for example 5, 3 and 1990 give
                    // "5/3/1990". The "/" makes setAge also store the value as psgDob.
                    setAge(dayOfMonth + "/" + monthOfYear + "/" + year);
                });

                mDatePickerDialogFragment.setOnDismissCallback(() -> {

                });

                // Set only after show, so further taps before the dialog is dismissed do not open
                // another picker.
                mDatePickerVisible = true;
            }
        }
    }

    public void setAddressError(boolean addressError) {
        this.isAddressError = addressError;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
        notifyChange();
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAge(String ageText) {
        this.age = ageText;
        // ageText must be non-null. Text without "/", such as a plain age "34", updates only age
        // and leaves psgDob as it was.
        if (ageText.contains("/")) {
            setPsgDob(ageText);
        }
        notifyChange();
    }

    public void setAgeError(boolean ageError) {
        this.isAgeError = ageError;
    }

    public void setContactError(boolean contactError) {
        this.isContactError = contactError;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
        notifyChange();
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        notifyChange();
    }

    public void setDOBNotEditable(boolean DOBNotEditable) {
        this.isDOBNotEditable = DOBNotEditable;
        notifyChange();
    }

    public void setDiagWithCovid19(boolean diagWithCovid19) {
        this.diagWithCovid19 = diagWithCovid19;
    }

    public void setEmailError(boolean emailError) {
        this.isEmailError = emailError;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
        notifyChange();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorMsgAddress1(String errorMsgAddress1) {
        this.errorMsgAddress1 = errorMsgAddress1;
    }

    public void setErrorMsgAddress2(String errorMsgAddress2) {
        this.errorMsgAddress2 = errorMsgAddress2;
    }

    public void setErrorMsgPinCode(String errorMsgPinCode) {
        this.errorMsgPinCode = errorMsgPinCode;
    }

    public void setIsContactNotEditable(boolean contactNotEditable) {
        this.isContactNotEditable = contactNotEditable;
        notifyChange();
    }

    public void setIsDeclared(boolean declared) {
        this.isDeclared = declared;
        notifyChange();
    }

    public void setIsNotEditable(boolean notEditable) {
        this.isNotEditable = notEditable;
        notifyChange();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setNotCovid19Positive(boolean notCovid19Positive) {
        this.notCovid19Positive = notCovid19Positive;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPinCodeError(boolean pinCodeError) {
        // This is the only error-flag setter that calls notifyChange. The address, age, contact
        // and email error setters only store the flag.
        this.isPinCodeError = pinCodeError;
        notifyChange();
    }

    public void setPsgDob(String psgDob) {
        this.psgDob = psgDob;
    }

    public void setTripleSeatAttached(boolean tripleSeatAttached) {
        isTripleSeatAttached = tripleSeatAttached;
    }

    public void setTripleSeatPassengerKeys(List<String> tripleSeatPassengerKeys) {
        this.tripleSeatPassengerKeys = tripleSeatPassengerKeys;
    }
}
