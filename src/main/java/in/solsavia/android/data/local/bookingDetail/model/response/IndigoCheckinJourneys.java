/*
 * Holds one journey's check-in state in Realm: a journey key, per-passenger lift status entries
 * and optional check-in requirements. The status queries walk the lift status list and match
 * entries to Passenger objects by key. They read each value's status text, where "CheckedIn" marks
 * a passenger as checked in and "Default" marks one as not yet checked in. The eligibility queries
 * delegate to CheckInRequirement and fall back to fixed answers when no requirements are stored.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import utils.CollectionUtils;
import util.StringUtils;
import util.CheckInUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_solsavia_android_data_local_bookingDetail_model_response_IndigoCheckinJourneysRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class IndigoCheckinJourneys extends RealmObject
        implements in_solsavia_android_data_local_bookingDetail_model_response_IndigoCheckinJourneysRealmProxyInterface {

    private String journeyKey;
    private RealmList<CheckinPassengerLiftStatus> liftStatusList;
    private CheckInRequirement checkinRequirements;
    private boolean canUndo;

    public IndigoCheckinJourneys() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CheckInRequirement getCheckinRequirements() {
        return realmGet$checkinRequirements();
    }

    public String getJourneyKey() {
        return realmGet$journeyKey();
    }

    public RealmList<CheckinPassengerLiftStatus> getLiftStatusList() {
        return realmGet$liftStatusList();
    }

    /**
     * Returns false if the lift list is empty, if any lift entry has an empty value list, or if a
     * matching non-exempt passenger has a null value, a null status or a "Default" status.
     * Otherwise it returns true. Passengers with no matching entry and exempt passengers do not
     * block the result. An empty passengers list yields true without the entries being checked,
     * and passengers must not be null because it is iterated directly. Example: P1 with values
     * [CheckedIn, Default] returns false at the second value.
     */
    public boolean isAllJourneyPassengerCheckedIn(RealmList<Passenger> passengers) {
        if (CollectionUtils.isEmpty(realmGet$liftStatusList())) {
            return false;
        }

        for (Passenger passenger : passengers) {
            for (CheckinPassengerLiftStatus liftStatus : (RealmList<CheckinPassengerLiftStatus>) realmGet$liftStatusList()) {
                // This check runs on every entry for each passenger, whether or not the key
                // matches, so one empty entry anywhere fails the whole result.
                if (CollectionUtils.isEmpty(liftStatus.getValue())) {
                    return false;
                }
                if (StringUtils.isEqual(passenger.getKey(), liftStatus.getKey())) {
                    if (!CheckInUtils.isCheckinExempt(passenger)) {
                        for (CheckinPassengerLiftStatusValue value : liftStatus.getValue()) {

                            if (value != null && value.getStatus() != null) {

                                // a "Default" lift status means the passenger is not checked in yet
                                if (StringUtils.isEqual(value.getStatus(), "Default")) {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Scans entries and values in list order and stops at the first decisive one. An empty value
     * list, a null value or a null status returns false, and the first "CheckedIn" returns true.
     * So [Default, CheckedIn] gives true, but [null, CheckedIn] gives false because the null is
     * met first.
     */
    public boolean isAnyJourneyPassengerCheckedIn() {
        if (CollectionUtils.isEmpty(realmGet$liftStatusList())) {
            return false;
        }

        for (CheckinPassengerLiftStatus liftStatus : (RealmList<CheckinPassengerLiftStatus>) realmGet$liftStatusList()) {
            if (CollectionUtils.isEmpty(liftStatus.getValue())) {
                return false;
            }
            for (CheckinPassengerLiftStatusValue value : liftStatus.getValue()) {
                if (value != null && value.getStatus() != null) {
                    if (StringUtils.isEqual(value.getStatus(), "CheckedIn")) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Collects the keys of passengers whose matching entries include "CheckedIn" and returns true
     * only when that count equals passengers.size(). Example: P1 with [Default, CheckedIn] and P2
     * with [Default] collects only P1, so 1 != 2 and the result is false. A null value or status
     * met before a CheckedIn returns false at once. Exemptions are not considered here.
     */
    public boolean isAllPassengerCheckedIn(RealmList<Passenger> passengers) {
        boolean isAllCheckedIn = false;

        if (CollectionUtils.isEmpty(realmGet$liftStatusList())) {
            return false;
        }

        List<String> passengerCheckedIn = new ArrayList<>();

        for (Passenger passenger : passengers) {
            for (CheckinPassengerLiftStatus liftStatus : (RealmList<CheckinPassengerLiftStatus>) realmGet$liftStatusList()) {
                if (CollectionUtils.isEmpty(liftStatus.getValue())) {
                    return false;
                }
                if (StringUtils.isEqual(passenger.getKey(), liftStatus.getKey())) {
                    for (CheckinPassengerLiftStatusValue value : liftStatus.getValue()) {
                        if (value != null && value.getStatus() != null) {
                            if (StringUtils.isEqual(value.getStatus(), "CheckedIn")) {
                                passengerCheckedIn.add(passenger.getKey());
                                // Leaves only the value loop, so later values in this entry are
                                // not inspected and the scan moves on to the next lift entry.
                                break;
                            }
                        } else {
                            return false;
                        }

                    }
                }

            }
        }

        if (passengers.size() == passengerCheckedIn.size()) {
            isAllCheckedIn = true;
        }
        return isAllCheckedIn;
    }

    /**
     * True when no requirements are stored. Otherwise both the requirement's own journey flag and
     * isValidForWebCheckin must hold, the latter reached through isWebCheckinAllowed.
     */
    public boolean isJourneyEnableForCheckedIn() {
        return (realmGet$checkinRequirements() == null || (realmGet$checkinRequirements().isJourneyEnableForCheckedIn() && isWebCheckinAllowed()));
    }

    /**
     * Without requirements the journey counts as opened, so this returns false.
     */
    public boolean isJourneyNotOpenedForCheckedIn() {
        if (realmGet$checkinRequirements() != null) {
            return realmGet$checkinRequirements().isJourneyNotOpenedForCheckedIn();
        }
        return false;
    }

    /**
     * Falls back to true when requirements are missing, the opposite of
     * isJourneyNotOpenedForCheckedIn. Otherwise it mirrors isContainsUMNR.
     */
    public boolean isAnyPassengerMinor() {
        if (realmGet$checkinRequirements() != null) {
            return realmGet$checkinRequirements().isContainsUMNR();
        }
        return true;
    }

    /**
     * Missing requirements allow web check-in.
     */
    public boolean isWebCheckinAllowed() {
        if (realmGet$checkinRequirements() != null)
            return realmGet$checkinRequirements().isValidForWebCheckin();
        else
            return true;
    }

    /**
     * Leaves out checkinRequirements and canUndo, and prints the lift list through its own
     * toString.
     */
    @Override
    public String toString() {
        return "IndigoCheckinJourneys{" +
                "journeyKey='" + realmGet$journeyKey() + '\'' +
                ", liftStatusList=" + realmGet$liftStatusList() +
                '}';
    }

    public void setJourneyKey(String journeyKey) {
        realmSet$journeyKey(journeyKey);
    }

    public void setLiftStatusList(RealmList<CheckinPassengerLiftStatus> liftStatusList) {
        realmSet$liftStatusList(liftStatusList);
    }

    public void setCheckinRequirements(CheckInRequirement checkinRequirements) {
        realmSet$checkinRequirements(checkinRequirements);
    }

    public void setCanUndo(boolean canUndo) {
        realmSet$canUndo(canUndo);
    }

    public boolean isCanUndo() {
        return true;
    }

    @Override
    public String realmGet$journeyKey() {
        return journeyKey;
    }

    @Override
    public RealmList realmGet$liftStatusList() {
        return liftStatusList;
    }

    @Override
    public CheckInRequirement realmGet$checkinRequirements() {
        return checkinRequirements;
    }

    @Override
    public boolean realmGet$canUndo() {
        return canUndo;
    }

    @Override
    public void realmSet$journeyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    @Override
    public void realmSet$liftStatusList(RealmList realmList) {
        this.liftStatusList = realmList;
    }

    @Override
    public void realmSet$checkinRequirements(CheckInRequirement checkinRequirements) {
        this.checkinRequirements = checkinRequirements;
    }

    @Override
    public void realmSet$canUndo(boolean canUndo) {
        this.canUndo = canUndo;
    }
}
