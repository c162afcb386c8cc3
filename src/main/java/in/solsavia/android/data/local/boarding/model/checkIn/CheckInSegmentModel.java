/*
 * Describes one flight segment for check-in screens: origin and destination codes with full names,
 * terminals, journey date, edit and selected flags, and a list of per-passenger info. The display
 * getters apply fallbacks. Full names fall back to the codes when empty. Terminals lose their
 * parentheses, and a null terminal becomes "". Passenger entries are appended through
 * addPassengerInList and found again by journey key through getPassengerInfo.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Segment information model
 */
public class CheckInSegmentModel {

    private String arrivalTerminal;
    private String departureTerminal;
    private String destination;
    private String destinationFullName;
    private boolean editVisible;
    private String journeyDate;

    private String origin;
    private String originFullName;

    /**
     * Package-private and null until the first addPassengerInList call, so getPassengerInfoList
     * may return null.
     */
    List<PassengerInfoBySegmentModel> passengerInfoList;
    private String segmentKey;
    private boolean selected;

    /**
     * Creates the list on the first call, then appends with no duplicate check. The same passenger
     * added twice appears twice, and getPassengerInfo finds the earlier entry.
     */
    public void addPassengerInList(String passJourneyKey, PassengerInfoBySegmentModel passengerInfo) {
        if (passengerInfoList == null) {
            passengerInfoList = new ArrayList<PassengerInfoBySegmentModel>();
        }

        passengerInfoList.add(passengerInfo);
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationName(){
        // When StringUtils.isEmpty reports the full name empty, the short code is returned
        // instead.
        return StringUtils.isEmpty(destinationFullName) ? destination : destinationFullName;
    }
    public String getFormattedArrivalTerminal() {
        if (arrivalTerminal == null) {
            return "";
        } else {
            // Every parenthesis is removed, not only the outer pair. For example, "(T1)" becomes
            // "T1" and "T(2)" becomes "T2".
            return arrivalTerminal.replace("(", "").replace(")", "");
        }
    }

    public String getFormattedDepartureTerminal() {
        if (departureTerminal == null) {
            return "";
        } else {
            // Same stripping as the arrival terminal, for example "(T3)" becomes "T3". A null
            // terminal gives "".
            return departureTerminal.replace("(", "").replace(")", "");
        }
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginName() {
        return StringUtils.isEmpty(originFullName) ? origin : originFullName;
    }

    /**
     * Returns null both when no passenger has been added and when no key matches.
     */
    public PassengerInfoBySegmentModel getPassengerInfo(String passJourneyKey) {
        if (passengerInfoList == null) {
            return null;
        } else {
            for (PassengerInfoBySegmentModel passengerInfoBySegmentModel : passengerInfoList) {
                // The match ignores case, and entries with a null key are skipped. A null argument
                // never matches, because equalsIgnoreCase returns false for null. The first match
                // in insertion order is returned.
                if (passengerInfoBySegmentModel.getPassJourneyKey() != null && passengerInfoBySegmentModel.getPassJourneyKey().equalsIgnoreCase(passJourneyKey)) {
                    return passengerInfoBySegmentModel;
                }
            }
        }

        return null;
    }

    public List<PassengerInfoBySegmentModel> getPassengerInfoList() {
        return passengerInfoList;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public boolean isEditVisible() {
        return editVisible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationFullName(String destinationFullName){
        this.destinationFullName = destinationFullName;
    }

    public void setEditVisible(boolean editVisible) {
        this.editVisible = editVisible;
    }

    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginFullName(String originFullName){
        this.originFullName = originFullName;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
