/*
 * Holds one booking's check-in state (PNR, last name, email, journey key and several flags) along
 * with a list of per-segment passenger groups. getPassengerForSegment returns one segment's
 * passengers by segment key. getPassengerList walks every segment and merges passengers that share
 * a key into one listing entry, joining their seats with commas. Both methods iterate segmentInfo
 * directly, so setSegmentInfo must be given a non-null list before either is called.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import util.StringUtils;

import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInPassengerModel {

    private boolean autoAssignBtnFlag;
    private int checkInType;
    private String email;
    private boolean hasSeat;
    private String journeyKey;
    private String lastName;
    private String pnr;
    private List<CheckInSegmentWithPassengerModel> segmentInfo;
    private boolean travelDocRequired;

    public int getCheckInType() {
        return checkInType;
    }

    public String getEmail() {
        return email;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public String getLastName() {
        return lastName;
    }

    public List<Passenger> getPassengerForSegment(String segmentKey) {
        // Null segment entries are skipped and the first key match wins, so with duplicate segment
        // keys the first segment's list is returned. Keys are compared with StringUtils.isEqual.
        // When nothing matches, a new empty list is returned rather than null.
        for (CheckInSegmentWithPassengerModel checkInSegmentWithPassengerModel : segmentInfo) {
            if (checkInSegmentWithPassengerModel != null && StringUtils.isEqual(checkInSegmentWithPassengerModel.getSegmentKey(), segmentKey)) {
                return checkInSegmentWithPassengerModel.getPassengerList();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Call to return merged passenger list from all the segment for an itinerary (if passenger is common in all segment, merge required)
     */
    public List<WebCheckAlertPersonListingModel> getPassengerList() {
        // Keyed by passenger key, so a passenger booked on several segments ends up with a single
        // listing entry.
        Map<String, WebCheckAlertPersonListingModel> temp = new HashMap<>();
        ArrayList<WebCheckAlertPersonListingModel> personListingModels = null;
        String seatNumber;
        for (CheckInSegmentWithPassengerModel checkInSegmentWithPassengerModel : segmentInfo) {
            // There is no null check here, so every segment entry and its passenger list must be
            // non-null.
            for (Passenger passenger : checkInSegmentWithPassengerModel.getPassengerList()) {
                WebCheckAlertPersonListingModel webCheckAlertPersonListingModel = temp.get(passenger.getKey());
                seatNumber = passenger.getSeatInfoForCheckedIn();
                // A passenger with no checked-in seat on this segment is shown as "Auto Assign".
                if (seatNumber == null) {
                    seatNumber = "Auto Assign";
                }
                if (webCheckAlertPersonListingModel == null) {
                    webCheckAlertPersonListingModel = new WebCheckAlertPersonListingModel();
                    // The name is taken only from the first segment where the passenger appears.
                    // Later segments only add to the seat text.
                    webCheckAlertPersonListingModel.setName(passenger.getName());
                    webCheckAlertPersonListingModel.setSeatInfo(seatNumber);
                    temp.put(passenger.getKey(), webCheckAlertPersonListingModel);
                } else {
                    // Example: seat 12A on the first segment and no seat on the second gives
                    // "12A,Auto Assign". Seats are joined in the order of segmentInfo.
                    webCheckAlertPersonListingModel.setSeatInfo(webCheckAlertPersonListingModel.getSeatInfo() + "," + seatNumber);
                }
            }
        }
        // The result follows HashMap iteration order, not segment or passenger order.
        personListingModels = new ArrayList<>(temp.values());
        return personListingModels;
    }

    public String getPnr() {
        return pnr;
    }

    public List<CheckInSegmentWithPassengerModel> getSegmentInfo() {
        return segmentInfo;
    }

    public boolean isAutoAssignBtnFlag() {
        return autoAssignBtnFlag;
    }

    public boolean isHasSeat() {
        return hasSeat;
    }

    public boolean isTravelDocRequired() {
        return travelDocRequired;
    }

    public void setAutoAssignBtnFlag(boolean autoAssignBtnFlag) {
        this.autoAssignBtnFlag = autoAssignBtnFlag;
    }

    public void setCheckInType(int checkInType) {
        this.checkInType = checkInType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasSeat(boolean hasSeat) {
        this.hasSeat = hasSeat;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSegmentInfo(List<CheckInSegmentWithPassengerModel> segmentInfo) {
        this.segmentInfo = segmentInfo;
    }

    public void setTravelDocRequired(boolean travelDocRequired) {
        this.travelDocRequired = travelDocRequired;
    }
}
