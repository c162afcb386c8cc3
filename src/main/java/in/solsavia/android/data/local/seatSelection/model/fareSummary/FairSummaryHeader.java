/*
 * Header row of a fare summary, holding one journey's route, terminals, flight details, baggage
 * text and per-passenger-type counts and amounts, plus the FairSummaryChild rows listed under it.
 * Station names are looked up when read: the setters store station codes, and getOrigin and
 * getDestination resolve them through StationDao against the Realm from MetadataLocalStore on each
 * call. setFlightDetails builds one text from the designator, identifiers and fare classes, splits
 * it into flightDate and flightDetails, and also sets the isOperatedByTk and isInternational
 * flags. The getAmountFor methods format counts and amounts for display, switching between a bare
 * amount and a count x amount form.
 */
package in.solsavia.android.data.local.seatSelection.model.fareSummary;

import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;
import android.view.View;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.local.store.MetadataLocalStore;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;

import java.util.List;

public class FairSummaryHeader  {

    /**
     * Compared against the fareBreakUpBenefitHeaderTitle string in getAmountForHeader to choose
     * the "(-) " prefix, so it must be set before that method runs with isUpdated false.
     */
    private String header;
    private String bookingDate;
    private String code;
    private String date;
    /**
     * origin and destination hold station codes, not names; their getters turn the codes into full
     * station names.
     */
    private String origin;
    private String destination;
    private String departureTerminal;
    private String arrivalTerminal;
    private int viewType;
    private String departureDate;
    private String flightCode;
    private boolean isStudentFareTaken;
    /**
     * Has no setter and is written only by setFlightDetails, from the first line of the built
     * text. It stays null when that text has a single line.
     */
    private String flightDate;
    private double journeyAmount;
    private boolean ltcFareJourney;
    private String productClass;
    /**
     * Written only by setFlightDetails. It holds the second line of the built text with bullet
     * entities, or the whole text when there is no line break.
     */
    private String flightDetails;
    private boolean hideFairPassenger;
    private String baggageCounts;
    private String handBaggage;
    /**
     * Per-passenger amount that getAmountForHeader formats, either alone or multiplied for display
     * by passengerCount.
     */
    private double headerAmount;
    private String checkInBaggage;
    private String seniorCtTittle;
    private int seniorCt;
    private double seniorCtAmount;
    private int passengerCount;
    private int childCount;
    private double childAmount;
    private int infantCount;
    private int tripleSeatCount;
    private int extraSeatCount;
    private double infantAmount;
    private double extraSeatAmount;
    private List<FairSummaryChild> fairSummaryChild;
    private boolean liteFareApplied;
    /**
     * Has no setter and is written only inside setFlightDetails, and only for indexes that have a
     * fare class. It keeps the value from the last such index.
     */
    private boolean isOperatedByTk;
    /**
     * Has a setter, but setFlightDetails overwrites it whenever a fare class is present, so the
     * order of these calls decides which value remains.
     */
    private boolean isInternational;
    private String benefitAppliedTitle;
    /**
     * Defaults to true, but the getter also requires the app currency code to be INR.
     */
    private boolean showRewardsPoints = true;

    public List<FairSummaryChild> getFairSummaryChild() {
        return fairSummaryChild;
    }

    public void setFairSummaryChild(List<FairSummaryChild> fairSummaryChild) {
        this.fairSummaryChild = fairSummaryChild;
    }

    public String getBenefitAppliedTitle() {
        return benefitAppliedTitle;
    }

    public boolean isShowRewardsPoints() {
        // Both conditions must hold; for example, showRewardsPoints true with currency code USD
        // returns false.
        return showRewardsPoints && StringUtils.isEqual(App.getInstance().getCurrencyCode(), "INR");
    }

    public void setShowRewardsPoints(boolean showRewardsPoints) {
        this.showRewardsPoints = showRewardsPoints;
    }

