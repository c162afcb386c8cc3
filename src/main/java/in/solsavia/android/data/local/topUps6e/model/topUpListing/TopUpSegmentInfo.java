/*
 * Holds one flight segment's keys, route designator and passenger list for the top-up add-on flow,
 * along with flags for combo, prime and click state. The three copy builders (getCopy,
 * getCopyOfSegment, getCopyOfSegmentForGoodNight) each walk the passenger list, pick passengers by
 * their own selection and availability rules and sum their amounts. Each then returns a JSON
 * round-trip copy of the segment that carries only the picked passengers and the sum in
 * tempAmount, or null when no passenger qualifies. Equality and hashing use the segment key
 * without regard to case, so keys that differ only in case count as the same segment in sets and
 * maps.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import utils.CollectionUtils;
import util.StringUtils;
import utils.JsonUtils;

import android.text.TextUtils;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import addons.AddOnCallback;
import addons.PassengerValidator;

public class TopUpSegmentInfo {

    private TransportationIdentifier identifier;
    private List<String> legKeys;
    private TransportationDesignator transportationDesignator;
    private List<Passenger> passengers;
    private String segmentKey;
    private String flightReference;
    private String journeyKey;
    private boolean is6EComboTaken;
    private boolean is6EPrimeTaken;
    private boolean isInternational;
    private boolean isMaxSegment;
    private boolean alreadyAdded;



    /**
     * Segment-level click flag; setDisableStatusAllPassenger changes the passengers' own flags and
     * never touches this one.
     */
    private boolean disableClick;
    /**
     * Sum filled in by the copy builders on the copies they return; the source segment keeps
     * whatever was set before.
     */
    private double tempAmount;
    private boolean comboAlreadyAdded;
    private boolean seatEatComboTakenForMealList;
    private boolean primeTakenForMealList;
    private boolean checkedForPrimeCombo;

    public TopUpSegmentInfo(String journeyKey, String segmentKey, TransportationDesignator transportationDesignator, TransportationIdentifier identifier, String flightReference) {
        this.journeyKey = journeyKey;
        this.segmentKey = segmentKey;
        this.transportationDesignator = transportationDesignator;
        this.identifier = identifier;
        this.flightReference = flightReference;

    }

    /**
     * True only when the list is non-empty and every passenger has an availability marked as
     * already applied; a null or empty list gives false, and so does a single passenger without
     * availability.
     */
    public boolean isSsrAlreadyAppliedToAllPass() {
        if (!CollectionUtils.isEmpty(getPassengers())) {
            for (Passenger passenger : getPassengers()) {
                if (passenger.getAvailability() != null && passenger.getAvailability().isAlreadySsrApplied()) {
                    continue;
                } else {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public void setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also turns a null argument into false.
        if (!(obj instanceof TopUpSegmentInfo)) {
            return false;
        }
        TopUpSegmentInfo segmentInfo = (TopUpSegmentInfo) obj;
        // Keys are compared ignoring case, which hashCode matches by folding the key to one case.
        return getSegmentKey().equalsIgnoreCase(segmentInfo.getSegmentKey());
    }

    @Override
    public int hashCode() {
        // Folds the key with the root locale so keys equal under equalsIgnoreCase, such as "ab"
        // and "AB", hash alike; a null key hashes to 0.
        return segmentKey == null ? 0 : segmentKey.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
    }

    public void setFlightReference(String flightReference) {
        this.flightReference = flightReference;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public boolean isMaxSegment() {
        return isMaxSegment;
    }

    public void setMaxSegment(boolean maxSegment) {
        isMaxSegment = maxSegment;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    /**
     * Gathers, in passenger order, the availability objects of passengers whose SSR is already
     * applied; returns an empty list rather than null when none qualify or there are no
     * passengers.
     */
    public List<GetSSRPassengersAvailability> getAllreadyAppliedSsrForCombo() {
        List<GetSSRPassengersAvailability> getSSRPassengersAvailabilities = new ArrayList<>();
        if (!CollectionUtils.isEmpty(getPassengers())) {
            for (Passenger detail : getPassengers()) {
                if (detail.getAvailability() != null && detail.getAvailability().isAlreadySsrApplied()) {
                    getSSRPassengersAvailabilities.add(detail.getAvailability());
                }
            }
        }
        return getSSRPassengersAvailabilities;
    }

    public void setAlreadyAdded(boolean alreadyAdded) {
        this.alreadyAdded = alreadyAdded;
    }

    public boolean isAlreadyAdded() {
        return alreadyAdded;
    }

    /**
     * Returns a deep copy of the segment holding only the enabled passengers that are checked
     * or have a previous availability, or null if there are none.
     */

    public TopUpSegmentInfo getCopy(TopUpSegmentInfo segmentInfo, String ssrKey) {
        if (segmentInfo != null) {
            List<Passenger> newPassengerList = segmentInfo.getPassengers();
            double totalAmount = 0;
            if (!CollectionUtils.isEmpty(newPassengerList)) {
                ArrayList<Passenger> listPass = new ArrayList<>();
                for (Passenger passenger : newPassengerList) {
                    // The running total is threaded through the helper, which returns it with this
                    // passenger's amount added when that passenger counts.
                    totalAmount = setPassengerAvailability(ssrKey, totalAmount, listPass, passenger);
                }

                if (!CollectionUtils.isEmpty(listPass)) {
                    // The round trip gives a copy of the segment's own fields, but the passenger
                    // list set next holds the same Passenger objects as the source, so changes to
                    // those passengers show in both.
                    TopUpSegmentInfo localSegmentCopy = JsonUtils.fromJson(JsonUtils.toJson(segmentInfo), TopUpSegmentInfo.class);//deep copy is required here
                    localSegmentCopy.setTempAmount(totalAmount);
                    localSegmentCopy.setPassengers(listPass);
                    return localSegmentCopy;
                } else {
                    return null;
                }
            }

        }
        // Also reached when the source segment is null or its passenger list is null or empty.
        return null;
    }

    /**
     * Counts an amount only for an enabled, checked passenger with availability, but lists any
     * enabled passenger that is checked or has a previous availability. Example: A checked with
     * amount 500, B unchecked with a previous availability, C disabled and checked with 300 gives
     * a total of 500 and the list [A, B].
     */
    private double setPassengerAvailability(String ssrKey, double totalAmount, List<Passenger> listPass, Passenger passenger) {
        if (passenger.getAvailability() != null && !passenger.isDisableClick() && passenger.isChecked()) {
            totalAmount = totalAmount + passenger.getAvailability().getAmount();
        }

        if (!passenger.isDisableClick() && (passenger.isChecked() || passenger.getPreviousAvailability() != null)) {
            listPass.add(passenger);
        }
        return totalAmount;
    }



    /**
     * Builds a filtered copy in two steps per passenger. First, when no combo is selected, it may
     * zero SSR prices for free flexi, special or LTC fares, or add an SSR through the callback.
     * Then it chooses which passengers to list and count.
     */
    public TopUpSegmentInfo getCopyOfSegment(TopUpSegmentInfo segmentInfo, boolean isComboSelected, boolean isSpecialFare, AddOnCallback addOnCallback, PassengerValidator mPassengerValidator) {
        if (segmentInfo != null) {
            List<Passenger> newPassengerList = segmentInfo.getPassengers();
            double totalAmount = 0;
            if (!CollectionUtils.isEmpty(newPassengerList)) {
                List<Passenger> listPass = new ArrayList<>();
                for (Passenger passenger : newPassengerList) {//Skip CPML ssr when combo is selected
                    // With a combo selected, a passenger whose SSR code is "CPML" is skipped
                    // outright: it is not zeroed, counted or listed.
                    if (passenger.getSsrDetail() != null && !TextUtils.isEmpty(passenger.getSsrDetail().getSsrCode()) && StringUtils.isEqual("CPML", passenger.getSsrDetail().getSsrCode()) && isComboSelected)
                    {
                         continue;

                    } else {

                        if (!isComboSelected) {
                            //Need to set amount zero for free flexi, special fare,LTC.


                            if (Prime6ERules.getInstance(addOnCallback.getBooking()).isFlaxiFareJourney(segmentInfo.getSegmentKey())
                                    || isSpecialFare || Prime6ERules.getInstance(addOnCallback.getBooking()).isLTCFareJourney()) {

                                SsrDetails ssrDetails = passenger.getSsrDetail();
                                if (ssrDetails != null) {
                                    // Zeroes the source passenger's SSR detail amount and, where
                                    // there is availability, its value price, so the change
                                    // reaches the source segment as well as the copy.
                                    ssrDetails.setAmountBasedOnPassenger(0);
                                    if (passenger.getAvailability() != null) {
                                        passenger.getAvailability().getValue().setPrice(0);
                                    }
                                }


                                // A passenger with no SSR detail whom the validator rejects gets
                                // an SSR added from this segment's SSR list through the callback.
                                if (ssrDetails == null) {
                                    boolean isValidPassenger = mPassengerValidator.isValidPassenger(passenger);
                                    if (!isValidPassenger) {
                                        addOnCallback.addPassengerSsr(passenger, addOnCallback.getSegmentSsrList(segmentInfo));
                                    }
                                }
                            }
                        }
                    }
                    // Only enabled passengers with a current or previous availability can be
                    // listed at all.
                    if (!passenger.isDisableClick() && (passenger.getAvailability() != null || passenger.getPreviousAvailability() != null)) {
                        // This reads the callback's prime and combo state, not the isComboSelected
                        // parameter. When neither is on, every eligible passenger is listed and
                        // its current amount counted.
                        if (!addOnCallback.isPrimeSelected() && !addOnCallback.isComboSelected()) {
                            if (passenger.getAvailability() != null && !passenger.isDisableClick()) {
                                totalAmount = totalAmount + passenger.getAvailability().getAmount();
                            }
                            listPass.add(passenger);

                        } else if (passenger.getAvailability() != null && passenger.getPreviousAvailability() != null && StringUtils.isEqual(passenger.getAvailability().getValue().getSsrKey(), passenger.getPreviousAvailability().getValue().getSsrKey())) {
                            //Same ssr as the previous one: neither counted nor added
                        } else {
                            // With prime or combo on, a passenger whose current SSR key equals the
                            // previous one is dropped by the empty branch above, and anyone else
                            // lands here. Example: A with current K1 and previous K1 is dropped; B
                            // with current K2, previous K1 and amount 400 is listed, giving a
                            // total of 400.
                            if (passenger.getAvailability() != null && !passenger.isDisableClick()) {
                                totalAmount = totalAmount + passenger.getAvailability().getAmount();
                            }
                            listPass.add(passenger);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(listPass)) {
                    TopUpSegmentInfo localSegmentCopy = JsonUtils.fromJson(JsonUtils.toJson(segmentInfo), TopUpSegmentInfo.class);//deep copy is required here
                    localSegmentCopy.setTempAmount(totalAmount);
                    localSegmentCopy.setPassengers(listPass);
                    return localSegmentCopy;
                } else {
                    return null;
                }
            }

        }
        return null;
    }

    /**
     * Good-night variant: it sums prices from each passenger's current good-night SSR list and
     * lists a passenger holding current or previous good-night SSRs.
     */
    public TopUpSegmentInfo getCopyOfSegmentForGoodNight(TopUpSegmentInfo segmentInfo) {
        if (segmentInfo != null) {
            List<Passenger> newPassengerList = segmentInfo.getPassengers();
            double totalAmount = 0;
            if (!CollectionUtils.isEmpty(newPassengerList)) {
                List<Passenger> listPass = new ArrayList<>();
                for (Passenger passenger : newPassengerList) {
                    for (SsrDetails ssrDetails : passenger.getCurrentSsrListGoodNight()) {
                        if (ssrDetails.getSSRPassengersAvailabilities() != null && !ssrDetails.isDisableClick()) {
                            // Takes only the first availability's price for each enabled SSR
                            // detail. Example: current SSRs priced 200 and 300 with the second
                            // disabled adds 200.
                            double amount = ssrDetails.getSSRPassengersAvailabilities().get(0).getValue().getPrice();
                            totalAmount += amount;
                        }
                    }
                    // A passenger with only previous good-night SSRs is still listed, and adds
                    // nothing to the total.
                    if (CollectionUtils.isEmpty(passenger.getCurrentSsrListGoodNight()) && CollectionUtils.isEmpty(passenger.getPreviousSsrListGoodNight())) {
                        continue;
                    }
                    listPass.add(passenger);
                }
                if (!CollectionUtils.isEmpty(listPass)) {
                    TopUpSegmentInfo localSegmentCopy = JsonUtils.fromJson(JsonUtils.toJson(segmentInfo), TopUpSegmentInfo.class);//deep copy is required here
                    localSegmentCopy.setTempAmount(totalAmount);
                    localSegmentCopy.setPassengers(listPass);
                    return localSegmentCopy;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    public double getTempAmount() {
        return tempAmount;
    }

    public void setTempAmount(double tempAmount) {
        this.tempAmount = tempAmount;
    }

    /**
     * Unlike the copy builders, this reads the field with no empty check, so passengers must be
     * set before calling it.
     */
    public List<Passenger> getPassengerWithAvailability() {
        List<Passenger> listc = new ArrayList<>();
        for (Passenger pass : passengers) {
            if (pass.getAvailability() != null) {
                listc.add(pass);
            }
        }
        return listc;
    }

    public TopUpSegmentInfo getNewInstanceOfSegment(TopUpSegmentInfo segmentInfo) {
        return JsonUtils.fromJson(JsonUtils.toJson(segmentInfo), TopUpSegmentInfo.class);//deep copy is required here
    }

    /**
     * Sums the current availability amounts of all passengers, disabled ones included, whereas the
     * copy builders skip disabled passengers.
     */
    public double getTotalAmountWithAvailability() {
        double totalAmount = 0;
        for (Passenger passenger : passengers) {
            if (passenger.getAvailability() != null) {
                totalAmount += passenger.getAvailability().getAmount();
            }
        }
        return totalAmount;
    }

    public String getOrigin() {
        if (transportationDesignator != null) {
            return transportationDesignator.getOrigin();
        } else {
            return "";
        }
    }

    /**
     * Returns the designator's destination, not its origin, or an empty string when there is no
     * designator.
     */
    public String getDeparture() {
        if (transportationDesignator != null) {
            return transportationDesignator.getDestination();
        } else {
            return "";
        }
    }

    public void setComboAlreadyAdded(boolean comboAlreadyAdded) {
        this.comboAlreadyAdded = comboAlreadyAdded;
    }

    public boolean isComboAlreadyAdded() {
        return comboAlreadyAdded;
    }

    public void setSeatEatComboTakenForMealList(boolean seatEatComboTakenForMealList) {
        this.seatEatComboTakenForMealList = seatEatComboTakenForMealList;
    }

    public boolean isSeatEatComboTakenForMealList() {
        return seatEatComboTakenForMealList;
    }

    public void setPrimeTakenForMealList(boolean primeTakenForMealList) {
        this.primeTakenForMealList = primeTakenForMealList;
    }

    public boolean isPrimeTakenForMealList() {
        return primeTakenForMealList;
    }

    public TransportationIdentifier getIdentifier() {
        return identifier;
    }

    public List<String> getLegKeys() {
        return legKeys;
    }

    public void setLegKeys(List<String> legKeys) {
        this.legKeys = legKeys;
    }

    public TransportationDesignator getTransportationDesignator() {
        return transportationDesignator;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }


    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public String getFlightReference() {
        return flightReference;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public boolean is6EComboTaken() {
        return is6EComboTaken;
    }

    /**
     * Setter named "Selected" that writes the is6EComboTaken flag read by is6EComboTaken().
     */
    public void setIs6EComboSelected(boolean is6EComboTaken) {
        this.is6EComboTaken = is6EComboTaken;
    }

    public boolean is6EPrimeTaken() {
        return is6EPrimeTaken;
    }

    public void setIs6EPrimeSelected(boolean is6EPrimeTaken) {
        this.is6EPrimeTaken = is6EPrimeTaken;
    }

    public boolean isDisableClick() {
        return disableClick;
    }

    public void setCheckedForPrimeCombo(boolean checkedForPrimeCombo) {
        this.checkedForPrimeCombo = checkedForPrimeCombo;
    }

    public boolean isCheckedForPrimeCombo() {
        return checkedForPrimeCombo;
    }


    /**
     * Applies the flag to every passenger and does nothing on a null or empty list.
     */
    public void setDisableStatusAllPassenger(boolean isDisbale) {

        if (!CollectionUtils.isEmpty(getPassengers())) {
            for (Passenger detail : getPassengers()) {
                detail.setDisableClick(isDisbale);
            }
        }

    }


}
