/*
 * Holds one journey of a booking for the add-on (SSR) top-up screens: its key, route designator,
 * segments and passengers, plus selection flags and a computed temporary amount. Display getters
 * turn the designator and segments into text and fall back to empty strings when the designator is
 * null. Passenger loops read each Passenger's availability and SSR detail to decide whether all or
 * any have an SSR already applied, or to total SSR amounts. getCopy and getCopyForSportsAndExcess
 * run each passenger through setPassengerAvailability, and when at least one qualifies they return
 * a JSON round-trip copy carrying the accumulated amount; otherwise they return null.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import util.DateUtils;
import utils.CollectionUtils;
import util.StringUtils;
import util.CheckInUtils;
import utils.JsonUtils;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopUpJourneyInfo {


    /**
     * Values held in isAddedOrRemoved; a new instance starts at 0 because int fields default to
     * zero.
     */
    public final static int UNCHNAGED = 0;
    public final static int ADDED = 1;
    public final static int REMOVED = 2;



    private String journeyKey;
    private TransportationDesignator transportationDesignator;
    /**
     * Set only by the constructor; both setSixE...Selected setters write to index 0, so the list
     * needs at least one segment before they are called.
     */
    private List<TopUpSegmentInfo> segmentInfos = null;

    /**
     * Null until setPassengers is called; every passenger loop below first checks
     * CollectionUtils.isEmpty, so a null list reads as no passengers.
     */
    private List<Passenger> passengers = null;

    private boolean isInternational;

    //For 6E Combo
    private boolean isPrimeAddedToBooking;
    private boolean isComboAddedToBooking;
    private String checkInBaggageWeight;
    private Integer handBaggaeWeight;
    private boolean isSixEComboSelected;
    private boolean isSixEPrimeSelected;
    private boolean disableClick;
    private boolean ssrAvailable;
    private boolean ssrNotAvailable;
    private boolean selected;


    private int isAddedOrRemoved;
    /**
     * Written only through the private setter, on copies built by getCopy and
     * getCopyForSportsAndExcess, never on the instance those methods are called on.
     */
    private double tempAmount;

    public TopUpJourneyInfo(String key, TransportationDesignator transportationDesignator, List<TopUpSegmentInfo> segmentInfoList) {
        this.journeyKey = key;
        this.transportationDesignator = transportationDesignator;
        this.segmentInfos = segmentInfoList;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public TransportationDesignator getTransportationDesignator() {
        return transportationDesignator;
    }

    public String getOrigin() {
        return transportationDesignator != null ? transportationDesignator.getOrigin() : "";
    }

    /**
     * For example, origin DEL and destination BOM give "DEL - BOM"; equals and hashCode compare
     * this text.
     */
    public String getJourney() {
        return transportationDesignator != null ? String.format("%s - %s", transportationDesignator.getOrigin(), transportationDesignator.getDestination()) : "";
    }

    /**
     * Returns the designator's destination code, not its departure time.
     */
    public String getDeparture() {
        return transportationDesignator != null ? transportationDesignator.getDestination() : "";
    }

    public String getDepartureDate() {
        return transportationDesignator != null ? DateUtils.formatDate(transportationDesignator.getDeparture()) : "";
    }

    /**
     * Formats each segment as carrier code, a space and flight number, e.g. "AB 123" for one
     * segment or "AB 123, AB 456" for two; any other count, three or more included, leaves the
     * builder empty and returns "".
     */
    public String getFlightCode() {
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isEmpty(segmentInfos)) {
            if (segmentInfos.size() == 1) {
                builder.append(String.format("%s %s", segmentInfos.get(0).getIdentifier().getCarrierCode(), segmentInfos.get(0).getIdentifier().getIdentifier()));
            } else if (segmentInfos.size() == 2) {
                builder.append(String.format("%s %s", segmentInfos.get(0).getIdentifier().getCarrierCode(), segmentInfos.get(0).getIdentifier().getIdentifier()))
                        .append(", ")
                        .append(String.format("%s %s", segmentInfos.get(1).getIdentifier().getCarrierCode(), segmentInfos.get(1).getIdentifier().getIdentifier()));
            }
        }
        return builder.toString();
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * Writes the same flag onto every passenger object in the list; a null or empty list changes
     * nothing.
     */
    public void setDisableStatusAllPassenger(boolean disableStatus){

        if (!CollectionUtils.isEmpty(getPassengers())){
            for (Passenger passenger : getPassengers()){
                passenger.setDisableClick(disableStatus);
            }
        }
    }

    /**
     * Passengers with no availability object are skipped and keep no applied flag.
     */
    public void setIsAppliedForAllPassenger(boolean isAppliedForAllPassenger){

        if (!CollectionUtils.isEmpty(getPassengers())){
            for (Passenger passenger : getPassengers()){
                if (passenger.getAvailability()!=null){
                    passenger.getAvailability().setAlreadySsrApplied(isAppliedForAllPassenger);
                }
            }
        }
    }

    /**
     * True only when every passenger has an availability marked already applied; the first
     * passenger without one returns false, and a null or empty list also returns false.
     */
    public boolean isSsrAlreadyAppliedToAllPass(){
        if (!CollectionUtils.isEmpty(getPassengers())){
            for (Passenger passenger : getPassengers()){
                if (passenger.getAvailability()!=null && passenger.getAvailability().isAlreadySsrApplied()){

                }else {
                    return false;
                }
            }
            return true;
        }
        return  false;
    }

    public boolean isDisableClick() {
        return disableClick;
    }

    public void setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
    }

    public int getIsAddedOrRemoved() {
        return isAddedOrRemoved;
    }

    public void setIsAddedOrRemoved(int addedOrRemoved) {
        isAddedOrRemoved = addedOrRemoved;
    }

    /**
     * Returns the count as text, "0" for a null or empty list.
     */
    public String getPaxCount() {
        return !CollectionUtils.isEmpty(getPassengers()) ? String.valueOf(getPassengers().size()) : "0";
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }



    /**
     * Builds the copy by serialising the argument to JSON and parsing it back, so the result
     * shares no object with it; the instance the method is called on is not read.
     */
    public TopUpJourneyInfo getCopyOfJourney(TopUpJourneyInfo journeyInfo){
        return JsonUtils.fromJson(JsonUtils.toJson(journeyInfo), TopUpJourneyInfo.class);
    }

    /**
     * Same JSON copy as getCopyOfJourney, then its passengers are replaced by the list passed in,
     * which is stored as given.
     */
    public TopUpJourneyInfo getNewCopyWithPassenger(TopUpJourneyInfo journeyInfo, List<Passenger> newPassengers) {
        TopUpJourneyInfo newJourneyInfo = JsonUtils.fromJson(JsonUtils.toJson(journeyInfo), TopUpJourneyInfo.class);
        newJourneyInfo.setPassengers(newPassengers);
        return newJourneyInfo;
    }

    /**
     * Collects the availability objects of passengers whose SSR is already applied, in list order;
     * returns an empty list, not null, when none qualify.
     */
    public List<GetSSRPassengersAvailability> getAllreadyAppliedSsr(){
        List<GetSSRPassengersAvailability> alreadySsrList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getPassengers())){
            for (Passenger passenger : getPassengers()){
                if (passenger.getAvailability()!=null && passenger.getAvailability().isAlreadySsrApplied()){
                    alreadySsrList.add(passenger.getAvailability());
                }
            }
        }
        return alreadySsrList;
    }

    public String getCheckInBaggageWeight() {
        return checkInBaggageWeight;
    }

    public void setCheckInBaggageWeight(String checkInBaggageWeight) {
        this.checkInBaggageWeight = checkInBaggageWeight;
    }

    public void setHandBaggaeWeight(Integer handBaggaeWeight) {
        this.handBaggaeWeight = handBaggaeWeight;
    }

    public int getHandBaggaeWeight() {
        return CollectionUtils.toInt(handBaggaeWeight);
    }

    public boolean isSixEComboSelected() {
        return isSixEComboSelected;
    }

    /**
     * Mirrors the flag onto the first segment; get(0) throws when segmentInfos is empty or null.
     */
    public void setSixEComboSelected(boolean sixEComboSelected) {
        isSixEComboSelected = sixEComboSelected;
        getSegmentInfos().get(0).setIs6EComboSelected(sixEComboSelected);
    }

    public boolean getIsComboAddedToBooking() {
        return isComboAddedToBooking;
    }

    public void setComboAddedToBooking(boolean comboAddedToBooking) {
        isComboAddedToBooking = comboAddedToBooking;
    }

    public boolean getIsPrimeAddedToBooking() {
        return isPrimeAddedToBooking;
    }

    public void setIsPrimeAddedToBooking(boolean primeAddedToBooking) {
        isPrimeAddedToBooking = primeAddedToBooking;
    }

    public boolean isSixEPrimeSelected() {
        return isSixEPrimeSelected;
    }

    public void setSixEPrimeSelected(boolean sixEPrimeSelected) {
        isSixEPrimeSelected = sixEPrimeSelected;
        getSegmentInfos().get(0).setIs6EPrimeSelected(sixEPrimeSelected);
    }

    public List<TopUpSegmentInfo> getSegmentInfos() {
        return segmentInfos;
    }

    /**
     * True as soon as one passenger of this journey has an availability marked already applied; it
     * does not look at other journeys.
     */
    public boolean isPrimeSsrAppliedInAnyJouney(){
        if (!CollectionUtils.isEmpty(getPassengers())){
            for (Passenger passenger : getPassengers()){
                if (passenger.getAvailability()!=null && passenger.getAvailability().isAlreadySsrApplied()){
                    return true;
                }
            }
        }
        return  false;
    }

    /**
     * True only when the caller's flag is set and Prime is selected on this journey.
     */
    public boolean isShowIncludeInFastForward(boolean showFastForward){
        if (showFastForward){
            return isSixEPrimeSelected();
        }
        return false;
    }

    /**
     * Returns the SSR detail's per-passenger amount from the first passenger whose selected SSR,
     * looked up by that passenger's key, is non-null; it is not a sum, and 0 is returned when none
     * has one.
     */
    public double getAmountForAnyPassenger(){
        if (!CollectionUtils.isEmpty(getPassengers())){
            for (Passenger passenger : getPassengers()){
                if (passenger!=null && passenger.getSsrDetail()!=null){
                   GetSSRPassengersAvailability ssrPassengersAvailability = passenger.getSsrDetail().getSelectedSsrForPassenger(passenger.getKey());
                   if (ssrPassengersAvailability!=null){
                       return passenger.getSsrDetail().getSsrAmountForAnyPassenger();
                   }
                }
            }
        }
        return 0.0f;
    }

    /**
     * Sums the amount of each passenger's selected SSR; e.g. two passengers at 500 and 750 give
     * 1250, while null passengers or ones without a selection add nothing.
     */
    public double getAmountOfAllPassenger(){
        double total = 0.0f;
        if (!CollectionUtils.isEmpty(getPassengers())){
            for (Passenger passenger : getPassengers()){
                if (passenger!=null && passenger.getSsrDetail()!=null){
                    GetSSRPassengersAvailability ssrPassengersAvailability = passenger.getSsrDetail().getSelectedSsrForPassenger(passenger.getKey());
                    if (ssrPassengersAvailability!=null){
                        total += ssrPassengersAvailability.getAmount();
                    }
                }
            }
        }
        return total;
    }

    /**
     * Matches the parameter, not the field, against each segment's journey key and returns the
     * first matching segment key, or "" when none match; segmentInfos must be non-null.
     */
    public String getSegmentKey(String journeyKey) {

        for (TopUpSegmentInfo segmentInfo : segmentInfos) {
            if (StringUtils.isEqual(segmentInfo.getJourneyKey(), journeyKey)) {
                return segmentInfo.getSegmentKey();
            }
        }
        return "";
    }

    private void setTempAmount(double tempAmount) {
        this.tempAmount = tempAmount;
    }

    public double getTempAmount() {
        return tempAmount;
    }

    /**
     * Adds the passenger's payable amount for the given service to tempAmount and
     * collects the passenger into listHaveAvailability when it has something to show.
     *
     * @return the new or same temp amount
     */

    private double setPassengerAvailability(String serviceName, double tempAmount, List<Passenger> listHaveAvailability, Passenger passenger) {
        // The amount grows in two independent steps, main availability then per-piece bags, and a
        // third step decides whether the passenger joins the result list.
        double tempAmountNew = tempAmount;

        // A disabled passenger adds nothing from the main availability.
        if (passenger.getAvailability() != null && !passenger.isDisableClick()) {
            // Lounge counts only checked passengers; sports and musical multiplies by quantity,
            // e.g. 2 at 1500 adds 3000; every other service needs an SSR detail that is not
            // disabled.
            if (isForLounge(serviceName)) {
                if (passenger.isChecked()) {
                    tempAmountNew += passenger.getAvailability().getAmount();
                }
            } else {
                if (isForSportAndMusicEquipment(serviceName)) {
                    tempAmountNew += (passenger.getQuantity() * passenger.getAvailability().getAmount());
                } else {
                    if (passenger.getSsrDetail() != null && !passenger.getSsrDetail().isDisableClick()) {
                        tempAmountNew += passenger.getAvailability().getAmount();
                    }
                }
            }
        }

        // Per-piece bags are added even for a disabled passenger, as default quantity times
        // amount, e.g. 2 × 800 adds 1600, unless already applied.
        if (passenger.getPerPieceBagAvailability() != null && !passenger.getPerPieceBagAvailability().isAlreadySsrApplied()) {
            tempAmountNew += (passenger.getPerPieceBagAvailability().getValue().getDefaultQuantity() * passenger.getPerPieceBagAvailability().getAmount());
        }

        // For lounge, an enabled passenger is listed when checked or when it had a previous
        // availability.
        if (isForLounge(serviceName)) {

            if (!passenger.isDisableClick()) {
                if (passenger.isChecked() || passenger.getPreviousAvailability() != null) {
                    listHaveAvailability.add(passenger);
                }

            }
        } else {
            // For other services, an enabled passenger is listed when any of its four current or
            // previous availability objects is present.
            if (!passenger.isDisableClick() && (passenger.getAvailability() != null || passenger.getPreviousAvailability() != null || passenger.getPerPieceBagAvailability() != null || passenger.getPerPieceBagPreviousAvailability() != null)) {
                listHaveAvailability.add(passenger);
            }

        }
        return tempAmountNew;
    }

    private boolean isForLounge(String serviceName) {
        return StringUtils.isEqual(serviceName, "Lounge Services");
    }

    private boolean isForSportAndMusicEquipment(String serviceName) {
        return StringUtils.isEqual(serviceName, "Sports & Musical");
    }

    /**
     * Amounts accumulate across passengers in list order; the copy keeps only the listed
     * passengers, and null is returned for a null journey, no passengers, or no listed passenger.
     */
    public TopUpJourneyInfo getCopy(TopUpJourneyInfo journeyInfo, String serviceName) {
        TopUpJourneyInfo newJourneyInfo = null;
        double tempAmount = 0.0f;
        if (journeyInfo != null && !CollectionUtils.isEmpty(journeyInfo.getPassengers())) {
            List<Passenger> listHaveAvailability = new ArrayList<>();
            for (Passenger passenger : journeyInfo.getPassengers()) {
                tempAmount = setPassengerAvailability(serviceName, tempAmount, listHaveAvailability, passenger);
            }

            if (!CollectionUtils.isEmpty(listHaveAvailability)) {
                newJourneyInfo = JsonUtils.fromJson(JsonUtils.toJson(journeyInfo), TopUpJourneyInfo.class);
                newJourneyInfo.setTempAmount(tempAmount);
                newJourneyInfo.setPassengers(listHaveAvailability);
            }
        }
        return newJourneyInfo;
    }

    public  TopUpJourneyInfo getCopyForSportsAndExcess(TopUpJourneyInfo journeyInfo, String serviceName,boolean isShowAllMenu){
        TopUpJourneyInfo newJourneyInfo = null;
        double tempAmount = 0.0f;

        // Looked up from the BookingRequestManager singleton's booking; with no booking it is "".
        String internationalCode = BookingRequestManager.getInstance().getBooking() != null
                ? CheckInUtils.getExcessBaggageSsrCode(BookingRequestManager.getInstance().getBooking().isAnyJourneyInternational()) : "";

        if (journeyInfo != null && !CollectionUtils.isEmpty(journeyInfo.getPassengers())) {
            List<Passenger> listHaveAvailability = new ArrayList<>();
            for (Passenger passenger : journeyInfo.getPassengers()) {

                // Runs only for Excess Baggage with isShowAllMenu, and changes the disable flags
                // on the caller's own passenger objects before the amount is worked out, so those
                // flags feed setPassengerAvailability.
                if (StringUtils.isEqual(serviceName,"Excess Baggage") && isShowAllMenu){

                    if (passenger.getPreviousPerPieceBagSsrDetails()!=null && passenger.getPerPieceBagSsrDetails()==null &&
                            passenger.getPreviousSelectedSsrDetail()!=null){
                        // Disables a passenger that had per-piece bags before, has none now, and
                        // had a previous selected SSR.
                        passenger.setDisableClick(true);
                    }

                    if (passenger.getPreviousSelectedSsrDetail()!=null){

                        // Both branches call getSsrDetail() without a null check, so a passenger
                        // with a previous selected SSR is expected to have a current SSR detail.
                        if (passenger.getPreviousAvailability()!=null && passenger.getAvailability()!=null
                                && passenger.getPreviousAvailability().isAlreadySsrApplied() && !passenger.getAvailability().isSsrAppliedNotPaid()){
                            passenger.getSsrDetail().setDisableClick(true);
                        }else {
                            if (passenger.getAvailability()!=null && passenger.getAvailability().isAlreadySsrApplied()){
                                passenger.getSsrDetail().setDisableClick(true);
                            }
                        }
                    }


                }

                tempAmount = setPassengerAvailability(serviceName, tempAmount, listHaveAvailability, passenger);
                // Unlike the StringUtils comparisons, this call needs a non-null serviceName.
                if (serviceName.equals("Excess Baggage")){
                    if (passenger.getSsrDetail() != null && passenger.getSsrDetail().getGetSSRDetail()!=null) {
                        // A reset keeps only what later passengers add; e.g. A adds 300, B has the
                        // matching code and resets to 0, C adds 200, giving 200.
                        if (passenger.getSsrDetail().getGetSSRDetail().getSsrCode()!=null && passenger.getSsrDetail().getGetSSRDetail().getSsrCode().equals(internationalCode)){
                            // the amount collected so far starts again from zero
                            tempAmount = 0.0f;
                            continue;
                        }
                    }
                }
            }

            if (!CollectionUtils.isEmpty(listHaveAvailability)) {
                newJourneyInfo = JsonUtils.fromJson(JsonUtils.toJson(journeyInfo), TopUpJourneyInfo.class);
                newJourneyInfo.setTempAmount(tempAmount);
                // Unlike getCopy, the copy gets the caller's full passenger list, the same
                // objects; listHaveAvailability only decides between a copy and null.
                newJourneyInfo.setPassengers(journeyInfo.getPassengers());
            }
        }
        return newJourneyInfo;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSsrAvailable() {
        return ssrAvailable;
    }

    public void setSsrAvailable(boolean ssrAvailable) {
        this.ssrAvailable = ssrAvailable;
    }

    public boolean isSsrNotAvailable() {
        return ssrNotAvailable;
    }

    public void setSsrNotAvailable(boolean ssrNotAvailable) {
        this.ssrNotAvailable = ssrNotAvailable;
    }

    /**
     * Two journeys are equal when their "origin - destination" text matches ignoring case, so the
     * same route on different dates compares equal. Any other argument, null included, is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TopUpJourneyInfo)) {
            return false;
        }
        return getJourney().equalsIgnoreCase(((TopUpJourneyInfo) o).getJourney());
    }

    @Override
    public int hashCode() {
        // Hashes the journey text after folding its case, to line up with the case-insensitive
        // comparison in equals.
        return getJourney().toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }
}
