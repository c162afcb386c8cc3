/*
 * Holds the seat-selection state for one booking flow: it turns seat-map responses into
 * per-segment row lists, passenger seat records and fee tables, and later turns those records back
 * into add and remove seat request items. A parse method (add, modify or check-in) first fills the
 * per-segment prime and combo flags, then calls populateSegmentAndDecks for each segment the
 * response covers. That call stores the fee table, builds the PassengerSeatInfo records and walks
 * decks and compartments into SeatRow lists, marking seats a passenger already holds. Because unit
 * prices are looked up from the stored fee table and the last SegmentInfo, those must be in place
 * before compartments are parsed. updateSeatRequest copies current seats into previous ones, which
 * the request builders then compare against; the old booking, colour groups and titles are read
 * through the BookingRequestManager singleton.
 */
package in.solsavia.android.data.local.seatSelection.model.seat;

import utils.BookingConstants;
import util.CheckInUtils;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.util.Log;
import android.util.SparseArray;

import logging.Logger;

import seatmodel.PassengerSeatInfo;
import seatmodel.SeatRow;
import seatmodel.SegmentInfo;

import in.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel;
import in.solsavia.android.data.local.boarding.model.checkIn.CheckInSegmentWithPassengerModel;
import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerSeat;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationIdentifier;
import in.solsavia.android.data.local.resources.model.colorMapping.response.ResourceSettingCategory;
import in.solsavia.android.data.local.resources.model.colorMapping.response.UnitGroup;
import in.solsavia.android.data.local.seatSelection.model.seat.response.BySegmentSeatResponse;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatCompartment;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatCompartmentInfo;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionDecks;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionFee;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionFeeKeyValue;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionGroupKeyValue;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionInfo;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionMap;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionProperty;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionServiceCharge;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionsResponse;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.remote.booking.model.seats.request.Request;
import in.solsavia.android.data.remote.booking.model.seats.request.RequestItem;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Parse calls add to the maps and the segment list without clearing them. A second parse on the
 * same instance therefore appends more SegmentInfo entries, while map entries with an existing
 * segment key are replaced.
 */
public class SeatTempData {


    static final String XL = "XL";
    /**
     * A unit property whose code equals INFANT_CODE and whose value equals INFANT_VALUE keeps that
     * unit's colour when seats are recoloured for a passenger with an infant.
     */
    static final String INFANT_CODE = "INFANT";
    static final String INFANT_VALUE = "True";
    public static final String TAG = "SeatTempData";
    /**
     * Resolved once when the class loads. getFare gives this title to the first zero-priced group,
     * and getFareOfSeat moves the entry with this title to the front of the legend.
     */
    static final String STANDARD = StringResources.getString("standardSeat");

    
    /**
     * Set once a zero-amount group has been titled STANDARD, so later zero-amount groups keep
     * their own titles; getFare resets it at the start of each call.
     */
    private boolean isStandardAlreadyAdded;
    private boolean infantTravelling;
    /**
     * Sticky across segments: parseCompartmentInfo writes it only while it is still false, so once
     * any compartment of an atr or at7 equipment is parsed it stays true.
     */
    private boolean isAnyFlightAtr7;
    /**
     * Unit-group id to colour string. It is filled from BookingRequestManager's group list the
     * first time it is found empty, either while parsing compartments or while recolouring for
     * infants. Nothing here clears it, so it keeps the first group list it reads.
     */
    private SparseArray<String> colorMapping;
    /**
     * Receives the preselected seat designators pushed by parseAddSeatResponse; when it is null
     * nothing is pushed.
     */
    private SelectSeat selectSeat;
    

    /*If Prime Bundle is Taken on segment level*/
    private Map<String, Boolean> segmentWithPrimeService;

    /**
     * Segment key to whether a combo bundle applies. It is filled alongside the prime map and read
     * back by key when each segment is populated.
     */
    private Map<String, Boolean> segmentWithComboService;

    //seat rows with key as segment
    private Map<String, List<SeatRow>> seatsInfoWithSegment;

    //seat paxList with key as segment
    private Map<String, List<PassengerSeatInfo>> passengerInfoWithSegment;

    /**
     * Fee table per segment key, stored by populateSegmentAndDecks; getAmount and getFare both
     * read from it.
     */
    private Map<String, RealmList<SeatSelectionFeeKeyValue>> fares;

    /**
     * One SegmentInfo is appended per populated segment, in parse order. parseCompartmentInfo
     * always updates the last entry, which is the segment currently being parsed.
     */
    private List<SegmentInfo> segmentInfo;

    /**
     * This constructor is for initializing data
     */
    public SeatTempData(SelectSeat listener) {
        // Linked maps keep segments in first-insertion order, which updateSeatForInfant relies on
        // when it picks a segment by position.
        segmentWithPrimeService = new LinkedHashMap<>();
        segmentWithComboService = new LinkedHashMap<>();
        passengerInfoWithSegment = new LinkedHashMap<>();
        seatsInfoWithSegment = new LinkedHashMap<>();
        fares = new HashMap<>();
        segmentInfo = new ArrayList<>();
        colorMapping = new SparseArray<>();
        // The listener may be null; parseAddSeatResponse checks for that before each push.
        selectSeat = listener;
    }

    /////////////////////////////FOR Modify Seat/////////////////////////////////////////////////////////
    private HashMap<String, HashMap<String, String>> getSeatDetailFromOldBooking(List<Passenger> passengerList) {
        // Builds a map of segment key to (passenger key to seat designator) for every segment of
        // the old booking held by BookingRequestManager, keeping only passengers present in the
        // given list. It returns an empty map when there is no old booking or it has no journeys.
        // A segment whose passengers don't match still gets an empty inner map, so the outer map
        // is non-empty whenever the old booking has any segment.
        HashMap<String, HashMap<String, String>> preSelectMap = new LinkedHashMap<>();
        if (BookingRequestManager.getInstance().getOldBookingChangeFlight() != null && !CollectionUtils
                .isEmpty(BookingRequestManager.getInstance().getOldBookingChangeFlight().getJourneys())) {
            RealmList<Journey_> journeyList = BookingRequestManager.getInstance().getOldBookingChangeFlight().getJourneys();

            for (Journey_ journey : journeyList) {
                for (Segment segmentItem : journey.getSegments()) {
                    HashMap<String, String> passMap = new HashMap<>();
                    for (PassengerSegmentBookingDetails ps : segmentItem.getPassengerSegment()) {
                        for (Passenger passenger : passengerList) {
                            if (StringUtils.isEqual(passenger.getKey(), ps.getValue().getPassengerKey())) {
                                // getSeatNumber yields an empty string when the passenger has no
                                // seat in that segment, so empty designators are stored too.
                                String desi = getSeatNumber(segmentItem, ps.getValue().getPassengerKey());
                                passMap.put(passenger.getKey(), desi);
                            }
                        }
                    }
                    preSelectMap.put(segmentItem.getSegmentKey(), passMap);
                }
            }
        }
        return preSelectMap;
    }

    /**
     * Re-evaluates infant eligibility of one segment's seats for one passenger. The segment is
     * picked by position segCount in the prime map's key order, e.g. segCount 1 picks the second
     * key put there. When previousPassenger is null, the record is looked up by the key of
     * passengers[passengerCount]. Any exception, such as an out-of-range index, is logged and the
     * update is skipped.
     */
    public void updateSeatForInfant(List<Passenger> passengers, int segCount, int passengerCount, PassengerSeatInfo previousPassenger) {
        try {
            PassengerSeatInfo currentPassenger = null;
            List<String> keyList = new ArrayList<>(getSegmentWithPrimeService().keySet());
            List<SeatRow> currentSeatList = seatsInfoWithSegment.get(keyList.get(segCount));
            List<PassengerSeatInfo> currentPassengerList = passengerInfoWithSegment.get(keyList.get(segCount));
            if (previousPassenger == null) {
                currentPassenger = getCurrentSelectedPassenger(passengers.get(passengerCount).getKey(), currentPassengerList);
            } else {
                currentPassenger = previousPassenger;
            }
            mapSeatForPassengerWithInfant(currentPassengerList, currentPassenger, currentSeatList);
        } catch (Exception ex) {
            Logger.log(TAG, "Error updateSeatForInfant: " + ex.getMessage());
        }
    }

    public boolean getInfantTravelling() {
        return infantTravelling;
    }

    public void setInfantTravelling(boolean infantTravelling) {
        this.infantTravelling = infantTravelling;
    }

    /**
     * Sets the infant-allowed flag on the units of one row that fall in one column block. Each
     * designator splits into a row label (all but the last character) and a column letter (the
     * last character), and the label is compared with olDesigator. When gridA is true, columns A-C
     * are set; otherwise gridH false selects D-G and gridH true selects H, J and K. Example:
     * olDesigator 12 with gridA true sets 12A, 12B and 12C but leaves 12D alone.
     */
    public void setSeatInfant(List<SeatSelectionUnit> units, String olDesigator, boolean gridA, boolean gridH, boolean isAllow) {
        for (SeatSelectionUnit unit : units) {
            String seat = unit.getDesignator().substring(0, unit.getDesignator().length() - 1);
            if (StringUtils.isEqual(seat, olDesigator) && gridA) {
                String row = unit.getDesignator().substring(unit.getDesignator().length() - 1, unit.getDesignator().length());
                if (StringUtils.isEqual(row, "A") || StringUtils.isEqual(row, "B") || StringUtils.isEqual(row, "C")) {
                    unit.setAllowedToInfant(isAllow);
                }
            } else if (StringUtils.isEqual(seat, olDesigator) && !gridH) {
                String row = unit.getDesignator().substring(unit.getDesignator().length() - 1, unit.getDesignator().length());
                if (StringUtils.isEqual(row, "D") || StringUtils.isEqual(row, "E") || StringUtils.isEqual(row, "F") || StringUtils.isEqual(row, "G")) {
                    unit.setAllowedToInfant(isAllow);
                }
            } else if (StringUtils.isEqual(seat, olDesigator) && gridH) {
                String row = unit.getDesignator().substring(unit.getDesignator().length() - 1, unit.getDesignator().length());
                if (StringUtils.isEqual(row, "H") || StringUtils.isEqual(row, "J") || StringUtils.isEqual(row, "K")) {
                    unit.setAllowedToInfant(isAllow);
                }
            }
        }
    }

