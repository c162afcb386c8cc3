/*
 * Holds the data for one flight item shown by a list adapter: a caller fills it through setters
 * with station codes, dates, terminals, baggage, amounts and flags, and the display getters turn
 * those into text. Station names are not stored. getOrigin, getDestination and getStationName look
 * the codes up through StationDao on the MetadataLocalStore realm on each call, so that store must
 * be ready before they run. Labels come from StringResources or the app context, and amounts from
 * CollectionUtils.formatAmount. Flags such as multiCity, connectingFlight, isThrough, openFromSrp,
 * liteFareApplied and isInternational choose which text or visibility the getters return.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import utils.BookingConstants;
import util.CheckInUtils;
import utils.CollectionUtils;
import util.DateUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.addPassenger.model.Journeys;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.station.response.Station;
import in.solsavia.android.data.local.store.MetadataLocalStore;
import util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AtGlanceAdaptersModel {

    private int noOfStops, viewType;
    private boolean firstElement, connectingFlight, isInternational, multiCity, studentFareTaken;
    private int passengerCount, extraSeatCount;
    /**
     * Starts as an empty list, so getFlightTypeText can read its size before any setStops; passing
     * null to the setter removes that guarantee.
     */
    private ArrayList<String> stops = new ArrayList<>();
    private String totalAmount, arrivalDate, flightEquipment, destination, checkInBaggage, handBaggage,
            departureTerminal, productClass, departureDate, origin, uiDate, baggageCounts,
            bookingDate, layoverTime, arrivalTerminal, passenger, chargesAmount, chargesTitle, flightDetails;
    private BookingConstants.FareType fareType;
    private String arrivalDateUtc;
    private boolean isThrough = false;
    private boolean openFromSrp;
    private boolean openFromAddPassenger;
    private boolean isOperatedByTk;
    /**
     * liteFareApplied and isThrough start false explicitly; isShowBagInfoOld and getFlightTypeText
     * read them.
     */
    private boolean liteFareApplied = false;
    private String segmentKey;
    private boolean ltcFareJourney;
    private boolean isShowHeaderSpace;
    private boolean isShowFooterSpace;
    private List<Journeys> journeys = new ArrayList<>();

    private String multiCityCodes;

    public boolean isLiteFareApplied() {
        return liteFareApplied;
    }

    public boolean isLtcFareJourney() {
        return ltcFareJourney;
    }

    public void setLtcFareJourney(boolean ltcFareJourney) {
        this.ltcFareJourney = ltcFareJourney;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public void setLiteFareApplied(boolean liteFareApplied) {
        this.liteFareApplied = liteFareApplied;
    }

    public boolean isOperatedByTk() {
        return isOperatedByTk;
    }

    public void setOperatedByTk(boolean operatedByTk) {
        isOperatedByTk = operatedByTk;
    }

    public boolean isConnectingFlight() {
        return connectingFlight;
    }

    public void setConnectingFlight(boolean connectingFlight) {
        this.connectingFlight = connectingFlight;
    }

    public boolean getFirstElement() {
        return firstElement;
    }

    public void setFirstElement(boolean firstElement) {
        this.firstElement = firstElement;
    }

    public boolean isStudentFareTaken() {
        return studentFareTaken;
    }

    public void setStudentFareTaken(boolean studentFareTaken) {
        this.studentFareTaken = studentFareTaken;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isShowHeaderSpace() {
        return isShowHeaderSpace;
    }

    public void setShowHeaderSpace(boolean showHeaderSpace) {
        isShowHeaderSpace = showHeaderSpace;
    }

    public boolean isShowFooterSpace() {
        return isShowFooterSpace;
    }

    public void setShowFooterSpace(boolean showFooterSpace) {
        isShowFooterSpace = showFooterSpace;
    }

    public boolean isOpenFromAddPassenger() {
        return openFromAddPassenger;
    }

    public void setOpenFromAddPassenger(boolean openFromAddPassenger) {
        this.openFromAddPassenger = openFromAddPassenger;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }


    public String getArrivalDateUtc() {
        return arrivalDateUtc;
    }

    public void setArrivalDateUtc(String arrivalDateUtc) {
        this.arrivalDateUtc = arrivalDateUtc;
    }

    /**
     * Both the setter and this getter map the code at7 to ATR, so the getter never returns at7.
     * Any other value, null included, is returned unchanged.
     */
    public String getFlightEquipment() {
        if (StringUtils.isEqual(flightEquipment, "at7")) {
            return "atr".toUpperCase();
        }
        return flightEquipment;
    }

    public void setFlightEquipment(String flightEquipment) {
        if (StringUtils.isEqual(flightEquipment, "at7")) {
            this.flightEquipment = "atr".toUpperCase();
        } else {
            this.flightEquipment = flightEquipment;
        }
    }

    /**
     * Returns the station's full name, not the stored code, which getDestinationCode gives. An
     * empty or null code returns an empty string without any lookup. Otherwise the code is looked
     * up through StationDao on the MetadataLocalStore realm on every call, and a code with no
     * station also gives an empty string.
     */
    public String getDestination() {
        if (TextUtils.isEmpty(destination)) {
            return "";
        }
        MetadataLocalStore store = MetadataLocalStore.getInstance();
        Station station = StationDao.getInstance().getStationFromStationCode(store.getRealm(), destination);
        if (station == null) {
            return "";
        }
        return station.getFullName();
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getNoOfStops() {
        return noOfStops;
    }

    public void setNoOfStops(int noOfStops) {
        this.noOfStops = noOfStops;
    }

    public ArrayList<String> getStops() {
        return stops;
    }

    public void setStops(ArrayList<String> stops) {
        this.stops = stops;
    }

    public String getCheckInBaggage() {
        return checkInBaggage;
    }

    public void setCheckInBaggage(String checkInBaggage) {
        this.checkInBaggage = checkInBaggage;
    }

    public String getHandBaggage() {
        return handBaggage;
    }

    public void setHandBaggage(String handBaggage) {
        this.handBaggage = handBaggage;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    /**
     * Strips every parenthesis before storing, so (2) is kept as 2; getStationName relies on this
     * when it rewraps the value as (T2). Null or empty input is stored as it is.
     */
    public void setDepartureTerminal(String departureTerminal) {
        if (!StringUtils.isEmpty(departureTerminal)) {
            this.departureTerminal = departureTerminal.replace("(", "").replace(")", "");
        } else {
            this.departureTerminal = departureTerminal;
        }
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    /**
     * Raw origin code as set; getOrigin returns the looked-up name instead.
     */
    public String getOriginCode() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Unlike getDestination, this sends the code to the station lookup without an empty check
     * first. When no station matches, it returns an empty string.
     */
    public String getOrigin() {
        MetadataLocalStore store = MetadataLocalStore.getInstance();
        Station station = StationDao.getInstance().getStationFromStationCode(store.getRealm(), origin);
        if (station != null) {
            return station.getFullName();
        }
        return "";
    }

    public String getUiDate() {
        return uiDate;
    }

    public void setUiDate(String uiDate) {
        this.uiDate = uiDate;
    }

    public int getExtraSeatCount() {
        return extraSeatCount;
    }

    public void setExtraSeatCount(int extraSeatCount) {
        this.extraSeatCount = extraSeatCount;
    }

    public String getLayoverTime() {
        return layoverTime;
    }

    public void setLayoverTime(String layoverTime) {
        this.layoverTime = layoverTime;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    /**
     * Same rule as setDepartureTerminal: parentheses are removed, and null or empty input is kept
     * as given.
     */
    public void setArrivalTerminal(String arrivalTerminal) {
        if (!StringUtils.isEmpty(arrivalTerminal)) {
            this.arrivalTerminal = arrivalTerminal.replace("(", "").replace(")", "");
        } else {
            this.arrivalTerminal = arrivalTerminal;
        }
    }

    public boolean getIsThrough() {
        return isThrough;
    }

    public void setIsThrough(boolean through) {
        isThrough = through;
    }

    public boolean getIsMultiCity() {
        return multiCity;
    }

    public void setMultiCity(boolean multiCity) {
        this.multiCity = multiCity;
    }

    public boolean getOpenFromSrp() {
        return openFromSrp;
    }

    public void setOpenFromSrp(boolean openFromSrp) {
        this.openFromSrp = openFromSrp;
    }

    public String getDestinationCode() {
        return destination;
    }

    /**
     * Formats the stored terminal with CheckInUtils.formatTerminal, and returns an empty string
     * when no departure terminal is set.
     */
    public String getOriginTerminal() {
        if (!StringUtils.isEmpty(getDepartureTerminal())) {
            return CheckInUtils.formatTerminal(getDepartureTerminal());
        }
        return "";
    }

    public String getDestinationTerminal() {
        if (!StringUtils.isEmpty(getArrivalTerminal())) {
            return CheckInUtils.formatTerminal(getArrivalTerminal());
        }
        return "";
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }


    public String getBaggageCounts() {
        return baggageCounts;
    }

    public void setBaggageCounts(String baggageCounts) {
        this.baggageCounts = baggageCounts;
    }

    public String getChargesAmount() {
        return chargesAmount;
    }

    public void setChargesAmount(String chargesAmount) {
        this.chargesAmount = chargesAmount;
    }

    public String getChargesTitle() {
        return chargesTitle;
    }

    public void setChargesTitle(String chargesTitle) {
        this.chargesTitle = chargesTitle;
    }

    public String getFlightDetails() {
        return flightDetails;
    }

    public void setFlightDetails(String flightDetails) {
        this.flightDetails = flightDetails;
    }

    public String getMultiCityCodes() {
        return multiCityCodes;
    }

    public void setMultiCityCodes(String multiCityCodes) {
        this.multiCityCodes = multiCityCodes;
    }

    public List<Journeys> getJourneys() {
        return journeys;
    }

    public void setJourneys(List<Journeys> journeys) {
        this.journeys = journeys;
    }

    /**
     * Picks the origin side only when stationCode equals the origin code; any other code, an
     * unknown one included, falls to the destination side. A non-empty terminal is appended in the
     * form (Tn). So with departure terminal 3 the origin gives its full name followed by (T3), and
     * an empty terminal adds nothing.
     */
    public String getStationName(String stationCode) {
        if (StringUtils.isEqual(stationCode, origin)) {
            return getOrigin() + (StringUtils.isEmpty(departureTerminal) ? "" : "(T" + departureTerminal + ")");
        } else {
            return getDestination() + (StringUtils.isEmpty(arrivalTerminal) ? "" : "(T" + arrivalTerminal + ")");
        }
    }

    /**
     * Multi-city rows always give an empty string. Otherwise a connecting flight is checked before
     * a through flight, and its text is built from the stops list, not from noOfStops, so stops A
     * and B give 2 stop(A,B). A through flight gives an empty string, and any other flight gives
     * the nonStopWithDashBP resource.
     */
    public String getFlightTypeText() {
        if (!getIsMultiCity()) {
            if (isConnectingFlight()) {
                return stops.size() + " stop" + "(" + TextUtils.join(",", stops) + ")";
            } else if (getIsThrough()) {
                return "";
            } else {
                return StringResources.getString("nonStopWithDashBP");
            }
        } else {
            return "";
        }
    }

    /**
     * Uses the isMultiCity argument, not this object's multiCity field, and multi-city always
     * gives an empty string. Otherwise it calls DateUtils.daysBetween with the arrival date first
     * and the departure date second. Only a positive result is shown, as the plus string resource
     * followed by the count, so 1 gives the plus string then 1. Zero or a negative count gives an
     * empty string.
     */
    public String getDepartureArrivalDateDifference(boolean isMultiCity) {
        String dateDif = "";
        if (!isMultiCity) {
            int days_diff = DateUtils.daysBetween(this.getArrivalDate(), this.getDepartureDate());
            if (days_diff > 0) {
                dateDif = App.getAppContext().getString(R.string.plus) + days_diff;
            }
        }
        return dateDif;
    }

    /**
     * Formats chargesAmount in the given currency, then prefixes the passenger count when it is
     * above zero, so 3 passengers give 3 x followed by the formatted amount. A count of 0 or less
     * leaves the amount alone.
     */
    public String uiAmount(String currency) {
        String amount = CollectionUtils.formatAmount(currency, chargesAmount);
        if (passengerCount > 0) {
            amount = passengerCount + " x " + amount;
        }
        return amount;
    }

    /**
     * Branch order decides the title. Position 0 in view type 1 or 2 gives selectedDeparted, but
     * only outside multi-city. Position 1 in view type 2 gives selectedReturn even for a
     * multi-city row, since that branch does not check the flag. Any other multi-city row gives
     * multicityTrip, and everything else an empty string.
     */
    public String getDepartedFlightTitle(int pos, int adapterViewType) {
        String str = "";
        if ((adapterViewType == 1 || adapterViewType == 2) && pos == 0 && !getIsMultiCity()) {
            str = StringResources.getString("selectedDeparted");
        } else if (adapterViewType == 2 && pos == 1) {
            str = StringResources.getString("selectedReturn");
        } else if (getIsMultiCity()) {
            str = StringResources.getString("multicityTrip");
        }
        return str;
    }

    /**
     * Returns the same drawable as getForwardArrowImgId.
     */
    public int getImageId() {
        return R.drawable.ic_arrow_forward_mybooking;
    }

    /**
     * Uses the carrier code itself as the key for the StringResources lookup.
     */
    public String getindigoAirlinesWithSpace(String carrierCode) {
        return StringResources.getString(carrierCode);
    }

    public int getForwardArrowImgId() {
        return R.drawable.ic_arrow_forward_mybooking;
    }

    public boolean isShowBagInfoOld() {

        // Opening from the search results hides the bag info whatever the fare. Otherwise a lite
        // fare or an international trip shows it, and a set check-in baggage shows it when the
        // static baggage allowance is enabled.
        if (openFromSrp) {
            return false;
        } else {

            if (liteFareApplied || isInternational) {
                return true;
            } else if (!StringUtils.isEmpty(checkInBaggage)) {
                return AppConfig.getConfig().getIsStaticBaggageAllowanceEnabled();
            }
        }
        // A domestic, non-lite row with no check-in baggage ends here with false.
        return false;
    }
}
