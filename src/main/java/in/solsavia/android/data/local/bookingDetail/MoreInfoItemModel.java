/*
 * Holds display values for one booking-detail info row: a title and icon, booking and departure
 * dates, fare flags and baggage text, all set through setters by the code that builds the row. The
 * baggage getters turn raw numbers into labelled strings, and isToShowBaggageInfo is a
 * data-binding observable, so a bound view can follow whether baggage details are shown.
 */
package in.solsavia.android.data.local.bookingDetail;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;

import in.solsavia.android.data.local.bookingDetail.model.TrackBaggage;

public class MoreInfoItemModel {

    private String baggageCounts;
    private String bookingDate;
    private String checkInBaggage;
    private String departureDate;
    private String handBaggage;
    private boolean isInternational;
    private boolean isStudentFareTaken;
    private Drawable itemLeftDrawable;
    private String itemTitle;
    private boolean liteFareApplied;
    private boolean ltcFareJourney;
    private TrackBaggage trackBaggage;
    /**
     * Starts false; calling set() on this object notifies bound views, while the setter replaces
     * it with a different object.
     */
    private ObservableBoolean isToShowBaggageInfo = new ObservableBoolean(false);

    public String getBaggageCounts() {
        return this.baggageCounts;
    }

    public String getBookingDate() {
        return this.bookingDate;
    }

    public String getCheckInBaggage() {
        // Labels the value as "Check-in Baggage: N kg" unless it already contains the lite-fare
        // sentence, in which case that message passes through unchanged; for example "15" gives
        // "Check-in Baggage: 15 kg". A null value also takes the labelled branch, and string
        // concatenation writes it as "null".
        return (this.checkInBaggage == null || !this.checkInBaggage.contains("As you have selected Lite fare")) ? "Check-in Baggage: " + this.checkInBaggage + " kg" : this.checkInBaggage;
    }

    public String getDepartureDate() {
        return this.departureDate;
    }

    public String getHandBaggage() {
        // Always adds the label and " kg" with no lite-fare check, so it expects just the number;
        // "7" becomes "Hand Baggage: 7 kg".
        return "Hand Baggage: " + this.handBaggage + " kg";
    }

    public ObservableBoolean getIsToShowBaggageInfo() {
        return this.isToShowBaggageInfo;
    }

    public Drawable getItemLeftDrawable() {
        return this.itemLeftDrawable;
    }

    public String getItemTitle() {
        return this.itemTitle;
    }

    public TrackBaggage getTrackBaggage() {
        return this.trackBaggage;
    }

    public boolean isInternational() {
        return this.isInternational;
    }

    public boolean isLiteFareApplied() {
        return this.liteFareApplied;
    }

    public boolean isLtcFareJourney() {
        return this.ltcFareJourney;
    }

    public boolean isStudentFareTaken() {
        return this.isStudentFareTaken;
    }

    public void setBaggageCounts(String baggageCounts) {
        this.baggageCounts = baggageCounts;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCheckInBaggage(String checkInBaggage) {
        this.checkInBaggage = checkInBaggage;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setHandBaggage(String handBaggage) {
        this.handBaggage = handBaggage;
    }

    public void setInternational(boolean international) {
        this.isInternational = international;
    }

    public void setIsToShowBaggageInfo(ObservableBoolean isToShowBaggageInfo) {
        this.isToShowBaggageInfo = isToShowBaggageInfo;
    }

    public void setItemLeftDrawable(Drawable itemLeftDrawable) {
        this.itemLeftDrawable = itemLeftDrawable;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setLiteFareApplied(boolean liteFareApplied) {
        this.liteFareApplied = liteFareApplied;
    }

    public void setLtcFareJourney(boolean ltcFareJourney) {
        this.ltcFareJourney = ltcFareJourney;
    }

    public void setStudentFareTaken(boolean studentFareTaken) {
        this.isStudentFareTaken = studentFareTaken;
    }

    public void setTrackBaggage(TrackBaggage trackBaggage) {
        this.trackBaggage = trackBaggage;
    }
}