    /**
     * Modify flow. The seatInfo map decides which segments are parsed, and its flags are copied
     * into the prime and combo maps first, so the combo lookup below finds an entry for every key.
     * A segment is skipped when the response has no entry for its key or booking.isSegmentComplete
     * returns true. isFlow is passed on so seats can be copied over from the old booking.
     */
    public void parseModifyResponse(SeatSelectionsResponse response, Map<String, SeatInformation> seatInfo, Booking booking, boolean isFlow) {
        if (!seatInfo.isEmpty()) {
            setSegmentAndPrimeSelection(seatInfo);  // set prime service taken or not
            for (Map.Entry<String, SeatInformation> seatInformationEntry : seatInfo.entrySet()) {
                if (seatValueComingFromApi(response, seatInformationEntry.getKey())) {
                    List<SeatSelectionInfo> segmentInfoList = getSegmentDetails(response.getData(), seatInformationEntry.getKey());

                    if (!CollectionUtils.isEmpty(segmentInfoList) && !booking.isSegmentComplete(seatInformationEntry.getKey())) {
                        for (SeatSelectionInfo seatSelectionInfo : segmentInfoList) {
                            if (isValidDetails(seatSelectionInfo)) {
                                populateSegmentAndDecks(seatSelectionInfo
                                        , seatInformationEntry.getValue().getPassengers()
                                        , seatInformationEntry.getKey()
                                        , seatInformationEntry.getValue().isPrimeTaken()
                                        , getSegmentWithComboService().get(seatInformationEntry.getKey())
                                        , getFlightNumber(booking, seatInformationEntry.getKey())
                                        , booking
                                        , isFlow);
                                // Stops after the first usable entry so a segment is never
                                // populated twice, which would append a second SegmentInfo and
                                // replace its rows.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Check-in flow, shaped like the modify flow, except that segments and their flags come from
     * the check-in model and each segment's passengers come from getPassengerForSegment. Nothing
     * happens when the model is null or has no segments.
     */
    public void parseCheckInResponse(SeatSelectionsResponse response, CheckInPassengerModel checkInPassengerModel, Booking booking) {
        if (checkInPassengerModel != null && !CollectionUtils.isEmpty(checkInPassengerModel.getSegmentInfo())) {
            setSegmentAndPrimeSelection(checkInPassengerModel.getSegmentInfo());
            for (CheckInSegmentWithPassengerModel segmentWithPassenger : checkInPassengerModel.getSegmentInfo()) {

                if (seatValueComingFromApi(response, segmentWithPassenger.getSegmentKey())) {
                    List<SeatSelectionInfo> segmentInfoList = getSegmentDetails(response.getData(), segmentWithPassenger.getSegmentKey());
                    if (!CollectionUtils.isEmpty(segmentInfoList) && !booking.isSegmentComplete(segmentWithPassenger.getSegmentKey())) {
                        getCheckInDetailsForSeat(segmentWithPassenger.getSegmentKey(), checkInPassengerModel, segmentInfoList, segmentWithPassenger.isTaken6Prime(), segmentWithPassenger.isTaken6Combo(), booking);
                    }
                }
            }
        }
    }

    /**
     * True when any non-null response entry carries the segment key. response and its data list
     * are iterated directly, so both must be non-null.
     */
    private boolean seatValueComingFromApi(SeatSelectionsResponse response, String segmentKey) {
        for (BySegmentSeatResponse responseSegData : response.getData()) {
            if (responseSegData != null && StringUtils.isEqual(responseSegData.getSegmentKey(), segmentKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Add-seat flow. Prime and combo flags come from the booking, so only segments of journeys not
     * carried over from the old booking are registered, in journey order. After parsing, any
     * preselected seats found in the old booking are pushed to the SelectSeat callback.
     */
    public void parseAddSeatResponse(SeatSelectionsResponse response, List<Passenger> passengerList, Booking booking) {
        setSegmentAndPrimeSelection(booking);  // set prime service taken or not

        HashMap<String, HashMap<String, String>> preSelecteSeatMap = getSeatDetailFromOldBooking(passengerList);

        boolean isPreselectedData = false;

        if (!preSelecteSeatMap.isEmpty()) {
            isPreselectedData = true;
        }

        // Iterates the prime map, so segments registered by an earlier parse on this instance are
        // visited again as well.
        for (Map.Entry<String, Boolean> segment : getSegmentWithPrimeService().entrySet()) {
            if (seatValueComingFromApi(response, segment.getKey())) {
                List<SeatSelectionInfo> segmentInfoList = getSegmentDetails(response.getData(), segment.getKey());
                // When no response entry has this key, getSegmentDetails returns a new empty list
                // rather than null, so the loop simply does nothing.
                for (SeatSelectionInfo seatSelectionInfo : segmentInfoList) {
                    if (seatSelectionInfo != null && seatSelectionInfo.getSeatSelectionMap() != null && !CollectionUtils.isEmpty(seatSelectionInfo.getSeatSelectionMap().getDecks())) {
                        populateSegmentAndDecks(seatSelectionInfo, passengerList, segment.getKey(), segment.getValue(), getSegmentWithComboService().get(segment.getKey()), getFlightNumber(booking, segment.getKey()), booking, false);
                        break;
                    }
                }
            }
        }
        // The preselected-seat push runs once per parsed segment, and each pass reads only the
        // first segment of the old-booking map. For each passenger key in it, the stored
        // designator is pushed, or an empty string when that passenger had no seat. Example: two
        // parsed segments and a first old segment with P1 at 12A and P2 without a seat push 12A
        // and empty twice over, in the inner map's iteration order.
        for (String segmentKey : seatsInfoWithSegment.keySet()) {
            Log.v("seatSelectionAdapterVM", "MS " + JsonUtils.toJson(seatsInfoWithSegment.get(segmentKey)));

            if (isPreselectedData) {
                // Each entrySet().iterator().next() call starts a fresh iterator, so every one of
                // them yields the map's first entry.
                if (preSelecteSeatMap.entrySet().iterator().next() != null) {
                    for (String segKey : preSelecteSeatMap.entrySet().iterator().next().getValue().keySet()) {
                        String desi = preSelecteSeatMap.entrySet().iterator().next().getValue().get(segKey);
                        if (!StringUtils.isEmpty(desi)) {
                            if (selectSeat != null) {
                                selectSeat.selectPassengerSeat(desi);
                            }
                        } else {
                            if (selectSeat != null) {
                                selectSeat.selectPassengerSeat("");
                            }
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * A usable seat map needs a non-null info, a non-null map and at least one deck.
     */
    private boolean isValidDetails(SeatSelectionInfo seatInfoFromSegment) {
        return seatInfoFromSegment != null && seatInfoFromSegment.getSeatSelectionMap() != null && !CollectionUtils.isEmpty(seatInfoFromSegment.getSeatSelectionMap().getDecks());
    }

    /**
     * Populates the segment from the first usable entry only. The caller has already checked that
     * the list is non-empty and that the segment is not complete.
     */
    private void getCheckInDetailsForSeat(String segmentKey, CheckInPassengerModel checkInPassengerModel, List<SeatSelectionInfo> segmentInfoList, boolean isPrimeTaken, boolean isComboTaken, Booking booking) {
        for (SeatSelectionInfo seatSelectionInfo : segmentInfoList) {
            if (isValidDetails(seatSelectionInfo)) {
                populateSegmentAndDecks(seatSelectionInfo, checkInPassengerModel.getPassengerForSegment(segmentKey), segmentKey, isPrimeTaken, isComboTaken, getFlightNumber(booking, segmentKey), booking, false);
                break;
            }
        }
    }

    /**
     * Returns the data list of the first response entry whose key matches, or a new empty list
     * when the response list is empty or nothing matches.
     */
    private List<SeatSelectionInfo> getSegmentDetails(RealmList<BySegmentSeatResponse> seatInfoFromSegment, String segmentKey) {
        if (!CollectionUtils.isEmpty(seatInfoFromSegment)) {
            for (BySegmentSeatResponse segmentSeatResponse : seatInfoFromSegment) {
                if (segmentSeatResponse != null && StringUtils.isEqual(segmentSeatResponse.getSegmentKey(), segmentKey)) {
                    return segmentSeatResponse.getData();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * True when, in every parsed segment, exactly totalSeats passengers have a non-null previous
     * or original seat. An empty string still counts here, unlike in isSeatTakenByAllPassenger.
     * Example: totalSeats 2 and a segment with one passenger at previous 12A, one at original 14C
     * and one with neither counts 2 and passes; a count of 1 or 3 fails. With no segments it
     * returns true.
     */
    public boolean isSeatAssignedInAllSegment(int totalSeats) {
        for (Map.Entry<String, List<PassengerSeatInfo>> seatInfoEntry : getPassengerInfoWithSegment().entrySet()) {
            int availableSeat = 0;
            for (PassengerSeatInfo seat : seatInfoEntry.getValue()) {
                if (seat.getPreviousSeat() != null || seat.getOriginalSeat() != null) {
                    availableSeat++;
                }
            }
            if (availableSeat != totalSeats) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as any passenger has a non-null current seat that differs from the original. A
     * passenger with no original seat counts as modified once any current seat is set.
     */
    public boolean isSeatModified() {
        for (Map.Entry<String, List<PassengerSeatInfo>> seatInfoEntry : getPassengerInfoWithSegment().entrySet()) {
            for (PassengerSeatInfo seat : seatInfoEntry.getValue()) {
                if (seat.getCurrentSeat() != null && !StringUtils.isEqual(seat.getCurrentSeat(), seat.getOriginalSeat())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips the given segment and reports whether any other parsed segment has a passenger with a
     * non-empty original seat.
     */
    public boolean isAnySeatTakenInOtherSegment(String segmentKey) {
        for (Map.Entry<String, List<PassengerSeatInfo>> seatInfoEntry : getPassengerInfoWithSegment().entrySet()) {
            if (StringUtils.isEqual(segmentKey, seatInfoEntry.getKey())) {
                continue;
            }
            for (PassengerSeatInfo seat : seatInfoEntry.getValue()) {
                if (!StringUtils.isEmpty(seat.getOriginalSeat())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the passenger's entry in the segment and returns the designator of its first seat. It
     * returns an empty string when the passenger is absent or has no seats. If the passenger
     * appears twice, a later entry with seats is used when the earlier one has none.
     */
    public String getSeatNumber(Segment segment, String passengerKey) {
        for (PassengerSegmentBookingDetails passengerSeatData : segment.getPassengerSegment()) {
            if (StringUtils.isEqual(passengerSeatData.getValue().getPassengerKey(), passengerKey)) {
                RealmList<PassengerSeat> seatList = passengerSeatData.getValue().getSeats();
                Iterator iterator = seatList.iterator();
                if (iterator.hasNext()) {
                    PassengerSeat pSeat = (PassengerSeat) iterator.next();
                    return pSeat.getUnitDesignator();
                }
            }
        }
        return "";
    }

    /**
     * Like isSeatAssignedInAllSegment, but a passenger counts when any of original, previous or
     * current seat is non-empty. Empty strings therefore don't count, while a fresh current
     * selection does.
     */
    public boolean isSeatTakenByAllPassenger(int size) {
        for (Map.Entry<String, List<PassengerSeatInfo>> segmentEntry : getPassengerInfoWithSegment().entrySet()) {
            int availableSeat = 0;
            for (PassengerSeatInfo passengerSeatInfo : segmentEntry.getValue()) {
                if (!StringUtils.isEmpty(passengerSeatInfo.getOriginalSeat()) || !StringUtils.isEmpty(passengerSeatInfo.getPreviousSeat()) || !StringUtils.isEmpty(passengerSeatInfo.getCurrentSeat())) {
                    availableSeat++;
                }
            }
            if (availableSeat != size) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if any passenger in any segment has a non-null current seat, even an empty one.
     */
    public boolean isAnySeatSelected() {
        for (Map.Entry<String, List<PassengerSeatInfo>> segmentEntry : getPassengerInfoWithSegment().entrySet()) {
            for (PassengerSeatInfo seatInfo : segmentEntry.getValue()) {
                if (seatInfo.getCurrentSeat() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For Seat Selection
     *
     * @return request items for the added seats
     */
    public List<RequestItem> getAddSeatParam() {
        // Builds one assign item per changed seat. A passenger is skipped when there is no current
        // seat or when it equals the previous seat, meaning an earlier updateSeatRequest already
        // recorded it. Otherwise an item is sent if the passenger was previously selected, or if
        // the current seat differs from the original. Example: original 12A, previous null and
        // current 14C on a passenger not previously selected give one item for 14C. The Request
        // flag is true only when neither prime nor combo is taken in that segment.
        List<RequestItem> requestPaxList = new ArrayList<>();
        for (Map.Entry<String, List<PassengerSeatInfo>> segmentEntry : getPassengerInfoWithSegment().entrySet()) {
            for (PassengerSeatInfo seatInfo : segmentEntry.getValue()) {
                if (seatInfo == null || seatInfo.getCurrentSeat() == null) {
                    continue;
                }
                if (StringUtils.isEqual(seatInfo.getCurrentSeat(), seatInfo.getPreviousSeat())) {
                    continue;
                }
                if (seatInfo.isPreviouslySelected() || (!seatInfo.isPreviouslySelected() && !StringUtils.isEqual(seatInfo.getCurrentSeat(), seatInfo.getOriginalSeat()))) {
                    if (seatInfo.getCurrentSeat() != null) {
                        requestPaxList.add(new RequestItem(seatInfo.getCurrentSeat(), new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey())), seatInfo.getPassengerKey()));

                        // check Extra Seat for this passenger
                        if (seatInfo.getPassenger().isExtraSeatAttached()) {
                            // An attached extra seat adds a second item under the extra-seat
                            // passenger's key. The extra-seat check comes first, so when both
                            // flags are set no triple items are built.
                            requestPaxList.add(new RequestItem(seatInfo.getCurrentExtraSeat(), new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey())), seatInfo.getPassenger().getExtraSeatPassenger().getKey()));
                        } else if (seatInfo.getPassenger().isTripleSeatAttached()) { // check Triple Seat for this passenger
                            // Triple unit x is paired with triple-seat passenger x, so the
                            // passenger list must be at least as long as the unit list. These
                            // items carry the unit key rather than a designator.
                            for (int x = 0; x < seatInfo.getTripleSeatUnits().size(); x++) {
                                requestPaxList.add(new RequestItem(seatInfo.getTripleSeatUnits().get(x).getUnitKey(), new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey())), seatInfo.getPassenger().getTripleSeatPassenger().get(x).getKey()));
                            }
                        }

                    }
                }
            }
        }
        return requestPaxList;
    }

    public List<RequestItem> getRemoveSeatParamOnBackPress() {
        // Releases every seat recorded as previous by updateSeatRequest, whether or not it changed
        // since then; passengers with a null previous seat are skipped. Extra and triple seats
        // follow the same pairing as getAddSeatParam, and the triple items are taken from the
        // current triple unit list.
        List<RequestItem> requestPaxList = new ArrayList<>();
        for (Map.Entry<String, List<PassengerSeatInfo>> segmentEntry : getPassengerInfoWithSegment().entrySet()) {
            for (PassengerSeatInfo seatInfo : segmentEntry.getValue()) {
                if (seatInfo == null || seatInfo.getPreviousSeat() == null) {
                    continue;
                }

                requestPaxList.add(new RequestItem(seatInfo.getPreviousSeat(), new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey())), seatInfo.getPassengerKey()));

                // check Extra Seat for this passenger
                if (seatInfo.getPassenger().isExtraSeatAttached()) {
                    requestPaxList.add(new RequestItem(seatInfo.getPreviousExtraSeat(), new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey())), seatInfo.getPassenger().getExtraSeatPassenger().getKey()));
                } else if (seatInfo.getPassenger().isTripleSeatAttached()) { // check Triple Seat for this passenger
                    for (int x = 0; x < seatInfo.getTripleSeatUnits().size(); x++) {
                        requestPaxList.add(new RequestItem(seatInfo.getTripleSeatUnits().get(x).getUnitKey(), new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey())), seatInfo.getPassenger().getTripleSeatPassenger().get(x).getKey()));
                    }
                }

            }
        }
        return requestPaxList;
    }

    /////////////////////////////////////////////////////////////////////////////
    //For Add Seat
    /////////////////////////////////////////////////////////////////////////////

    public void setSegmentAndPrimeSelection(Booking booking) {
        // Registers every non-null segment of the booking's new journeys with its combo and prime
        // flags from SsrFilter, keyed by segment key. A journey found among the old booking's
        // journeys (list contains, so the journey's equals decides) is skipped, as is one without
        // segments. Nothing happens for a null booking or one without journeys.
        if (booking != null && !CollectionUtils.isEmpty(booking.getJourneys())) {
            Booking oldBookingChangeFlight = BookingRequestManager.getInstance().getOldBookingChangeFlight();
            for (Journey_ journey : booking.getJourneys()) {
                // Journeys kept from the old booking and journeys without segments are skipped
                if (oldBookingChangeFlight != null && oldBookingChangeFlight.getJourneys().contains(journey)
                        || CollectionUtils.isEmpty(journey.getSegments())) {
                    continue;
                }
                for (Segment segment : journey.getSegments()) {
                    if (segment == null) {
                        continue;
                    }
                    getSegmentWithComboService().put(segment.getSegmentKey(), SsrFilter.isComboBundleTakenInJourney(booking, segment.getFlightReference()));
                    getSegmentWithPrimeService().put(segment.getSegmentKey(), SsrFilter.isPrimeBundleTakenInJourney(booking, segment.getFlightReference()));
                }
            }
        }
    }

    /**
     * Check-in variant: flags come straight from each check-in segment model.
     */
    private void setSegmentAndPrimeSelection(List<CheckInSegmentWithPassengerModel> segmentInfo) {
        for (CheckInSegmentWithPassengerModel segData : segmentInfo) {
            getSegmentWithComboService().put(segData.getSegmentKey(), segData.isTaken6Combo());
            getSegmentWithPrimeService().put(segData.getSegmentKey(), segData.isTaken6Prime());
        }
    }

    /**
     * Modify variant: flags come from the SeatInformation stored under each segment key.
     */
    private void setSegmentAndPrimeSelection(Map<String, SeatInformation> seatInfo) {
        for (Map.Entry<String, SeatInformation> ticketInformation : seatInfo.entrySet()) {
            getSegmentWithComboService().put(ticketInformation.getKey(), ticketInformation.getValue().isComboTaken());
            getSegmentWithPrimeService().put(ticketInformation.getKey(), ticketInformation.getValue().isPrimeTaken());
        }
    }

    /**
     * Joins carrier code and identifier of the first matching segment with one space, e.g. carrier
     * XX and identifier 123 give "XX 123". It returns an empty string when no segment matches or
     * the segment has no identifier, and populateSegmentAndDecks then falls back to the map's UI
     * flight code.
     */
    public String getFlightNumber(Booking booking, String segmentKey) {
        List<Segment> segmentList = SsrFilter.getSegmentFromBooking(booking, segmentKey);
        if (!CollectionUtils.isEmpty(segmentList)) {
            TransportationIdentifier tIdentifier = segmentList.get(0).getIdentifier();
            if (tIdentifier == null) {
                return "";
            } else {
                return tIdentifier.getCarrierCode() + " " + tIdentifier.getIdentifier();
            }

        }
        return "";
    }

    private void populateSegmentAndDecks(SeatSelectionInfo infoFromSegment, List<Passenger> passengerList, String segmentKey, boolean primeBundle, boolean comboBundle, String flightNumber, Booking booking, boolean isFlow) {
        // Registers one segment: it appends the SegmentInfo, resets the row list, stores the fee
        // table, builds the passenger seat records and parses every compartment of every deck into
        // rows. This order matters because parseCompartmentInfo reads the last SegmentInfo and
        // prices units through the stored fee table.
        SegmentInfo segmentData = new SegmentInfo();
        segmentData.setPrimeTaken(primeBundle);
        segmentData.setOrigin(infoFromSegment.getSeatSelectionMap().getDepartureStation());
        segmentData.setDestination(infoFromSegment.getSeatSelectionMap().getArrivalStation());
        segmentData.setSegmentKey(segmentKey);
        segmentData.setComboTaken(comboBundle);
        segmentData.setFlightNumber(StringUtils.isEmpty(flightNumber) ? infoFromSegment.getSeatSelectionMap().getUiFlightCode() : flightNumber);

        getSegmentInfo().add(segmentData);
        // Starts the segment with an empty row list, replacing any rows from an earlier parse of
        // the same key.
        getSeatsInfoWithSegment().put(segmentKey, new ArrayList<SeatRow>());
        getFares().put(segmentKey, infoFromSegment.getFees());
        // In the flow case with an old booking, the passenger list is narrowed to passengers who
        // get seats copied from a same-route journey of the old booking. Segment keys are compared
        // ignoring case, and each matching segment filters the list left by the previous match.
        if (isFlow) {
            Booking oldBooking = BookingRequestManager.getInstance().getOldBookingChangeFlight();
            if (oldBooking != null) {
                for (Journey_ journey_ : booking.getJourneys()) {
                    for (Segment segment : journey_.getSegments()) {
                        if (segment.getSegmentKey().equalsIgnoreCase(segmentKey)) {
                            List<Passenger> paxListWithTakenSeat = filterPassengerWithSeatTaken(passengerList, segment.getPassengerSegment(), journey_, infoFromSegment, oldBooking);
                            passengerList = paxListWithTakenSeat;
                        }
                    }
                }
            }
        }
        // Records are built from the possibly narrowed list, so passengers dropped by the filter
        // get no seat record in this segment.
        List<PassengerSeatInfo> paxSelectedSeatList = getPassengerList(passengerList);
        getPassengerInfoWithSegment().put(segmentKey, paxSelectedSeatList);
        for (SeatSelectionDecks deck : infoFromSegment.getSeatSelectionMap().getDecks()) {
            if (deck != null && deck.getSeatSelectionDecksInfo() != null && !CollectionUtils.isEmpty(deck.getSeatSelectionDecksInfo().getSeatCompartments())) {
                // Equipment type 77W marks the wide-body case, in which a SeatRow(1) is appended
                // after each compartment, including one skipped for missing data.
                boolean isBoeing = "77W".equalsIgnoreCase(infoFromSegment.getSeatSelectionMap().getEquipmentType());
                for (SeatCompartment compartment : deck.getSeatSelectionDecksInfo().getSeatCompartments()) {
                    if (compartment != null && compartment.getValue() != null) {
                        parseCompartmentInfo(compartment.getKey(), compartment.getValue(), infoFromSegment, paxSelectedSeatList, segmentKey);
                    }
                    if (isBoeing) {
                        seatsInfoWithSegment.get(segmentKey).add(new SeatRow(1));
                    }
                } // Compartment loop
            }
        }   // Deck loop
    }

    /**
     * Reads the flag from the first SegmentInfo with this key rather than from the combo map, so
     * it is false for a segment not yet populated.
     */
    public boolean isComboTakenInSegment(String key) {
        for (SegmentInfo segment : getSegmentInfo()) {
            if (StringUtils.isEqual(key, segment.getSegmentKey())) {
                return segment.isComboTaken();
            }
        }
        return false;
    }

    /**
     * Same lookup as isComboTakenInSegment, for the prime flag.
     */
    public boolean isPrimeTakenInSegment(String key) {
        for (SegmentInfo segment : getSegmentInfo()) {
            if (StringUtils.isEqual(key, segment.getSegmentKey())) {
                return segment.isPrimeTaken();
            }
        }
        return false;
    }
    ////////////////////////////////////////////////////////////////////////////////////////

    public Map<String, Boolean> getSegmentWithPrimeService() {
        // These getters return the live fields, so a caller that changes the returned map or list
        // changes this object's state.
        return segmentWithPrimeService;
    }

    public Map<String, List<SeatRow>> getSeatsInfoWithSegment() {
        return seatsInfoWithSegment;
    }

    public Map<String, List<PassengerSeatInfo>> getPassengerInfoWithSegment() {
        return passengerInfoWithSegment;
    }

    public Map<String, Boolean> getSegmentWithComboService() {
        return segmentWithComboService;
    }

    public List<SegmentInfo> getSegmentInfo() {
        return segmentInfo;
    }

    public boolean isAnyFlightAtr7() {
        return isAnyFlightAtr7;
    }

    public Map<String, RealmList<SeatSelectionFeeKeyValue>> getFares() {
        return fares;
    }

    /**
     * Fills the given array with unit-group id to colour from BookingRequestManager's group list,
     * converting group names to int keys with CollectionUtils.toInt. Nothing is added when the
     * group list is null, and a repeated id keeps the last colour put.
     */
    private void getSeatColor(SparseArray<String> colorData) {
        ResourceSettingCategory allGroups = BookingRequestManager.getInstance().getAllGroups();
        if (allGroups != null) {
            for (UnitGroup groupData : allGroups.getUnitGroup()) {
                if (groupData != null) {
                    colorData.put(CollectionUtils.toInt(groupData.getName()), groupData.getColor());
                }
            }
        }
    }

    /**
     * Turns one compartment's units into SeatRows appended to the segment's row list. It appends a
     * leading row for the compartment, then walks the units in order, starting a new row whenever
     * the row label changes. Finally it adds header rows when there are more than two rows and the
     * first row's layout type is not 2.
     */
    private void parseCompartmentInfo(String compartmentName, SeatCompartmentInfo compartmentInfo, SeatSelectionInfo infoFromSegment, List<PassengerSeatInfo> paxList, String segmentKey) {
        // Fallback row numbering shared across this compartment's units, used only when a row
        // label isn't an integer. It starts at 0, so the first such row gets 1.
        AtomicInteger rowNumber = new AtomicInteger(0);
        SeatSelectionMap seatSelectionMap = infoFromSegment.getSeatSelectionMap();
        int availableSeat = 0;
        // The seed label "0" means the first unit starts a new row unless its own row label is
        // also "0".
        String rowLabel = "0";
        if (colorMapping.size() == 0) {
            getSeatColor(colorMapping);
        }
        // Equipment type atr or at7, in any case, sets the ATR flag for this compartment.
        boolean is_atr7 = ("atr".equalsIgnoreCase(seatSelectionMap.getEquipmentType()) || "at7".equalsIgnoreCase(seatSelectionMap.getEquipmentType()));
        boolean is_boeing = "77W".equalsIgnoreCase(seatSelectionMap.getEquipmentType());

        if (!isAnyFlightAtr7()) {
            setAnyFlightAtr7(is_atr7);
        }
        // The last SegmentInfo is the segment being parsed because populateSegmentAndDecks appends
        // it before parsing; the null check covers a missing entry.
        SegmentInfo infoSegment = CollectionUtils.getOrNull(getSegmentInfo(), getSegmentInfo().size() - 1);
        if (infoSegment != null) {
            infoSegment.setAtr7(is_atr7);
            infoSegment.set77W(is_boeing);
        }
        SeatRow row = new SeatRow();

        // Leading row layout: wide body uses 12 for compartment C and 10 otherwise, while other
        // aircraft use 4 for ATR and 5 otherwise.
        if (is_boeing) {
            row.setLayoutType(StringUtils.isEqual(compartmentName, "C") ? 12 : 10);
        } else {
            row.setLayoutType(is_atr7 ? 4 : 5);
        }

        row.setFlightCode(seatSelectionMap.getUiFlightCode());
        row.setAvailableUnits(seatSelectionMap.getAvailableUnits());

        List<SeatRow> seatRowList = getSeatsInfoWithSegment().get(segmentKey);

        if (seatRowList != null) {
            seatRowList.add(row);
        }

        // model starts as the leading row. A unit lands in it only when its row label equals the
        // seed "0"; otherwise a new row is created.
        SeatRow model = row;
        for (SeatSelectionUnit unit : compartmentInfo.getUnits()) {
            model = filterOutSeatAndAssigningColor(seatRowList, model, unit, rowNumber, paxList, segmentKey, rowLabel);
            // The label is updated after the call, so each unit is compared with the previous
            // unit's row label.
            rowLabel = unit.getDesignator().substring(0, unit.getDesignator().length() - 1);

            // Unit rows use 13 or 11 for wide body and 3 or 6 otherwise, overwriting the leading
            // row's type when a unit lands in it.
            if (is_boeing) {
                model.setLayoutType(StringUtils.isEqual(compartmentName, "C") ? 13 : 11);
            } else {
                model.setLayoutType(is_atr7 ? 3 : 6);
            }

            model.setHeader(is_atr7);
            model.setWideBody(is_boeing);
            // Parsed again for each unit although the value covers the whole segment. It stays 0
            // for a compartment without units, and a null or non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            availableSeat = Integer.parseInt(infoFromSegment.getSeatSelectionMap().getAvailableUnits());
        }

        // The row list also holds the rows of earlier compartments of this segment, so both the
        // size check and the header inserts apply to the whole list, not just this compartment.
        if (!CollectionUtils.isEmpty(seatRowList) && seatRowList.size() > 2 && seatRowList.get(0).getLayoutType() != 2) {
            setHeaderOnTheBasisOfSeatType(is_atr7, seatRowList, availableSeat, CheckInUtils.getHeaderTitle(infoFromSegment.getSeatSelectionMap().getEquipmentType(), is_boeing));
        }
    }

    private SeatRow initializeSeatModel(List<SeatRow> seatRowList, SeatSelectionUnit unit, AtomicInteger rowNumber) {
        // Creates and appends a row for the unit's row label. A label that parses as an integer
        // becomes the row number, e.g. 12A gives 12. Otherwise the shared counter supplies the
        // next number, so two non-numeric rows in one compartment get 1 and 2. Any unit property
        // with code EXITROW marks the whole row as an exit row.
        SeatRow model;
        model = new SeatRow();
        String rowLabel = unit.getDesignator().substring(0, unit.getDesignator().length() - 1);
        try {
            model.setRowNumber(Integer.parseInt(rowLabel));
        } catch (NumberFormatException ex) {
            model.setRowNumber(rowNumber.incrementAndGet());
        }
        model.setUnits(new ArrayList<>());
        if (!CollectionUtils.isEmpty(unit.getProperties())) {
            for (SeatSelectionProperty property : unit.getProperties()) {
                if (property != null) {
                    if (StringUtils.isEqual("EXITROW", property.getCode())) {
                        model.setExitRow(true);
                    }
                }
            }
        }
        if (seatRowList != null) {
            seatRowList.add(model);
        }
        return model;
    }

    private void setHeaderOnTheBasisOfSeatType(boolean isAtr7, List<SeatRow> seatRow, int availableUnits, String flightCode) {
        // ATR case: the first row becomes the header carrying the count and code, and the second
        // row gets layout 7. Otherwise two rows are inserted at the front, a SeatRow(2, true,
        // false) and then a SeatRow(1) carrying the count and code. flightCode receives the header
        // title from CheckInUtils. An index error is caught and logged.
        if (seatRow != null) {
            try {
                if (isAtr7) {
                    setSeatCountAndFlightCode(seatRow.get(0), availableUnits, flightCode);
                    seatRow.get(0).setHeader(true);
                    seatRow.get(1).setLayoutType(7);
                } else {
                    seatRow.add(0, new SeatRow(2, true, false));
                    SeatRow row = new SeatRow(1);
                    setSeatCountAndFlightCode(row, availableUnits, flightCode);
                    seatRow.add(1, row);
                }
            } catch (Exception exe) {
                Logger.log("SeatTempData:setHeaderOnTheBasisOfSeatType", "" + exe);
            }
        }
    }

    private void setSeatCountAndFlightCode(SeatRow header, int availableUnits, String flightCode) {
        header.setFlightCode(flightCode);
        header.setAvailableUnits(String.valueOf(availableUnits));
    }

    private SeatRow filterOutSeatAndAssigningColor(List<SeatRow> seatRowmodel, SeatRow model, SeatSelectionUnit unit, AtomicInteger rowNumber, List<PassengerSeatInfo> paxList, String segmentKey, String rowLabel) {
        // Adds the unit to the current row, or to a new row when its row label differs from the
        // previous unit's, colours it from the group map and computes its per-passenger prices. A
        // null unit, or one with an empty key or designator, is dropped and the current row is
        // returned unchanged.
        if (unit != null && !StringUtils.isEmpty(unit.getUnitKey()) && !StringUtils.isEmpty(unit.getDesignator())) {
            if (!StringUtils.isEqual(unit.getDesignator().substring(0, unit.getDesignator().length() - 1), rowLabel)) {
                model = initializeSeatModel(seatRowmodel, unit, rowNumber);
            }

            if (model != null) {
                // A unit whose group has a colour gets it as both display and original colour. Any
                // other unit gets only the fixed fallback as original colour, so its display
                // colour stays as received.
                String unitgroup = colorMapping.get(unit.getGroup());
                if (unitgroup != null) {
                    unit.setDisplayColor(unitgroup);
                    unit.setOriginalColor(unitgroup);
                } else {
                    unit.setOriginalColor("#d3d3d3");
                }

                if (model.getUnits() != null) {
                    model.getUnits().add(unit);
                }
            }
            // Runs after the unit is placed and also marks the unit as selected when a passenger
            // already holds it.
            unit.setValueBasedOnPassenger(getValueForPassenger(paxList, unit, segmentKey));
        }
        return model;
    }

    private Map<String, Double> getValueForPassenger(List<PassengerSeatInfo> paxList, SeatSelectionUnit unit, String segmentKey) {
        // Returns passenger key to this unit's price for that passenger. Only passengers with a
        // passenger object and a non-null seat designator get an entry. As a side effect, when the
        // unit matches a passenger's seat, extra seat or one of their triple seats, both the unit
        // and the passenger record are updated to show the selection.
        Map<String, Double> unitsPassenger = new HashMap<>();
        String unitKey = unit.getUnitKey();
        String designator = unit.getDesignator();
        if (CollectionUtils.isEmpty(paxList)) {
            return unitsPassenger;
        }

        for (PassengerSeatInfo seatInfo : paxList) {
            if (seatInfo.getPassenger() == null) {
                continue;
            }
            String selectedSeat = seatInfo.getSeatDesignator();
            String selectedExtraSeat = seatInfo.getExtraSeatDesignator();
            List<String> tripleSeatDesignators = seatInfo.getTripleSeatDesignators();
            if (selectedSeat != null) {
                // The price is looked up by segment, unit group and passenger key, and is 0 when
                // no SEAT or STWB charge matches.
                double amount = getAmount(segmentKey, CollectionUtils.toInt(unit.getGroup()), seatInfo.getPassenger().getKey());

                // A main-seat match copies the price into the passenger and the record, stores the
                // unit and its key as current, and paints the unit with the fixed selected colour
                // tagged with the passenger's name.
                if (StringUtils.isEqual(designator, selectedSeat)) {
                    seatInfo.getPassenger().setUserSelectedSeatAmount(amount);
                    seatInfo.setSelectedAmount(amount);
                    seatInfo.setCurrentSeatKey(unitKey);
                    seatInfo.setCurrentSeatUnit(unit);
                    seatInfo.setSelectedAmountText(String.valueOf(amount));
                    seatInfo.setCurrentSeatDesignator(unit.getDesignator(), CollectionUtils.toInt(unit.getGroup()));

                    unit.setUserSelected(true);
                    unit.setTempAmount(amount);
                    unit.setDisplayColor("#54B55D");
                    unit.setPassengerKey(seatInfo.getPassenger().getKey());
                    unit.setPassengerInfo(CollectionUtils.getPassengerInfo(seatInfo.getPassenger().getName()));
                }

                // An extra-seat match always marks the unit as selected for this passenger, but
                // the record's extra-seat fields are filled only when an extra-seat passenger is
                // attached.
                if (StringUtils.isEqual(designator, selectedExtraSeat)) {

                    //check for extra seat attached
                    if (seatInfo.getPassenger().isExtraSeatAttached() && seatInfo.getPassenger().getExtraSeatPassenger() != null) {
                        seatInfo.getPassenger().getExtraSeatPassenger().setUserSelectedSeatAmount(amount);
                        seatInfo.setExtraSelectedAmount(amount);
                        seatInfo.setCurrentExtraSeatKey(unitKey);
                        seatInfo.setCurrentExtraSeatUnit(unit);
                        //For Displaying Selected Amount
                        seatInfo.setExtraSelectedAmountText(String.valueOf(amount));
                        seatInfo.setCurrentExtraSeatDesignator(unit.getDesignator(), CollectionUtils.toInt(unit.getGroup()));
                    }
                    unit.setUserSelected(true);
                    unit.setTempAmount(amount);
                    unit.setDisplayColor("#54B55D");
                    unit.setPassengerKey(seatInfo.getPassenger().getKey());
                    unit.setPassengerInfo(CollectionUtils.getPassengerInfo(seatInfo.getPassenger().getName()));
                }

                //check for triple seat attached

                if (!CollectionUtils.isEmpty(tripleSeatDesignators) && tripleSeatDesignators.contains(designator)) {
                    if (seatInfo.getPassenger().isTripleSeatAttached() && !CollectionUtils.isEmpty(seatInfo.getPassenger().getTripleSeatPassenger())) {
                        seatInfo.getPassenger().getTripleSeatPassenger().get(0).setUserSelectedSeatAmount(amount);
                        seatInfo.setTripleSelectedAmount(amount);
                        seatInfo.getTripleSeatKeys().add(unitKey);
                        seatInfo.getTripleSeatUnits().add(unit);
                        //For Displaying Selected Amount
                        seatInfo.setTripleSelectedAmountText(String.valueOf(amount));
                        seatInfo.setTripleSeatDesignator(unit.getDesignator(), CollectionUtils.toInt(unit.getGroup()));
                    }

                    unit.setUserSelected(true);
                    unit.setTempAmount(amount);
                    unit.setDisplayColor("#54B55D");
                    unit.setPassengerKey(seatInfo.getPassenger().getKey());
                    unit.setPassengerInfo(CollectionUtils.getPassengerInfo(seatInfo.getPassenger().getName()));
                }

                // Every passenger with a seat designator gets an entry, whether or not it matched
                // this unit; a repeated passenger key keeps the last amount.
                unitsPassenger.put(seatInfo.getPassenger().getKey(), amount);
            }
        }
        return unitsPassenger;
    }

    public double getAmount(String segmentKey, int group, String passengerKey) {
        // Walks the segment's fee table in four steps: fee entries for this passenger, then the
        // group whose key equals the unit group, then fees coded SEAT or STWB, then the first
        // charge coded SEAT or STWB, returning its foreign amount. Example: passenger P1, group 3
        // and a P1 entry whose group 3 has a SEAT fee with a SEAT charge of 450 return 450. The
        // result is 0 when the segment has no fees or nothing matches.
        RealmList<SeatSelectionFeeKeyValue> seatSelectionFees = getFares().get(segmentKey);
        double amount = 0;
        if (CollectionUtils.isEmpty(seatSelectionFees)) {
            return amount;
        }

        for (SeatSelectionFeeKeyValue fees : seatSelectionFees) {
            if (!isGroupContainPassenger(fees, passengerKey)) {
                continue;
            }   // Passenger Key checking

            for (SeatSelectionGroupKeyValue groupList : fees.getSeatSelectionGroups().getSeatSelectionGroupKeyValue()) {
                if (!isGroupContainsPassenger(group, groupList)) {
                    continue;
                }

                for (SeatSelectionFee seatFees : groupList.getSeatSelectionGroupList().getSeatSelectionFees()) {
                    if (!isCodeSeat(seatFees)) {
                        continue;
                    }

                    for (SeatSelectionServiceCharge charges : seatFees.getSeatSelectionServiceCharges()) {
                        if (!isCodeSeat(charges)) {
                            continue;
                        }

                        return charges.getForeignAmount();
                    }
                }
            }
        }

        return amount;
    }

    private boolean isCodeSeat(SeatSelectionServiceCharge charges) {
        // A charge qualifies when its code is SEAT or STWB.
        return charges != null && (StringUtils.isEqual("SEAT", charges.getCode()) || StringUtils.isEqual("STWB", charges.getCode()));
    }

    private boolean isCodeSeat(SeatSelectionFee seatFees) {
        // A fee qualifies when its code is SEAT or STWB and it has at least one service charge for
        // the inner loop to scan.
        return seatFees != null && (StringUtils.isEqual("SEAT", seatFees.getCode()) || StringUtils.isEqual("STWB", seatFees.getCode())) && !CollectionUtils.isEmpty(seatFees.getSeatSelectionServiceCharges());
    }

    private boolean isGroupContainsPassenger(int group, SeatSelectionGroupKeyValue groupList) {
        // Matches a group entry whose key equals the unit group and which has a non-empty fee
        // list.
        return groupList != null && groupList.getKey() == group && groupList.getSeatSelectionGroupList() != null && !CollectionUtils.isEmpty(groupList.getSeatSelectionGroupList().getSeatSelectionFees());
    }

    private boolean isGroupContainPassenger(SeatSelectionFeeKeyValue fees, String passengerKey) {
        // A fee entry belongs to the passenger when both its own key and its groups key equal the
        // passenger key; the second comparison ignores case.
        return StringUtils.isEqual(passengerKey, fees.getKey()) && fees.getSeatSelectionGroups() != null && passengerKey.equalsIgnoreCase(fees.getSeatSelectionGroups().getKey());
    }


    public List<PassengerSeatInfo> getPassengerList(List<Passenger> passengerList) {
        // Wraps each non-null passenger in a new PassengerSeatInfo carrying a unique key from
        // CheckInUtils. The counter only advances past non-null passengers, so the first non-null
        // one is flagged first. It returns an empty list for null or empty input.
        List<PassengerSeatInfo> paxSeatList = new ArrayList<>();
        if (CollectionUtils.isEmpty(passengerList)) {
            return paxSeatList;
        }
        int counter = 0;
        for (Passenger passenger : passengerList) {
            if (passenger == null) {
                continue;
            }
            PassengerSeatInfo passengerSeatInfo = new PassengerSeatInfo();
            passengerSeatInfo.setPassenger(passenger);
            passengerSeatInfo.setUniqueKey(CheckInUtils.getPassengerUniqueKey(passenger)); //add passenger unique key
            paxSeatList.add(passengerSeatInfo);
            if (counter == 0) {
                passengerSeatInfo.setFirstPassenger(true);
            }
            counter++;
        }
        return paxSeatList;
    }

    /**
     * Copies current seats into previous ones and marks them updated. Afterwards getAddSeatParam
     * skips seats that did not change, and getRemoveSeatParamOnBackPress releases them. Triple
     * seats are copied too, for getRemoveSeatParam.
     */
    public void updateSeatRequest() {
        // Runs over every passenger of every segment, changed or not, so a null current seat also
        // clears the previous one.
        for (Map.Entry<String, List<PassengerSeatInfo>> segment : passengerInfoWithSegment.entrySet()) {
            for (PassengerSeatInfo seatInfo : segment.getValue()) {
                seatInfo.setPreviousSeat(seatInfo.getCurrentSeat());
                seatInfo.setPreviousExtraSeat(seatInfo.getCurrentExtraSeat());
                // Cleared before copying so the previous triple list mirrors the current keys
                // exactly instead of growing across calls.
                seatInfo.getPreviousTripleSeats().clear();
                seatInfo.getPreviousTripleSeats().addAll(seatInfo.getTripleSeatKeys());
                seatInfo.setSeatUpdated(true);
            }
        }
    }

    /**
     * For Seat Modification
     *
     * @return List<RequestItem>
     */
    public List<RequestItem> getRemoveSeatParam() {
        // Builds release items for seats the passenger is moving away from. Passengers without a
        // current seat are skipped, so clearing a seat without choosing another sends no release
        // here. For the rest, getRemoveParam, getRemoveParamForExtraSeat and
        // getRemoveParamForTripleSeat pick what to release, where null or empty means nothing.
        List<RequestItem> requestPaxList = new ArrayList<>();
        for (Map.Entry<String, List<PassengerSeatInfo>> segmentEntry : passengerInfoWithSegment.entrySet()) {
            for (PassengerSeatInfo seatInfo : segmentEntry.getValue()) {
                if (seatInfo == null || seatInfo.getCurrentSeat() == null) {

                    continue;
                }
                String removeParam = getRemoveParam(seatInfo);

                //if passenger has extra seat attached of Modify
                String removeExtraParam = null;
                if (seatInfo.getPassenger().isExtraSeatAttached()) {
                    removeExtraParam = getRemoveParamForExtraSeat(seatInfo);
                }

                //if passenger has Triple seat attached of Modify
                List<String> removeTripleParam = null;
                if (seatInfo.getPassenger().isTripleSeatAttached()) {
                    // Copied into a new list before being used for the items.
                    removeTripleParam = new ArrayList<>(getRemoveParamForTripleSeat(seatInfo));
                }

                if (removeParam != null) {
                    requestPaxList.add(new RequestItem(removeParam
                            , new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey()))
                            , seatInfo.getPassengerKey()));
                }

                if (removeExtraParam != null && seatInfo.getPassenger().isExtraSeatAttached()) {
                    requestPaxList.add(new RequestItem(removeExtraParam

                            , new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey()))
                            , seatInfo.getPassenger().getExtraSeatPassenger().getKey()));
                }


                // Release item x goes to triple-seat passenger x, so that passenger list must be
                // at least as long as the list of released seats.
                if (removeTripleParam != null && !CollectionUtils.isEmpty(removeTripleParam) && seatInfo.getPassenger().isTripleSeatAttached()) {
                    for (int x = 0; x < removeTripleParam.size(); x++) {
                        requestPaxList.add(new RequestItem(removeTripleParam.get(x)
                                , new Request(!isPrimeTakenInSegment(segmentEntry.getKey()) && !isComboTakenInSegment(segmentEntry.getKey()))
                                , seatInfo.getPassenger().getTripleSeatPassenger().get(x).getKey()));
                    }
                }
            }
        }
        return requestPaxList;
    }

    private List<String> getRemoveParamForTripleSeat(PassengerSeatInfo seatInfo) {
        List<String> removedSeatResult = new ArrayList<>();
        // For a previously selected passenger the result holds the previous triple seats once the
        // main seat moved off the previous one. Otherwise it holds all original triple seats once
        // the main seat moved off the original.
        if (seatInfo.isPreviouslySelected() && !StringUtils.isEqual(seatInfo.getCurrentSeat(), seatInfo.getPreviousSeat())) {
            removedSeatResult.addAll(seatInfo.getPreviousTripleSeats());
        } else if (!seatInfo.isPreviouslySelected() && !StringUtils.isEqual(seatInfo.getCurrentSeat(), seatInfo.getOriginalSeat()) && !CollectionUtils.isEmpty(seatInfo.getOriginalTripleSeats())) { // remove old original seats
            removedSeatResult.addAll(seatInfo.getOriginalTripleSeats());
        }
        return removedSeatResult;
    }

    private String getRemoveParamForExtraSeat(PassengerSeatInfo seatInfo) {
        // Same choice as getRemoveParam but on extra seats: a previously selected passenger whose
        // extra seat changed releases the previous extra seat, and any other passenger releases
        // the original extra seat once it differs from the current one. The result is null when
        // the chosen field is null.
        String removedSeatResult = null;
        if (seatInfo.isPreviouslySelected() && !StringUtils.isEqual(seatInfo.getCurrentExtraSeat(), seatInfo.getPreviousExtraSeat())) {
            removedSeatResult = seatInfo.getPreviousExtraSeat();
        } else if (!seatInfo.isPreviouslySelected() && !StringUtils.isEqual(seatInfo.getCurrentExtraSeat(), seatInfo.getOriginalExtraSeat())) { // remove old original seat
            removedSeatResult = seatInfo.getOriginalExtraSeat();
        }
        return removedSeatResult;
    }

    private String getRemoveParam(PassengerSeatInfo seatInfo) {
        // Example: a passenger not previously selected, with original 12A and current 14C, returns
        // 12A. A previously selected passenger with previous 14C and current 14C returns null, so
        // no release is sent. The original branch also yields null when there was no original
        // seat.
        String removedSeatResult = null;
        if (seatInfo.isPreviouslySelected() && !StringUtils.isEqual(seatInfo.getCurrentSeat(), seatInfo.getPreviousSeat())) {
            removedSeatResult = seatInfo.getPreviousSeat();
        } else if (!seatInfo.isPreviouslySelected() && !StringUtils.isEqual(seatInfo.getCurrentSeat(), seatInfo.getOriginalSeat())) { // remove old original seat
            removedSeatResult = seatInfo.getOriginalSeat();
        }
        return removedSeatResult;
    }

    /**
     * This function returns current amount for the selected seat in a booking.
     *
     * @return amount still to be paid for the selected seats
     */
    public double getAmountOfSelectedSeat() {
        // Segments without a SegmentInfo are skipped. Each passenger falls into one of three
        // cases, checked in order: seat only, seat plus extra seat, seat plus triple seats.
        // Example: fare 500, paid 200, extra base 300 and extra paid 0 give 300 + 300 = 600.
        // Triple example: fare 500, paid 500, two units priced 100 each and extra paid 50 give 0 +
        // (200 - 50 × 2) = 100. A passenger without a current seat adds 0, and negative
        // differences are summed as they are.
        double finalAmount = 0d;
        for (Map.Entry<String, List<PassengerSeatInfo>> segmentEntry : getPassengerInfoWithSegment().entrySet()) {
            if (getSegmentInfoFromKey(segmentEntry.getKey()) == null) {
                continue;
            }

            for (PassengerSeatInfo passengerSeatInfo : segmentEntry.getValue()) {
                double amount = 0;
                if (passengerSeatInfo.getCurrentSeat() != null && passengerSeatInfo.getCurrentExtraSeat() == null && CollectionUtils.isEmpty(passengerSeatInfo.getTripleSeatKeys())) { // Current seat in a booking is not empty and there is no extra seat for the selected passenger.
                    amount = CollectionUtils.toDouble(passengerSeatInfo.getFare()) - passengerSeatInfo.getPaidAmount();
                } else if (passengerSeatInfo.getCurrentSeat() != null && passengerSeatInfo.getCurrentExtraSeat() != null) { // Current seat and  CurrentExtraSeat  in a booking is not empty.
                    amount = (CollectionUtils.toDouble(passengerSeatInfo.getFare()) - passengerSeatInfo.getPaidAmount()) + (CollectionUtils.toDouble(passengerSeatInfo.getExtraBaseAmount()) - passengerSeatInfo.getExtraPaidAmount());
                } else if (passengerSeatInfo.getCurrentSeat() != null && !CollectionUtils.isEmpty(passengerSeatInfo.getTripleSeatKeys())) {  // triple seat

                    double tripleSeatAmount = 0;
                    for (SeatSelectionUnit tripleSeat : passengerSeatInfo.getTripleSeatUnits()) {
                        tripleSeatAmount = tripleSeatAmount + tripleSeat.getTempAmount();
                    }

                    amount = (CollectionUtils.toDouble(passengerSeatInfo.getFare()) - passengerSeatInfo.getPaidAmount()) + (tripleSeatAmount - (passengerSeatInfo.getExtraPaidAmount() * passengerSeatInfo.getTripleSeatKeys().size()));
                }
                finalAmount += amount;
            }
        }
        return finalAmount;
    }

    /**
     * Returns the first SegmentInfo with the key, or null.
     */
    private SegmentInfo getSegmentInfoFromKey(String key) {
        for (SegmentInfo segment : getSegmentInfo()) {
            if (StringUtils.isEqual(key, segment.getSegmentKey())) {
                return segment;
            }
        }
        return null;
    }

    public List<SeatTypeForUi> getFare(String key) { // load seat type
        // Builds the seat-type legend for a segment: one SeatTypeForUi per unit group that has a
        // title from BookingRequestManager and a SEAT or STWB charge, with the first zero-priced
        // group titled STANDARD and moved to the front. It returns an empty list when no fares are
        // stored at all but null when this segment yields no types, so callers must handle both.
        isStandardAlreadyAdded = false;
        // Seat Types with Fares
        SparseArray<String> colorCodes = BookingRequestManager.getInstance().getTitleWithGroup();

        // Color Codes will come from colormapping
        SparseArray<String> colorCodeSet = new SparseArray<>();
        // Colours are read again from the group list on every call rather than taken from
        // colorMapping.
        getSeatColor(colorCodeSet);
        SparseArray<SeatTypeForUi> fareOfSeat = new SparseArray<>();
        if (getFares() == null || getFares().isEmpty()) {
            return new ArrayList<>();
        }
        RealmList<SeatSelectionFeeKeyValue> seatSelectionFees = getFares().get(key);
        if (!CollectionUtils.isEmpty(seatSelectionFees)) {
            for (SeatSelectionFeeKeyValue fees : seatSelectionFees) {
                if (fees == null || fees.getSeatSelectionGroups() == null || CollectionUtils.isEmpty(fees.getSeatSelectionGroups().getSeatSelectionGroupKeyValue()))
                    continue;
                getSeatTypeHavingFare(colorCodes, colorCodeSet, fareOfSeat, fees);
            }
        }
        return fareOfSeat.size() == 0 ? null : getFareOfSeat(fareOfSeat);
    }


    private List<SeatTypeForUi> getFareOfSeat(SparseArray<SeatTypeForUi> fareOfSeat) {
        // Copies the sparse array in ascending key order and moves the last entry titled STANDARD
        // to index 0; index 0 needs no move. Example: keys 1, 2 and 5 with STANDARD at key 5
        // become 5, 1, 2.
        List<SeatTypeForUi> seatTypes = new ArrayList<>();
        int index = -1;
        for (int x = 0; x < fareOfSeat.size(); x++) {
            seatTypes.add(fareOfSeat.valueAt(x));
            if (fareOfSeat.valueAt(x) != null && StringUtils.isEqual(fareOfSeat.valueAt(x).getTitle(), STANDARD)) {
                index = x;
            }
        }
        try {
            if (index > 0) {
                SeatTypeForUi temp = seatTypes.get(index);
                if (temp != null) {
                    seatTypes.remove(index);
                    seatTypes.add(0, temp);
                }
            }
        } catch (Exception ex) {
            Logger.log("SeatTempData:getFareOfSeat", "" + ex);
        }
        return seatTypes;
    }

    private void getSeatTypeHavingFare(SparseArray<String> orignalColorCode, SparseArray<String> displayColorCode, SparseArray<SeatTypeForUi> fareOfSeat, SeatSelectionFeeKeyValue fees) {
        // For each group entry of a fee, converts its key to an int and skips it unless the title
        // array has that key and the group has at least one fee. The title's index is passed on so
        // filterSeatMap can read the title by position.
        for (SeatSelectionGroupKeyValue groupKeyValues : fees.getSeatSelectionGroups().getSeatSelectionGroupKeyValue()) {
            if (groupKeyValues == null) {
                continue;
            }
            int groupId = CollectionUtils.toInt(groupKeyValues.getKey());
            int index = orignalColorCode.indexOfKey(groupId);

            if (index < 0 || groupKeyValues.getSeatSelectionGroupList() == null || CollectionUtils.isEmpty(groupKeyValues.getSeatSelectionGroupList().getSeatSelectionFees()))
                continue;

            filterSeatMap(orignalColorCode, displayColorCode, fareOfSeat, groupKeyValues, index);
        }
    }

    private void filterSeatMap(SparseArray<String> orignalColorCode, SparseArray<String> displayColorCode, SparseArray<SeatTypeForUi> fareOfSeat, SeatSelectionGroupKeyValue groupKeyValues, int index) {
        // Only the group's first fee is examined. The first charge coded SEAT or STWB creates the
        // entry; the existing-entry check then makes later charges, and the same group in later
        // passengers' fee entries, no-ops, so the first price seen wins.
        SeatSelectionFee seatSel = groupKeyValues.getSeatSelectionGroupList().getSeatSelectionFees().get(0);
        if (seatSel == null || CollectionUtils.isEmpty(seatSel.getSeatSelectionServiceCharges())) {
            return;
        }

        for (SeatSelectionServiceCharge charge : seatSel.getSeatSelectionServiceCharges()) {
            if (charge == null || !(StringUtils.isEqual("SEAT", charge.getCode()) || StringUtils.isEqual("STWB", charge.getCode())) || fareOfSeat.get(CollectionUtils.toInt(groupKeyValues.getKey())) != null) {
                continue;
            }

            int key = CollectionUtils.toInt(groupKeyValues.getKey());

            double amount = CollectionUtils.toDouble(charge.getForeignAmount());

            // The title is STANDARD for the first zero-priced group seen in this getFare call and
            // the group's own title otherwise; the colour comes from the display colour array by
            // group key.
            SeatTypeForUi seat = new SeatTypeForUi(key, (amount == 0 && !isStandardAlreadyAdded) ? STANDARD : orignalColorCode.valueAt(index), displayColorCode.get(CollectionUtils.toInt(groupKeyValues.getKey())), CollectionUtils.toDouble(charge.getForeignAmount()));
            if (amount == 0) {
                isStandardAlreadyAdded = true;
            }

            fareOfSeat.put(key, seat);
        }
    }

    // Copies the old booking's seat unit key onto the first passenger of each new journey's first segment
    private void setPreSelectedSeat(Map<String, List<PassengerSeatInfo>> passengerInfoWithSegment, Map<String, List<SeatRow>> seatsInfoWithSegment) {


        // Runs once for every pair of old and new journeys and every passenger entry in the old
        // journey's first segment. Each pass sets the seat key of the first record in the new
        // journey's first segment to the old booking's first passenger's unit key, so repeated
        // passes write the same value. Records must already exist for those segment keys.
        Booking oldBookingChangeFlight = BookingRequestManager.getInstance().getOldBookingChangeFlight();

        if (oldBookingChangeFlight != null && !CollectionUtils.isEmpty(oldBookingChangeFlight.getJourneys())) {
            Booking newBooking = BookingRequestManager.getInstance().getBooking();

            if (newBooking != null) {
                for (Journey_ oldJrny : oldBookingChangeFlight.getJourneys()) {

                    for (Journey_ newJrny : newBooking.getJourneys()) {
                        for (PassengerSegmentBookingDetails passengerSeatData : oldJrny.getSegments().get(0).getPassengerSegment()) {
                            getSeatNumber(oldJrny.getSegments().get(0), passengerSeatData.getValue().getPassengerKey());

                            List<PassengerSeatInfo> passengerSeatInfos = passengerInfoWithSegment.get(newJrny.getSegments().get(0).getSegmentKey());

                            List<SeatRow> seatRows = seatsInfoWithSegment.get(newJrny.getSegments().get(0).getSegmentKey());

                            passengerSeatInfos.get(0).setSeatKey(oldBookingChangeFlight.getAllPassengers().get(0).getUserSeatUnitKey());

                            passengerInfoWithSegment.put(newJrny.getSegments().get(0).getSegmentKey(), passengerSeatInfos);
                        }
                    }
                }
            }
        }
    }

    // Marks the passenger's seat from the other booking as reserved in the seat map
    public SeatSelectionInfo getSelectedSeatInfo(Booking bookingConfirm, Booking booking, SeatSelectionInfo seatSelectionInfo) {
        // Returns the seat map unchanged when either booking is null. Otherwise it pairs every
        // journey of booking with every journey of bookingConfirm and looks up the seat
        // bookingConfirm holds for the first passenger of the journey's first segment.
        if (bookingConfirm == null || booking == null) {
            return seatSelectionInfo;
        }


        for (Journey_ journey : booking.getJourneys()) {

            for (Journey_ confirmJourney : bookingConfirm.getJourneys()) {

                if (journey == null || confirmJourney == null) {
                    continue;
                }

                // With equal segment counts, segment x of the confirmed journey is searched and
                // the unit must also be available per CheckInUtils. Otherwise only the first
                // confirmed segment is searched, with no availability check. The first matching
                // unit is marked ReservedForPnr and the method returns at once, so at most one
                // unit changes per call.
                if (journey.getSegments().size() == confirmJourney.getSegments().size()) {
                    for (int x = 0; x < journey.getSegments().size(); x++) {
                        String seatNumber = getSeatNumber(confirmJourney.getSegments().get(x), journey.getSegments().get(0).getPassengerSegment().get(0).getValue().getPassengerKey());
                        for (SeatSelectionDecks deck : seatSelectionInfo.getSeatSelectionMap().getDecks()) {
                            for (SeatCompartment compartment : deck.getSeatSelectionDecksInfo().getSeatCompartments()) {
                                for (SeatSelectionUnit unit : compartment.getValue().getUnits()) {
                                    if (StringUtils.isEqual(unit.getDesignator(), seatNumber) && CheckInUtils.isUnitAvailable(unit)) {
                                        unit.setAvailability("ReservedForPnr");
                                        return seatSelectionInfo;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    String seatNumber = getSeatNumber(confirmJourney.getSegments().get(0), journey.getSegments().get(0).getPassengerSegment().get(0).getValue().getPassengerKey());
                    for (SeatSelectionDecks deck : seatSelectionInfo.getSeatSelectionMap().getDecks()) {
                        for (SeatCompartment compartment : deck.getSeatSelectionDecksInfo().getSeatCompartments()) {
                            for (SeatSelectionUnit unit : compartment.getValue().getUnits()) {
                                if (StringUtils.isEqual(unit.getDesignator(), seatNumber)) {
                                    unit.setAvailability("ReservedForPnr");
                                    return seatSelectionInfo;
                                }
                            }
                        }

                    }
                }
            }
        }
        return seatSelectionInfo;
    }

    public interface SelectSeat {
        /**
         * Receives each preselected designator from parseAddSeatResponse, or an empty string for a
         * passenger without one.
         */
        void selectPassengerSeat(String seat);
    }

    private BookingConstants.Result segmentCheck(ArrayList<Journey_> selectedJourney, Journey_ journey_, Passenger passenger) {
        // Compares segment counts using only the first journey of the list: LESS when it has more
        // segments than journey_, MORE when it has fewer and EQUAL when the counts match. It
        // returns null for an empty list. Example: an old journey with 2 segments and a new one
        // with 1 give LESS.
        for (Journey_ journeyDetails : selectedJourney) {
            if (journeyDetails.getSegments().size() > journey_.getSegments().size()) {
                return BookingConstants.Result.LESS;
            } else if (journeyDetails.getSegments().size() < journey_.getSegments().size()) {
                return BookingConstants.Result.MORE;
            } else {
                return BookingConstants.Result.EQUAL;
            }
        }
        return null;
    }

    private void setAnyFlightAtr7(boolean isAtr7) {
        this.isAnyFlightAtr7 = isAtr7;
    }

    public void setSeatInfoFromOldJourney(Passenger passenger, RealmList<Segment> realmList, Journey_ journey_, BookingConstants.Result check, SeatSelectionInfo infoFromSegment) {
        // Used when segment counts match. For each old segment entry whose passenger key also
        // appears in a new segment and equals this passenger's key, it copies the old seats whose
        // stations match the seat map into new PassengerSeat objects. These go onto the new
        // segment entry, which then becomes the passenger's booking details.
        for (Segment segment : realmList) {
            for (PassengerSegmentBookingDetails ps : segment.getPassengerSegment()) {
                if (ps.getValue() != null) {
                    for (Segment currentSegmentItem : journey_.getSegments()) {
                        for (PassengerSegmentBookingDetails newps : currentSegmentItem.getPassengerSegment()) {

                            if (newps.getValue() != null && StringUtils.isEqual(ps.getValue().getPassengerKey(), newps.getValue().getPassengerKey())) {
                                if (passenger.getKey().equalsIgnoreCase(newps.getValue().getPassengerKey())) {
                                    if (passenger.getPassengerSegmentBookingDetails().getValue() != null) {
                                        RealmList<PassengerSeat> passengerSeatList = ps.getValue().getSeats();

                                        if (!passengerSeatList.isEmpty()) {
                                            RealmList<PassengerSeat> tempPassengerSeatList = new RealmList<>();
                                            for (PassengerSeat passengerSeat : passengerSeatList) {
                                                // A seat is kept when either its arrival or its
                                                // departure station matches the seat map; it is
                                                // skipped only when both differ.
                                                if (!(infoFromSegment.getSeatSelectionMap().getArrivalStation().equalsIgnoreCase(passengerSeat.getArrivalStation())) && !(infoFromSegment.getSeatSelectionMap().getDepartureStation().equalsIgnoreCase(passengerSeat.getDepartureStation()))) {
                                                    continue;
                                                }
                                                // matches if passenger passengerseatlist and arrivalstation and departure station matches

                                                PassengerSeat seatCopy = new PassengerSeat();
                                                // Only passenger key, unit designator, compartment
                                                // designator and penalty are copied; other fields of
                                                // the new seat keep their defaults.
                                                seatCopy.setPassengerKey(passengerSeat.getPassengerKey());
                                                seatCopy.setUnitDesignator(passengerSeat.getUnitDesignator());
                                                seatCopy.setCompartmentDesignator(passengerSeat.getCompartmentDesignator());
                                                seatCopy.setPenalty(passengerSeat.getPenalty());
                                                tempPassengerSeatList.add(seatCopy);
                                                // to make changes in segment
                                                newps.getValue().setSeats(tempPassengerSeatList);
                                                // to make changes in passenger
                                                passenger.setPassengerSegmentBookingDetails(newps);
                                            }

                                            // Fallback when no seat matched the stations and the
                                            // passenger's current details have no seats. The first
                                            // old seat itself, not a copy, is attached so that the
                                            // passenger still carries a seat.
                                            if (tempPassengerSeatList.isEmpty() && passenger.getPassengerSegmentBookingDetails().getValue().getSeats().isEmpty() && !passengerSeatList.isEmpty()) {
                                                tempPassengerSeatList.add(passengerSeatList.first());
                                                //copy other segment seat
                                                newps.getValue().setSeats(tempPassengerSeatList);
                                                passenger.setPassengerSegmentBookingDetails(newps);
                                            }
                                        }
                                    }
                                }
                            }
                        }   //PassengerSegmentBookingDetails loop

                    }   // Current Journey Segment loop

                }
            }

        }   // Old JourneyList Segments loop
    }

    public void setSeatInfoFromOldJourney(Passenger passenger, Segment segment, BookingConstants.Result check, SeatSelectionInfo infoFromSegment) {
        // Used when segment counts differ. Every seat of the passenger's entry in the given old
        // segment is copied, with no station filter, into the passenger's own current booking
        // details. The first setSeats call assigns the old list directly, and the copies then
        // replace it.
        for (PassengerSegmentBookingDetails ps : segment.getPassengerSegment()) {
            if (ps.getValue() != null && StringUtils.isEqual(ps.getValue().getPassengerKey(), passenger.getKey())) {
                if (passenger.getPassengerSegmentBookingDetails().getValue() != null) {
                    passenger.getPassengerSegmentBookingDetails().getValue().setSeats(ps.getValue().getSeats());
                    RealmList<PassengerSeat> passengerSeatList = ps.getValue().getSeats();
                    RealmList<PassengerSeat> tempPassengerSeatList = new RealmList<>();
                    for (PassengerSeat passengerSeat : passengerSeatList) {
                        PassengerSeat seatCopy = new PassengerSeat();
                        seatCopy.setPassengerKey(passengerSeat.getPassengerKey());
                        seatCopy.setUnitDesignator(passengerSeat.getUnitDesignator());
                        seatCopy.setCompartmentDesignator(passengerSeat.getCompartmentDesignator());
                        seatCopy.setPenalty(passengerSeat.getPenalty());
                        tempPassengerSeatList.add(seatCopy);
                    }
                    passenger.getPassengerSegmentBookingDetails().getValue().setSeats(tempPassengerSeatList);
                }

            }
        }
    }

    private ArrayList<Journey_> filteredJourneyList(Journey_ journeyDetails, Booking booking) {
        // Returns the booking's journeys whose origin and destination match journeyDetails,
        // ignoring case; the list is empty for a null booking.
        ArrayList<Journey_> selectedJourneyList = new ArrayList<>();
        if (booking != null) {
            for (Journey_ journeyData : booking.getJourneys()) {
                if (journeyDetails.getDesignator().getOrigin().equalsIgnoreCase(journeyData.getDesignator().getOrigin())
                        && journeyDetails.getDesignator().getDestination().equalsIgnoreCase(journeyData.getDesignator().getDestination())) {
                    selectedJourneyList.add(journeyData);
                }
            }
        }
        return selectedJourneyList;
    }

    private PassengerSeatInfo getCurrentSelectedPassenger(String key, List<PassengerSeatInfo> paxList) {
        // Returns the first record with the key, or null. An exception, such as one from a null
        // list, is logged and also yields null.
        try {
            for (PassengerSeatInfo paxItem : paxList) {
                if (StringUtils.isEqual(paxItem.getPassengerKey(), key)) {
                    return paxItem;
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "Error In getPassengerAdapterViewModel(): " + e.getMessage());
        }
        return null;
    }

    private void mapSeatForPassengerWithInfant(List<PassengerSeatInfo> paxList, PassengerSeatInfo currentPassenger, List<SeatRow> seatList) {
        // Has two modes, chosen by whether the current passenger travels with an infant. In the
        // infant mode, units in the same row and column block as a unit held by an
        // infant-travelling passenger are marked not allowed for infants, and some units are
        // greyed. In the other mode, blocks of held units are marked allowed again and unselected
        // units get their group colour back.
        if (currentPassenger != null && currentPassenger.isTravellingWithInfant() && !CollectionUtils.isEmpty(seatList)) {
            for (SeatRow model : seatList) {

                if (model != null && model.getUnits() != null) {
                    for (SeatSelectionUnit seatSelectionUnit
                            : model.getUnits()) {

                        // Only units held by a passenger travelling with an infant trigger a block
                        // update. The column letter picks the block: A-C, D-G, or H, J and K;
                        // isAllow false marks those units not allowed.
                        if (seatSelectionUnit.getPassengerInfo() != null && seatSelectionUnit.getPassengerKey() != null && isPassangerTravellingWithInfant(paxList, seatSelectionUnit.getPassengerKey())) {
                            String desi = seatSelectionUnit.getDesignator().substring(0, seatSelectionUnit.getDesignator().length() - 1);

                            String row = seatSelectionUnit.getDesignator().substring(seatSelectionUnit.getDesignator().length() - 1, seatSelectionUnit.getDesignator().length());

                            if (StringUtils.isEqual(row, "A") || StringUtils.isEqual(row, "B") || StringUtils.isEqual(row, "C")) {
                                setSeatInfant(model.getUnits(), desi, true, false, false);
                            } else if (StringUtils.isEqual(row, "D") || StringUtils.isEqual(row, "E") || StringUtils.isEqual(row, "F") || StringUtils.isEqual(row, "G")) {
                                setSeatInfant(model.getUnits(), desi, false, false, false);
                            } else if (StringUtils.isEqual(row, "H") || StringUtils.isEqual(row, "J") || StringUtils.isEqual(row, "K")) {
                                setSeatInfant(model.getUnits(), desi, false, true, false);
                            }

                        }

                        // A unit with properties keeps its colour only when one property has code
                        // INFANT and value True. Otherwise, if the user hasn't selected it, its
                        // original colour becomes the fixed fallback. A unit without properties is
                        // left as it is.
                        if (!CollectionUtils.isEmpty(seatSelectionUnit.getProperties())) {
                            boolean isFree = true;
                            for (SeatSelectionProperty property : seatSelectionUnit.getProperties()) {
                                if (StringUtils.isEqual(property.getCode(), INFANT_CODE)) {
                                    if (StringUtils.isEqual(property.getValue(), INFANT_VALUE)) {
                                        isFree = false;
                                        break;
                                    }
                                }
                            }

                            if (isFree && !seatSelectionUnit.isUserSelected()) {
                                seatSelectionUnit.setOriginalColor("#d3d3d3");
                            }
                        }

                    }

                }
            }
        } else if (currentPassenger != null && !currentPassenger.isTravellingWithInfant()) {
            // Loads group colours on demand, as parseCompartmentInfo does, before restoring them
            // below.
            if (colorMapping.size() == 0) {
                getSeatColor(colorMapping);
            }

            for (SeatRow model : seatList) {

                if (model != null && model.getUnits() != null) {
                    for (SeatSelectionUnit seatSelectionUnit
                            : model.getUnits()) {

                        // The infant test here uses the current passenger's key, which in this
                        // branch normally reports no infant, so each held unit's block is marked
                        // allowed again.
                        if (seatSelectionUnit.getPassengerInfo() != null && seatSelectionUnit.getPassengerKey() != null && !isPassangerTravellingWithInfant(paxList, currentPassenger.getPassengerKey())) {
                            String desi = seatSelectionUnit.getDesignator().substring(0, seatSelectionUnit.getDesignator().length() - 1);

                            String row = seatSelectionUnit.getDesignator().substring(seatSelectionUnit.getDesignator().length() - 1, seatSelectionUnit.getDesignator().length());

                            if (StringUtils.isEqual(row, "A") || StringUtils.isEqual(row, "B") || StringUtils.isEqual(row, "C")) {
                                setSeatInfant(model.getUnits(), desi, true, false, true);
                            } else if (StringUtils.isEqual(row, "D") || StringUtils.isEqual(row, "E") || StringUtils.isEqual(row, "F") || StringUtils.isEqual(row, "G")) {
                                setSeatInfant(model.getUnits(), desi, false, false, true);
                            } else if (StringUtils.isEqual(row, "H") || StringUtils.isEqual(row, "J") || StringUtils.isEqual(row, "K")) {
                                setSeatInfant(model.getUnits(), desi, false, true, true);
                            }

                        }

                        // Only units the user has not selected get their group colour back
                        if (!seatSelectionUnit.isUserSelected()) {

                            String unitgroup = colorMapping.get(seatSelectionUnit.getGroup());
                            if (unitgroup != null) {
                                seatSelectionUnit.setDisplayColor(unitgroup);
                                seatSelectionUnit.setOriginalColor(unitgroup);
                            } else {
                                seatSelectionUnit.setOriginalColor("#d3d3d3");
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns the infant flag of the first record with the key, or false when no record matches.
     */
    public boolean isPassangerTravellingWithInfant(List<PassengerSeatInfo> paxList, String passengerKey) {

        for (PassengerSeatInfo paxSeat : paxList) {
            if (StringUtils.isEqual(passengerKey, paxSeat.getPassengerKey())) {
                return paxSeat.isTravellingWithInfant();
            }
        }
        return false;
    }

    /**
     * Filters the passengers of the current booking that hold a seat in the given segment and copies
     * their seats over from the matching journey of the previous booking.
     */
    private List<Passenger> filterPassengerWithSeatTaken(List<Passenger> passengerList
            , RealmList<PassengerSegmentBookingDetails> passengerSegmentBookingDetailsRealmList
            , Journey_ journeyDetails
            , SeatSelectionInfo seatSelectionInfo
            , Booking previousBoooking) {
        // A passenger is returned at most once per (segment entry, same-route old journey) pair,
        // in input order, and null passengers are skipped.
        List<Passenger> selPassengerList = new ArrayList<>();
        for (Passenger passenger : passengerList) {              // Passenger List loop

            if (passenger == null) {
                continue;    // if passenger is null.
            }

            // A passenger is considered only when it has an entry in the new segment's passenger
            // list.
            for (PassengerSegmentBookingDetails passengerSegmentBookingDetails : passengerSegmentBookingDetailsRealmList) {
                if (passengerSegmentBookingDetails == null || passengerSegmentBookingDetails.getValue() == null || !StringUtils.isEqual(passenger.getKey(), passengerSegmentBookingDetails.getValue().getPassengerKey())) {
                    continue;    // If does not find passenger key.
                }

                // Recomputed for every matching entry. When no old journey shares the route, the
                // passenger is dropped.
                ArrayList<Journey_> selectedJourneyList = filteredJourneyList(journeyDetails, previousBoooking);  // Journeys of the previous booking with the same origin and destination.
                if (selectedJourneyList.isEmpty()) {
                    continue;
                }

                // The passenger is added once per same-route old journey, so two such journeys add
                // it twice. segmentCheck always compares against the first journey of the list.
                for (Journey_ journeyItem : selectedJourneyList) {              // selectedJourneyList Oldjourney iterator
                    BookingConstants.Result check = segmentCheck(selectedJourneyList, journeyDetails, passenger);
                    if (check != null) {

                        // Same segment count copies seats segment by segment, otherwise from the old journey's first segment.
                        switch (check) {
                            case EQUAL:
                                // EQUAL copies station-matched seats from every segment of the old
                                // journey. MORE and LESS copy all seats of the old journey's first
                                // segment.
                                setSeatInfoFromOldJourney(passenger, journeyItem.getSegments(), journeyDetails, check, seatSelectionInfo);
                                selPassengerList.add(passenger);
                                break;
                            case MORE:
                            case LESS:

                                Segment oldSegment = journeyItem.getSegments().first();
                                // Throws NullPointerException when first() returns null, before
                                // any seats are copied.
                                Objects.requireNonNull(oldSegment);
                                setSeatInfoFromOldJourney(passenger, oldSegment, check, seatSelectionInfo);
                                selPassengerList.add(passenger);
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
        }
        return selPassengerList;
    }
}