    public void setBenefitAppliedTitle(String benefitAppliedTitle) {
        this.benefitAppliedTitle = benefitAppliedTitle;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public boolean isOperatedByTk() {
        return isOperatedByTk;
    }


    public boolean isHideFairPassenger() {
        return hideFairPassenger;
    }

    public void setHideFairPassenger(boolean hideFairPassenger) {
        this.hideFairPassenger = hideFairPassenger;
    }

    public String getSeniorCtTittle() {
        return seniorCtTittle;
    }

    public void setSeniorCtTittle(String seniorCtTittle) {
        this.seniorCtTittle = seniorCtTittle;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public int getSeniorCt() {
        return seniorCt;
    }

    public void setSeniorCt(int seniorCt) {
        this.seniorCt = seniorCt;
    }

    public double getSeniorCtAmount() {
        return seniorCtAmount;
    }

    public void setSeniorCtAmount(double seniorCtAmount) {
        this.seniorCtAmount = seniorCtAmount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public double getChildAmount() {
        return childAmount;
    }

    public void setChildAmount(double childAmount) {
        this.childAmount = childAmount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public double getInfantAmount() {
        return infantAmount;
    }

    public void setInfantAmount(double infantAmount) {
        this.infantAmount = infantAmount;
    }

    public int getTripleSeatCount() {
        return tripleSeatCount;
    }

    public void setTripleSeatCount(int tripleSeatCount) {
        this.tripleSeatCount = tripleSeatCount;
    }

    public int getExtraSeatCount() {
        return extraSeatCount;
    }

    public void setExtraSeatCount(int extraSeatCount) {
        this.extraSeatCount = extraSeatCount;
    }

    public double getExtraSeatAmount() {
        return extraSeatAmount;
    }

    public void setExtraSeatAmount(double extraSeatAmount) {
        this.extraSeatAmount = extraSeatAmount;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return Destination city name
     * */
    public String getDestination() {
        // Looks up the stored code on every call, so setDestination must have been given a code
        // the lookup resolves, because getFullName is called on the result with no check.
        Station station = StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), destination);
        return station.getFullName();
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @return Departure city name
     * */
    public String getOrigin() {
        // Same lookup as getDestination, applied to the origin code.
        Station station = StationDao.getInstance().getStationFromStationCode(MetadataLocalStore.getInstance().getRealm(), origin);
        return station.getFullName();
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getForwardArrowImgId() {
        return R.drawable.ic_arrow_forward_mybooking;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        // Stores the terminal after CheckInUtils.formatTerminal has formatted it, so
        // getDepartureTerminal returns that formatted form and not the raw input;
        // setArrivalTerminal does the same.
        this.departureTerminal = CheckInUtils.formatTerminal(departureTerminal);
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal =  CheckInUtils.formatTerminal(arrivalTerminal);
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }



    public String getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public boolean isStudentFareTaken() {
        return isStudentFareTaken;
    }

    public void setStudentFareTaken(boolean studentFareTaken) {
        isStudentFareTaken = studentFareTaken;
    }



    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightDetails() {
        return flightDetails;
    }

    public double getJourneyAmount() {
        return journeyAmount;
    }

    public boolean isLtcFareJourney() {
        return ltcFareJourney;
    }

    public void setLtcFareJourney(boolean ltcFareJourney) {
        this.ltcFareJourney = ltcFareJourney;
    }

    /**
     * The name differs from the field: this writes journeyAmount, which getJourneyAmount reads
     * back.
     */
    public void setTotalJourneyFare(double journeyFare) {
        this.journeyAmount = journeyFare;
    }

    /**
     * Adds an optional date line, then for each index of identifiers appends "carrier identifier"
     * and the fare class at the same index, each followed by the bullet separator. The loop runs
     * over identifiers only, so identifiers must be non-null and extra fare classes are ignored.
     * fareClasses may be shorter, since getOrNull yields null past its end. A null booking makes
     * isOperatedByTk false.
     */
    public void setFlightDetails(TransportationDesignator transportationDesignator,
                                 List<TransportationIdentifier> identifiers, List<String> fareClasses, Booking booking) {
        StringBuilder sb = new StringBuilder();
        // The date line and its line break are added only when a designator with a departure
        // exists. Without them, the split below leaves flightDate unset.
        if (transportationDesignator != null && transportationDesignator.getDeparture()!=null) {


            sb.append(DateUtils.formatFlightDate(transportationDesignator.getArrival(), transportationDesignator.getDeparture()));
            sb.append("\n");
        }
        for (int i = 0; i < identifiers.size(); i++) {
            TransportationIdentifier identifier = CollectionUtils.getOrNull(identifiers, i);
            if (identifier != null) {
                sb.append(identifier.getCarrierCode())
                        .append(" ")
                        .append(identifier.getIdentifier())
                        .append(getBulletChar());
            }
            String fareClass = CollectionUtils.getOrNull(fareClasses, i);
            if (fareClass != null) {
                // Evaluated once for each fare class, so the two fields below end up with the
                // values from the last index that had a fare class.
                boolean isOperatedByTk = booking != null && CheckInUtils.isOperatedByTk(booking);
                sb.append(CheckInUtils.formatFareClass(fareClass,isOperatedByTk)).append(getBulletChar());
                this.isOperatedByTk = isOperatedByTk;
                isInternational = Prime6ERules.getInstance(booking).isAnyFlightInternational();
            }

        }
        // Drops the separator left after the last item; for example, "AB 123 · R · " becomes "AB
        // 123 · R".
        if(sb.toString().endsWith(getBulletChar())){
            this.flightDetails = sb.toString().substring(0, sb.toString().lastIndexOf(getBulletChar()));
        }else{
            this.flightDetails = sb.toString();

        }


        // First line holds the flight date, second line the flight details
        String[] separated = flightDetails.split("\n");
        // When the date line is present, element 0 is the date and element 1 the details. For
        // example, "date\nAB 123 · R" gives flightDate "date" and flightDetails "AB 123 &#8226;
        // R". Without the date line, flightDetails keeps the plain separator.
        if(separated.length>1){
            flightDate = separated[0];

            flightDetails = separated[1];
            if(flightDetails.contains(getBulletChar())){
                flightDetails = flightDetails.replace(getBulletChar(), " &#8226; ");
            }
        }
    }

    /**
     * The same separator is used to join items, to find the trailing one and to be replaced, so
     * all three uses change together if it changes.
     */
    private String getBulletChar() {
        return " \u00B7 ";
    }

    public String getBaggageCounts() {
        return baggageCounts;
    }

    public void setBaggageCounts(String baggageCounts) {
        this.baggageCounts = baggageCounts;
    }

    public String getCheckInBaggage() {
        return checkInBaggage;
    }

    public String getHandBaggage() {
        return handBaggage;
    }

    public void setHandBaggage(String handBaggage) {
        this.handBaggage = handBaggage;
    }

    public void setCheckInBaggage(String checkInBaggage) {
        this.checkInBaggage = checkInBaggage;
    }

    public double getHeaderAmount() {
        return headerAmount;
    }

    public void setHeaderAmount(double headerAmount) {
        this.headerAmount = headerAmount;
    }

    public boolean isLiteFareApplied() {
        return liteFareApplied;
    }

    public void setLiteFareApplied(boolean liteFareApplied) {
        this.liteFareApplied = liteFareApplied;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }



    /**
     * Uses only its arguments, not this object's fields. A list that CollectionUtils.isEmpty
     * treats as empty gives INVISIBLE, a list with a non-empty headerCode gives GONE, and a list
     * with a null or empty headerCode gives VISIBLE.
     */
    public int setExpandVisibility(List<FairSummaryChild> fairSummaryChild, String headerCode) {
        if(CollectionUtils.isEmpty(fairSummaryChild))
            return View.INVISIBLE;
        else if(!TextUtils.isEmpty(headerCode))
            return View.GONE;
        else
            return View.VISIBLE;

    }

    /**
     * With isUpdated, returns passengerCount x the formatted headerAmount, or an empty string when
     * passengerCount is 0 or less. Without isUpdated, returns the bare formatted amount; a header
     * equal to the benefit title adds "(-) ", so 200.0 gives "(-) " plus the formatted 200.0.
     */
    public String getAmountForHeader(String currencyCode, boolean isUpdated){
        if(isUpdated){
            if(passengerCount>0){
                if(getSeniorCt()>0){
                    return passengerCount+" x "+CollectionUtils.formatAmount(currencyCode, headerAmount);
                }else{
                    return passengerCount+" x "+CollectionUtils.formatAmount(currencyCode, headerAmount);
                }
            }else{
                return "";
            }
        }else{
            if(getHeader().equals(StringResources.getString("fareBreakUpBenefitHeaderTitle"))){
                return "(-) "+CollectionUtils.formatAmount(currencyCode, headerAmount);
            }else{
                return CollectionUtils.formatAmount(currencyCode, headerAmount);
            }
        }
    }

    /**
     * Count x amount when isUpdated, bare amount otherwise; for example, seniorCt 2 with
     * seniorCtAmount 300.0 gives "2 x " plus the formatted 300.0.
     */
    public String getAmountForSeniorCt(String currencyCode, boolean isUpdated){
        if(isUpdated){
            return seniorCt+" x "+CollectionUtils.formatAmount(currencyCode, seniorCtAmount);
        }else{
            return CollectionUtils.formatAmount(currencyCode, seniorCtAmount);
        }
    }
    /**
     * Has no zero-count check, so isUpdated with childCount 0 still returns "0 x " plus the
     * formatted childAmount.
     */
    public String getAmountForChild(String currencyCode, boolean isUpdated){
        if(isUpdated){
            return childCount+" x "+CollectionUtils.formatAmount(currencyCode, childAmount);
        }else{
            return CollectionUtils.formatAmount(currencyCode, childAmount);
        }
    }

    /**
     * Same two forms, built from infantCount and infantAmount, also with no zero-count check.
     */
    public String getAmountForInfant(String currencyCode, boolean isUpdated){
        if(isUpdated){
            return infantCount+" x "+CollectionUtils.formatAmount(currencyCode, infantAmount);
        }else{
            return CollectionUtils.formatAmount(currencyCode, infantAmount);
        }
    }


    /**
     * Extra and triple seats are added into one count against a single extraSeatAmount; for
     * example, 1 extra and 1 triple seat at 500.0 give "2 x " plus the formatted 500.0.
     */
    public String getAmountForExtraSeat(String currencyCode, boolean isUpdated){
        if(isUpdated){
            return (getExtraSeatCount()+getTripleSeatCount())+" x "+CollectionUtils.formatAmount(currencyCode, getExtraSeatAmount());
        }else{
            return CollectionUtils.formatAmount(currencyCode, getExtraSeatAmount());
        }
    }





}
