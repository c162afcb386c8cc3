/*
 * Holds check-in eligibility data as a Realm object: a list of restriction strings, a list of
 * PassengersModel entries and a stored validity flag. Unlike the other models here, its fields
 * carry no Gson annotations. The is... methods derive their answers by scanning the lists.
 * isJourneyEnableForCheckedIn and isJourneyNotOpenedForCheckedIn read the restriction strings.
 * isValidForWebCheckin, isContainsUMNR and isOnWatchQueue look into each passenger's value for
 * invalid SSRs and PassengerRestriction entries. The passenger scans iterate the list directly, so
 * the passenger list must be set before any of them is called.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import utils.CollectionUtils;
import util.StringUtils;

import in.solsavia.android.data.local.bookingDetail.model.PassengerRestriction;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_CheckInRequirementRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CheckInRequirement extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_CheckInRequirementRealmProxyInterface {

    private RealmList<String> restrictions;
    private RealmList<PassengersModel> passengers;
    /**
     * Stored flag read by isIsValid. It is not derived from the lists, so it can disagree with
     * isValidForWebCheckin.
     */
    private boolean isValid;

    public CheckInRequirement() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<PassengersModel> getPassengers() {
        return realmGet$passengers();
    }

    /**
     * An empty passenger list gives true, and passengers whose value is null are skipped. The
     * result turns false only when both the invalid-SSR list and the restriction list pass the
     * !CollectionUtils.isEmpty test for the same passenger.
     */
    public boolean isValidForWebCheckin() {
        // Iterates the passenger list directly, so a null list throws NullPointerException rather
        // than giving true.
        for (final PassengersModel passengersModel : (RealmList<PassengersModel>) realmGet$passengers()) {
            if (passengersModel.getValue() != null) {
                if (!CollectionUtils.isEmpty(passengersModel.getValue().getInvalidSsrs()) && !CollectionUtils.isEmpty(passengersModel.getValue().getRestrictions())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isIsValid() {
        return realmGet$isValid();
    }

    public void setIsValid(boolean isValid) {
        this.realmSet$isValid(isValid);
    }

    public void setPassengers(RealmList<PassengersModel> passengers) {
        this.realmSet$passengers(passengers);
    }

    public RealmList<String> getRestrictions() {
        return realmGet$restrictions();
    }

    public boolean isJourneyEnableForCheckedIn() {
        // A null list counts as enabled. For ["Open", "closed"] the second entry matches and the
        // result is false, while for ["Open"] it is true.
        if (realmGet$restrictions() == null) return true;
        for (final String restrictions : (RealmList<String>) realmGet$restrictions()) {
            if (!StringUtils.isEmpty(restrictions)) {
                // Matching ignores case. Entries for which StringUtils.isEmpty holds are skipped.
                if (restrictions.equalsIgnoreCase("NotOpened") ||
                        restrictions.equalsIgnoreCase("Closed")) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isJourneyNotOpenedForCheckedIn() {
        // Only "NotOpened" is checked, so ["Closed"] gives false here as well as in
        // isJourneyEnableForCheckedIn. A null list gives false, the opposite default of
        // isJourneyEnableForCheckedIn.
        if (realmGet$restrictions() == null) return false;
        for (final String restrictions : (RealmList<String>) realmGet$restrictions()) {
            if (!StringUtils.isEmpty(restrictions)) {
                if (restrictions.equalsIgnoreCase("NotOpened")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isContainsUMNR() {
        for (final PassengersModel restrictions : (RealmList<PassengersModel>) realmGet$passengers()) {
            if (restrictions.getValue() != null) {
                // Matches only when the invalid-SSR list holds an element equal to "UMNR". Unlike
                // the restriction-string checks this comparison is case-sensitive, and the first
                // passenger that matches ends the scan.
                if (!CollectionUtils.isEmpty(restrictions.getValue().getInvalidSsrs()) &&
                        restrictions.getValue().getInvalidSsrs().contains("UMNR")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOnWatchQueue() {
        // Passengers with a null value or an empty restriction list are skipped. Only the
        // per-passenger restrictions are searched, never the restrictions list held by this
        // object.
        for (final PassengersModel passengersModel : (RealmList<PassengersModel>) realmGet$passengers()) {
            if (passengersModel.getValue() != null) {
                if (!CollectionUtils.isEmpty(passengersModel.getValue().getRestrictions())) {
                    for (final PassengerRestriction passengerRestriction : passengersModel.getValue().getRestrictions()) {
                        // Returns at the first restriction for which StringUtils.isEqual holds against
                        // "OnLockQueue".
                        if (StringUtils.isEqual("OnLockQueue", passengerRestriction.getRestriction()))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    public void setRestrictions(RealmList<String> restrictions) {
        this.realmSet$restrictions(restrictions);
    }

    /*
    Check In Requirement Realm Getter Setters
     */
    @Override
    public boolean realmGet$isValid() {
        return isValid;
    }

    @Override
    public RealmList realmGet$passengers() {
        return passengers;
    }

    @Override
    public RealmList realmGet$restrictions() {
        return restrictions;
    }

    @Override
    public void realmSet$isValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public void realmSet$passengers(RealmList passengers) {
        this.passengers = passengers;
    }

    @Override
    public void realmSet$restrictions(RealmList restrictions) {
        this.restrictions = restrictions;
    }
}
