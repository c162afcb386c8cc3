/*
 * Collects every input of a flight search: currency and country code, the trip type, special fare
 * and promo codes, a chosen SpecialFair, the list of ItemsBookFlight rows that hold each leg's
 * cities and dates, and passenger counts for adults, children, infants and seniors. Adults,
 * children and seniors also have separate extra-seat and triple-seat counts. All fields are plain
 * storage filled through setters. Nothing here derives one value from another or checks that the
 * counts agree with each other or with the item list.
 */
package in.solsavia.android.data.local.bookFlight.model;

import utils.BookingConstants;

import java.util.List;

public class FlightSearchInfoModel {
    private String currency;
    private String countryCode;
    /**
     * Null until setTripType is called. Each ItemsBookFlight carries its own tripType, and this
     * class does not keep the two in sync.
     */
    private BookingConstants.TripType tripType;
    /**
     * Stores the special fare as a plain code string alongside specialFair, which holds the whole
     * SpecialFair object; setting one does not update the other.
     */
    private String specialFareCode;
    private String promoCode;
    private SpecialFair specialFair;
    /**
     * Passenger counts are primitive ints that start at 0, so an unset count reads as zero rather
     * than null. The extra-seat and triple-seat counts are stored in fields separate from the base
     * counts.
     */
    private int adultCount;
    private int adultExtraSeatCount;
    private int adultTripleSeatCount;
    private int childCount;
    private int childExtraSeatCount;
    private int childTripleSeatCount;
    /**
     * Infants have only a base count, with no extra-seat or triple-seat counterpart.
     */
    private int infantCount;
    private int seniorCtExtraSeat;
    private int seniorCtTripleSeat;
    private int seniorCt;

    public int getSeniorCt() {
        return seniorCt;
    }

    public int getSeniorCtExtraSeat() {
        return seniorCtExtraSeat;
    }

    public int getSeniorCtTripleSeat() {
        return seniorCtTripleSeat;
    }

    /**
     * Null until setItemsBookFlights is called; the getter returns the stored list itself, so
     * adding or removing rows through it changes this model.
     */
    private List<ItemsBookFlight> itemsBookFlights;


    public String getCurrency() {
        return currency;
    }

    public List<ItemsBookFlight> getItemsBookFlights() {
        return itemsBookFlights;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setItemsBookFlights(List<ItemsBookFlight> itemsBookFlights) {
        this.itemsBookFlights = itemsBookFlights;
    }


    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getAdultExtraSeatCount() {
        return adultExtraSeatCount;
    }

    public void setAdultExtraSeatCount(int adultExtraSeatCount) {
        this.adultExtraSeatCount = adultExtraSeatCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getChildExtraSeatCount() {
        return childExtraSeatCount;
    }

    public void setChildExtraSeatCount(int childExtraSeatCount) {
        this.childExtraSeatCount = childExtraSeatCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public BookingConstants.TripType getTripType() {
        return tripType;
    }

    public void setTripType(BookingConstants.TripType tripType) {
        this.tripType = tripType;
    }

    public SpecialFair getSpecialFair() {
        return specialFair;
    }

    public void setSpecialFair(SpecialFair specialFair) {
        this.specialFair = specialFair;
    }

    public String getSpecialFareCode() {
        return specialFareCode;
    }

    public void setSpecialFareCode(String specialFareCode) {
        this.specialFareCode = specialFareCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public int getAdultTripleSeatCount() {
        return adultTripleSeatCount;
    }

    public void setAdultTripleSeatCount(int adultTripleSeatCount) {
        this.adultTripleSeatCount = adultTripleSeatCount;
    }

    public int getChildTripleSeatCount() {
        return childTripleSeatCount;
    }

    public void setChildTripleSeatCount(int childTripleSeatCount) {
        this.childTripleSeatCount = childTripleSeatCount;
    }

    public void setSeniorCt(int seniorCt) {
        this.seniorCt = seniorCt;
    }

    public void setSeniorCtExtraSeat(int seniorCtExtraSeat) {
        this.seniorCtExtraSeat = seniorCtExtraSeat;
    }

    public void setSeniorCtTripleSeat(int seniorCtTripleSeat) {
        this.seniorCtTripleSeat = seniorCtTripleSeat;
    }
}
