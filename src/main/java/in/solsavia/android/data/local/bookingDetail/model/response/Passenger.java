/*
 * Holds one booking passenger as a Realm-persisted object mapped from JSON by Gson, together with
 * in-memory add-on (SSR) selection state used while extras are chosen. Fields marked @Ignore are
 * not stored by Realm and must be set again after the object is reloaded. Seat accessors scan the
 * seat lists of the attached segment details for a seat whose passenger key matches.
 * getAddOnSelectionInfo and getSelectionInfo turn the current SSR details, availabilities and fees
 * into display titles with formatted amounts. setCurrentSsrToPrevious and
 * setCurrentPerPieceSsrToPrevious copy applied selections into the "previous" fields, which the
 * excess-baggage listing falls back to when no current per-piece bag is set.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import addons.AddOnSource;

import util.StringResources;
import utils.CollectionUtils;
import util.StringUtils;
import listeners.LoungeClickListener;
import util.CheckInUtils;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.booking.model.tripSell.response.PassengerSeat;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eElement;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eListingResponse;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import addons.AddOnCallback;

public class Passenger extends RealmObject {
    /**
     * JSON "key"; getSeatForPassenger matches seat passenger keys against this value.
     */
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * JSON "value"; supplies the name parts and the fee list read by the name getters,
     * is6eFlexTakenByUser and the per-piece bag pricing.
     */
    @SerializedName("value")
    @Expose
    private PassengerValue value;
    private int viewType;

    /**
     * Filled only by setCurrentSsrToPrevious, which stores the same object that ssrDetail held at
     * that moment.
     */
    @Ignore
    private SsrDetails previousSelectedSsrDetail;
    @Ignore
    private GetSSRPassengersAvailability previousAvailability;

    /**
     * Persisted by Realm but not mapped from JSON, so it has to be set after parsing.
     */
    private String journeyKey;

    private int itemSelectedCount;

    private boolean selectedForDigiYatra;

    /**
     * JSON "baggage_type"; persisted, with no accessor in this class.
     */
    @SerializedName("baggage_type")
    @Expose
    private String baggageType;

    /**
     * When true, several title builders leave out the price: the Excess Baggage and Sports &
     * Musical titles, and the per-piece bag title, which becomes only the looked-up code text.
     */
    @Ignore
    private boolean disableClick;

    /**
     * Toggled by onLoungeClick; not persisted, so it resets whenever the object is read from Realm
     * again.
     */
    @Ignore
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Flips the flag before notifying, so the listener already sees the new state; the last two
     * arguments are always 0 and "".
     */
    public void onLoungeClick(LoungeClickListener loungeClickListener, int position) {
        isChecked = !isChecked;
        loungeClickListener.onItemClick(position, 0, "");
    }

    public int getItemSelectedCount() {
        return itemSelectedCount;
    }

    public void setItemSelectedCount(int itemSelectedCount) {
        this.itemSelectedCount = itemSelectedCount;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public PassengerValue getValue() {
        return value;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setValue(PassengerValue value) {
        this.value = value;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * True only when the given code matches the literal "IndiCombo"; it does not look at this
     * passenger's own selection.
     */
    public boolean isMeal(String ssrCode){
        return StringUtils.isEqual("IndiCombo"
                ,ssrCode);
    }


    //--------------only for ssr purpose-------------------//
    @Ignore
    private SsrDetails ssrDetail;
    /**
     * Read by getQuantityForBRBfromExcessBag; a null value there means a quantity of 1.
     */
    @Ignore
    private SsrDetails brbSsrDetails;
    @Ignore
    private SsrDetails tempSelectedSsr;
    /**
     * Current per-piece bag selection; when set it takes precedence over
     * previousPerPieceBagSsrDetails in the Excess Baggage listing.
     */
    @Ignore
    private SsrDetails perPieceBagSsrDetails;
    /**
     * Snapshot written by setCurrentPerPieceSsrToPrevious; used for the title only when
     * perPieceBagSsrDetails is null.
     */
    @Ignore
    private SsrDetails previousPerPieceBagSsrDetails;

    /**
     * Cleared and refilled on every getAddOnSelectionInfo call, and that method returns this same
     * list, so a caller that keeps the returned reference sees it change on the next call.
     */
    @Ignore
    private List<SsrDetails> selectedAddOnListing = new ArrayList<>();

    @Ignore
    private boolean mealFlag;
    /**
     * Persisted count with a plain getter and setter; none of the pricing code here reads it.
     */
    private int additionalBagPieceCount;

    public int getAdditionalBagPieceCount() {
        return additionalBagPieceCount;
    }

    public void setAdditionalBagPieceCount(int additionalBagPieceCount) {
        this.additionalBagPieceCount = additionalBagPieceCount;
    }

    public boolean isTripleSeatAttached() {
        return tripleSeatAttached;
    }

    public void setTripleSeatAttached(boolean tripleSeatAttached) {
        this.tripleSeatAttached = tripleSeatAttached;
    }

    private boolean tripleSeatAttached;

    /**
     * Realm list of linked passengers whose triple-seat segment seats are merged by
     * getTripleSeatForPassenger; every entry needs a non-null segment and value, because the loop
     * dereferences them directly.
     */
    private RealmList<Passenger> tripleSeatPassenger;

    public boolean isFromCombo() {
        return isFromCombo;
    }

    public void setFromCombo(boolean fromCombo) {
        isFromCombo = fromCombo;
    }

    private boolean isFromCombo;

    public void setFromPrime(boolean fromPrime) {
        isFromPrime = fromPrime;
    }

    private boolean isFromPrime;

    public String getSelectedGntSsrText() {
        return selectedGntSsrText;
    }

    public RealmList<Passenger> getTripleSeatPassenger() {
        return tripleSeatPassenger;
    }

    public void setTripleSeatPassenger(RealmList<Passenger> tripleSeatPassenger) {
        this.tripleSeatPassenger = tripleSeatPassenger;
    }

    public void setSelectedGntSsrText(String selectedGntSsrText) {
        this.selectedGntSsrText = selectedGntSsrText;
    }

    /**
     * Starts as "" so isAnyThingSelected can call isEmpty on it; it becomes the Good Night Kit
     * title in both selection-info methods.
     */
    @Ignore
    private String selectedGntSsrText = "";

    public GetSSRPassengersAvailability getBrbAvailability() {
        return brbAvailability;
    }

    public void setBrbAvailability(GetSSRPassengersAvailability brbAvailability) {
        this.brbAvailability = brbAvailability;
    }

    @Ignore
    private GetSSRPassengersAvailability brbAvailability;

    public SsrDetails getBrbSsrDetails() {
        return brbSsrDetails;
    }

    public void setBrbSsrDetails(SsrDetails brbSsrDetails) {
        this.brbSsrDetails = brbSsrDetails;
    }

    @Ignore
    private List<SsrDetails> currentSsrListGoodNight = new ArrayList<>();

    @Ignore
    private List<SsrDetails> previousSsrListGoodNight = new ArrayList<>();

    /**
     * Scans the passenger fees for one whose code equals CheckInUtils.getSsrCode(2) and returns
     * true on the first match; a null value, an empty fee list or no match gives false.
     */
    public boolean is6eFlexTakenByUser() {
        if (value != null && !CollectionUtils.isEmpty(value.getFees())) {
            // Resolved once before the loop, so the lookup is not repeated for each fee.
            final String six6eFlex = CheckInUtils.getSsrCode(2);
            for (PassengerFee fee : value.getFees()) {
                if (fee != null && StringUtils.isEqual(six6eFlex, fee.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<SsrDetails> getCurrentSsrListGoodNight() {
        return currentSsrListGoodNight;
    }

    public void setCurrentSsrListGoodNight(List<SsrDetails> currentSsrListGoodNight) {
        this.currentSsrListGoodNight = currentSsrListGoodNight;
    }

    public List<SsrDetails> getPreviousSsrListGoodNight() {
        return previousSsrListGoodNight;
    }

    public void setPreviousSsrListGoodNight(List<SsrDetails> previousSsrListGoodNight) {
        this.previousSsrListGoodNight = previousSsrListGoodNight;
    }

    /**
     * Each level of value, name and first is null-checked, so callers get "" instead of null or an
     * exception.
     */
    public String getFirstName() {
        return ((this.value != null) && this.value.getName() != null &&
                this.value.getName().getFirst() != null) ? this.value.getName().getFirst() : "";
    }

    public String getLastName() {
        return ((this.value != null) && this.value.getName() != null
                && this.value.getName().getLast() != null) ? this.value.getName().getLast() : "";
    }

    /**
     * With a title, e.g. "Mr", first "A" and last "B", the result is "Mr. A B"; without a title
     * the prefix is a single space, giving " A B". The result is "" when value or name is missing.
     */
    public String getFullName() {
        String value = "";
        if (this.value != null && this.value.getName() != null)
            value = ((StringUtils.isEmpty(this.value.getName().getTitle()) ? " " : this.value.getName().getTitle() + ". ") + this.value.getName().getFirst() + " " + this.value.getName().getLast());
        return value;
    }

    public SsrDetails getSsrDetail() {
        return ssrDetail;
    }

    public SsrDetails getTempSelectedSsr() {
        return tempSelectedSsr;
    }

    public void setTempSelectedSsr(SsrDetails tempSelectedSsr) {
        this.tempSelectedSsr = tempSelectedSsr;
    }

    public void setSsrDetail(SsrDetails ssrDetail) {
        this.ssrDetail = ssrDetail;
    }

    public SsrDetails getPerPieceBagSsrDetails() {
        return perPieceBagSsrDetails;
    }

    public void setPerPieceBagSsrDetails(SsrDetails perPieceBagSsrDetails) {
        this.perPieceBagSsrDetails = perPieceBagSsrDetails;
    }

    public SsrDetails getPreviousPerPieceBagSsrDetails() {
        return previousPerPieceBagSsrDetails;
    }

    public void setPreviousPerPieceBagSsrDetails(SsrDetails previousPerPieceBagSsrDetails) {
        this.previousPerPieceBagSsrDetails = previousPerPieceBagSsrDetails;
    }

    public boolean getMealFlag() {
        return mealFlag;
    }

    public void setMealFlag(boolean mealFlag) {
        this.mealFlag = mealFlag;
    }

    public GetSSRPassengersAvailability getPerPieceBagAvailability() {
        return perPieceBagAvailability;
    }

    public void setPerPieceBagAvailability(GetSSRPassengersAvailability perPieceBagAvailability) {
        this.perPieceBagAvailability = perPieceBagAvailability;
    }

    public GetSSRPassengersAvailability getPerPieceBagPreviousAvailability() {
        return perPieceBagPreviousAvailability;
    }

    public void setPerPieceBagPreviousAvailability(GetSSRPassengersAvailability perPieceBagPreviousAvailability) {
        this.perPieceBagPreviousAvailability = perPieceBagPreviousAvailability;
    }

    @Ignore
    private GetSSRPassengersAvailability perPieceBagAvailability;

    @Ignore
    private GetSSRPassengersAvailability perPieceBagPreviousAvailability;

    private double existingBaggageAmount;

    private int existingBaggageQuantity;

    public double getExistingBaggageAmount() {
        return existingBaggageAmount;
    }

    public void setExistingBaggageAmount(double existingBaggageAmount) {
        this.existingBaggageAmount = existingBaggageAmount;
    }

    public int getExistingBaggageQuantity() {
        return existingBaggageQuantity;
    }

    public void setExistingBaggageQuantity(int existingBaggageQuantity) {
        this.existingBaggageQuantity = existingBaggageQuantity;
    }

    /**
     * A code of "CPML" in any letter case forces true; otherwise the selected detail's own veg
     * flag decides, and having no selection gives false.
     */
    public boolean isVeg() {
        if (getSsrDetail() != null && getSsrDetail().getSsrCode() != null
                && this.getSsrDetail().getSsrCode().equalsIgnoreCase("CPML")) {
            return true;
        } else if (getSsrDetail() != null) {
            return getSsrDetail().isVeg();
        } else {
            return false;
        }
    }

    /**
     * Reads the passenger passed in, not this one; with no BRB detail it falls back to a quantity
     * of 1.
     */
    public int getQuantityForBRBfromExcessBag(Passenger passenger) {
        if (passenger.getBrbSsrDetails() != null) {
            return passenger.getBrbSsrDetails().getQuantity();
        } else {
            return 1;
        }
    }

    /**
     * Defaults to 1 when nothing is selected, so the "N bagKit" titles show 1 rather than 0.
     */
    public int getQuantity() {
        return ssrDetail != null ? ssrDetail.getQuantity() : 1;
    }

    /**
     * The format always writes the period, so an empty title gives ". First Last"; the first and
     * last names are joined by CollectionUtils.joinNames, not by a plain space.
     */
    public String getNameWithTitle() {
        String value = "";
        if (this.value != null && this.value.getName() != null) {
            String prependText = StringUtils.isEmpty(this.value.getName().getTitle()) ? "" : this.value.getName().getTitle();

            value = String.format("%s. %s", prependText, CollectionUtils.joinNames(this.value.getName().getFirst(), this.value.getName().getLast()));
        }

        return value;
    }

    /**
     * Multiplies the selected quantity by the availability amount when the quantity is positive,
     * and otherwise uses the single amount. For example, quantity 3 at 500 gives the string form
     * of 1500. It returns "" when no availability is set.
     */
    private String getAmountForSelectedSsr() {
        String amount = "";
        if (availability != null) {
            if (ssrDetail != null && ssrDetail.getQuantity() > 0) {
                amount = String.valueOf(ssrDetail.getQuantity() * availability.getAmount());
            } else {
                amount = String.valueOf(availability.getAmount());
            }

        }
        return amount;
    }

    /**
     * Set through setSelectedPassengerAvailability; its amount prices the main SSR, and its
     * applied flag decides whether setCurrentSsrToPrevious takes a snapshot.
     */
    @Ignore
    private GetSSRPassengersAvailability availability;

    public GetSSRPassengersAvailability getAvailability() {
        return availability;
    }

    public GetSSRPassengersAvailability getPreviousAvailability() {
        return previousAvailability;
    }

    public SsrDetails getPreviousSelectedSsrDetail() {
        return previousSelectedSsrDetail;
    }

    public void setPreviousSelectedSsrDetail(SsrDetails previousSelectedSsrDetail) {
        this.previousSelectedSsrDetail = previousSelectedSsrDetail;
    }

    public void setPreviousAvailability(GetSSRPassengersAvailability previousAvailability) {
        this.previousAvailability = previousAvailability;
    }

    /**
     * Returns null rather than "" when nothing is selected.
     */
    public String getSelectedSsrCode() {
        if (this.ssrDetail != null) {
            return this.ssrDetail.getSsrCode();
        }
        return null;
    }

    public void setSelectedPassengerAvailability(GetSSRPassengersAvailability availability) {
        this.availability = availability;
    }

    public boolean isSelectedForDigiYatra() {
        return selectedForDigiYatra;
    }

    public void setSelectedForDigiYatra(boolean selectedForDigiYatra) {
        this.selectedForDigiYatra = selectedForDigiYatra;
    }


    /**
     * Builds initials from the first character of the first and last names, skipping either one
     * when it is empty; "Asha Rao" gives "AR", and a missing name gives "".
     */
    public String getShortName() {
        String value = "";
        if (this.value != null && this.value.getName() != null) {
            if (!StringUtils.isEmpty(this.value.getName().getFirst())) {
                value = value + this.value.getName().getFirst().charAt(0);
            }

            if (!StringUtils.isEmpty(this.value.getName().getLast())) {
                value = value + this.value.getName().getLast().charAt(0);
            }
        }

        return value;
    }

    /**
     * Joins the first and last names with CollectionUtils.joinNames and leaves out the title; ""
     * when value or name is missing.
     */
    public String getName() {
        String name = "";

        if(this.value != null && this.value.getName() != null) {
            name = CollectionUtils.joinNames(this.value.getName().getFirst(), this.value.getName().getLast());
        }
        return name;
    }

    /**
     * Not persisted, unlike the triple-seat and extra-seat segment fields below, so the seat
     * getters built on getSeatForPassenger return null until this is set again.
     */
    @Ignore
    private PassengerSegmentBookingDetails passengerSegmentBookingDetails;

    private PassengerSegmentBookingDetails passengerSegmentTripleSeat;

    private PassengerSegmentBookingDetails passengerSegmentExtraSeat;


    public void setPassengerSegmentBookingDetails(PassengerSegmentBookingDetails passengerSegmentBookingDetails) {
        this.passengerSegmentBookingDetails = passengerSegmentBookingDetails;
    }

    public PassengerSegmentBookingDetails getPassengerSegmentBookingDetails() {
        return passengerSegmentBookingDetails;
    }

    public PassengerSegmentBookingDetails getPassengerSegmentExtraSeat() {
        return passengerSegmentExtraSeat;
    }

    public void setPassengerSegmentExtraSeat(PassengerSegmentBookingDetails passengerSegmentExtraSeat) {
        this.passengerSegmentExtraSeat = passengerSegmentExtraSeat;
    }

    public PassengerSegmentBookingDetails getPassengerSegmentTripleSeat() {
        return passengerSegmentTripleSeat;
    }

    public void setPassengerSegmentTripleSeat(PassengerSegmentBookingDetails passengerSegmentTripleSeat) {
        this.passengerSegmentTripleSeat = passengerSegmentTripleSeat;
    }

    /**
     * Returns the first seat whose passenger key equals this passenger's key; null when the
     * details, their value or the seat list is missing, or when no seat matches.
     */
    private PassengerSeat getSeatForPassenger() {

        PassengerSeat passengerSeat = null;
        if (this.passengerSegmentBookingDetails != null && this.passengerSegmentBookingDetails.getValue() != null) {
            if (!CollectionUtils.isEmpty(this.passengerSegmentBookingDetails.getValue().getSeats())) {
                for (PassengerSeat seat : this.passengerSegmentBookingDetails.getValue().getSeats()) {
                    if (seat != null && StringUtils.isEqual(seat.getPassengerKey(), this.getKey())) {
                        passengerSeat = seat;
                        break;
                    }
                }
            }
        }
        return passengerSeat;
    }

    /**
     * Searches the linked extraSeatPassenger's extra-seat segment and matches on that passenger's
     * key, not this one's; null when any link in the chain is missing.
     */
    private PassengerSeat getExtraSeatForPassenger() {

        PassengerSeat passengerSeat = null;
        if (this.extraSeatPassenger != null && this.extraSeatPassenger.passengerSegmentExtraSeat != null
                && this.extraSeatPassenger.passengerSegmentExtraSeat.getValue() != null) {
            if (!CollectionUtils.isEmpty(this.extraSeatPassenger.passengerSegmentExtraSeat.getValue().getSeats())) {
                for (PassengerSeat seat : extraSeatPassenger.passengerSegmentExtraSeat.getValue().getSeats()) {
                    if (seat != null && StringUtils.isEqual(seat.getPassengerKey(),
                            this.extraSeatPassenger.getKey())) {
                        passengerSeat = seat;
                        break;
                    }
                }
            }
        }
        return passengerSeat;
    }

    /**
     * Concatenates every seat of every triple-seat passenger without filtering by key, in list
     * order; an empty or null list gives an empty result, never null.
     */
    private List<PassengerSeat> getTripleSeatForPassenger() {

        List<PassengerSeat> seatList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(tripleSeatPassenger)) {
            for (Passenger passenger : tripleSeatPassenger) {
                seatList.addAll(passenger.getPassengerSegmentTripleSeat().getValue().getSeats());
            }
        }
        return seatList;
    }

    private boolean extraSeatAttached;

    /**
     * Realm link to another Passenger that owns the extra-seat segment read by
     * getExtraSeatForPassenger.
     */
    private Passenger extraSeatPassenger;

    public Passenger getExtraSeatPassenger() {
        return extraSeatPassenger;
    }

    public void setExtraSeatPassenger(Passenger extraSeatPassenger) {
        this.extraSeatPassenger = extraSeatPassenger;
    }

    public boolean isExtraSeatAttached() {
        return extraSeatAttached;
    }

    public void setExtraSeatAttached(boolean extraSeatAttached) {
        this.extraSeatAttached = extraSeatAttached;
    }

    /**
     * Resolves the same seat and field as getUserSeatUnitDesignator; null when no matching seat is
     * found.
     */
    public String getSeatInfoForCheckedIn() {
        String value = null;
        PassengerSeat seat = getSeatForPassenger();
        if (seat != null) {
            value = seat.getUnitDesignator();
        }
        return value;
    }

    public String getUserSeatUnitDesignator() {
        String value = null;
        PassengerSeat seat = getSeatForPassenger();
        if (seat != null) {
            value = seat.getUnitDesignator();
        }
        return value;
    }

    /**
     * Same lookup as the designator getter, but returns the seat's unit key.
     */
    public String getUserSeatUnitKey() {
        String value = null;
        PassengerSeat seat = getSeatForPassenger();
        if (seat != null) {
            value = seat.getUnitKey();
        }
        return value;
    }

    /**
     * Uses the linked extra-seat passenger's seat; null when there is no link or no matching seat.
     */
    public String getUserExtraSeatUnitDesignator() {
        String value = null;
        PassengerSeat seat = getExtraSeatForPassenger();
        if (seat != null) {
            value = seat.getUnitDesignator();
        }
        return value;
    }

    public String getUserExtraSeatUnitKey() {
        String value = null;
        PassengerSeat seat = getExtraSeatForPassenger();
        if (seat != null) {
            value = seat.getUnitKey();
        }
        return value;
    }

    /**
     * One designator per merged triple-seat seat, in the order produced by
     * getTripleSeatForPassenger.
     */
    public List<String> getUserTripleSeatUnitDesignator() {
        List<String> value = new ArrayList<>();
        List<PassengerSeat> seatList = getTripleSeatForPassenger();
        for (PassengerSeat seat : seatList) {
            value.add(seat.getUnitDesignator());
        }
        return value;
    }

    /**
     * Unit keys in the same order as getUserTripleSeatUnitDesignator, so the two lists line up by
     * index.
     */
    public List<String> getUserTripleSeatUnitKeys() {
        List<String> value = new ArrayList<>();
        List<PassengerSeat> seatList = getTripleSeatForPassenger();
        for (PassengerSeat seat : seatList) {
            value.add(seat.getUnitKey());
        }
        return value;
    }

    /**
     * Not persisted; it only has a getter and setter in this class.
     */
    @Ignore
    private double userSelectedSeatAmount;

    public double getUserSelectedSeatAmount() {
        return userSelectedSeatAmount;
    }

    public void setUserSelectedSeatAmount(double userSelectedSeatAmount) {
        this.userSelectedSeatAmount = userSelectedSeatAmount;
    }

    public boolean isEligibleForWebCheckin() {
        return isEligibleForWebCheckin;
    }

    public void setEligibleForWebCheckin(boolean eligibleForWebCheckin) {
        this.isEligibleForWebCheckin = eligibleForWebCheckin;
    }

    private boolean isEligibleForWebCheckin;

    public List<SsrDetails> getSelectedAddOnListing() {
        return selectedAddOnListing;

    }

    /**
     * Takes a snapshot only after the availability reports the SSR as already applied; otherwise
     * the previous fields keep whatever they held before. The snapshot stores references, so later
     * changes to those objects show through.
     */
    public void setCurrentSsrToPrevious() {
        if (getAvailability() != null && getAvailability().isAlreadySsrApplied()) {
            this.setPreviousAvailability(getAvailability());
            this.setPreviousSelectedSsrDetail(this.getSsrDetail());
        }
    }

    /**
     * Same snapshot rule as setCurrentSsrToPrevious, applied to the per-piece bag availability and
     * details.
     */
    public void setCurrentPerPieceSsrToPrevious() {
        if (getPerPieceBagAvailability() != null && getPerPieceBagAvailability().isAlreadySsrApplied()) {
            this.setPerPieceBagPreviousAvailability(getPerPieceBagAvailability());
            this.setPreviousPerPieceBagSsrDetails(this.getPerPieceBagSsrDetails());
        }
    }

    public boolean isDisableClick() {
        return disableClick;
    }

    public void setDisableClick(boolean isDisable) {
        this.disableClick = isDisable;
    }

    /**
     * Rebuilds selectedAddOnListing for the add-on named by ssrName and sets each entry's display
     * title. ssrName must not be null, because both equals and the String switch throw on null.
     * Names the switch does not handle add nothing beyond a possible slider entry.
     */
    public List<SsrDetails> getAddOnSelectionInfo(String ssrName
            , String currencyCode
            ,TopUp6eElement addOnHeader
            ,AddOnCallback addOnCallback
            ,AddOnSource addOnSource) {
        // Clearing first keeps repeated calls from adding the same entries more than once.
        selectedAddOnListing.clear();
        // For Excess Baggage, the slider header entry, when there is one, goes in ahead of the SSR
        // entries.
        if(ssrName.equals("Excess Baggage")){
            handleBRBSliderListingView(addOnHeader,currencyCode,addOnCallback,addOnSource);
        }
        // Stays null unless ssrDetail carries a GetSSRDetail, so the cases below that depend on it
        // skip or write a null title.
        String selectedExcessBaggage = null;
        // When none of these three selections exists, the switch is skipped and only a possible
        // slider entry is returned.
        if (ssrDetail != null && ssrDetail.getGetSSRDetail() != null
                || perPieceBagSsrDetails != null
                || previousPerPieceBagSsrDetails != null) {
            if (ssrDetail != null && ssrDetail.getGetSSRDetail() != null) {
                // When the resource lookup returns exactly the SSR code, the detail's own name is
                // used as the title; otherwise the looked-up text is used.
                String selectedSsrCode = StringResources.getString(this.ssrDetail.getGetSSRDetail().getSsrCode());
                if (selectedSsrCode.equals(this.ssrDetail.getGetSSRDetail().getSsrCode())) {
                    selectedExcessBaggage = this.ssrDetail.getGetSSRDetail().getName();
                } else {
                    selectedExcessBaggage = StringResources.getString(this.ssrDetail.getGetSSRDetail().getSsrCode());
                }
            }
            // Branches on the display name of the add-on section, compared exactly and
            // case-sensitively.
            switch (ssrName) {
                case "6E Bar":
                case "add_on_title":
                    if (ssrDetail != null) {
                        if (isDisableClick()) {
                            ssrDetail.setSelectedAddOnTitle(selectedExcessBaggage);
                        } else {
                            ssrDetail.setSelectedAddOnTitle(selectedExcessBaggage);
                        }
                        selectedAddOnListing.add(ssrDetail);
                    }
                    break;
                case "Excess Baggage":
                    // An empty title or the title "Corporate meal" keeps ssrDetail out of the
                    // Excess Baggage list.
                    if (ssrDetail != null && !StringUtils.isEmpty(selectedExcessBaggage) && !selectedExcessBaggage.equals("Corporate meal")) {
                        if (isDisableClick()) {
                            ssrDetail.setSelectedAddOnTitle(selectedExcessBaggage);
                        } else {
                            // Outside the disabled state the title becomes "<name> - <formatted
                            // amount>", with the amount taken from getAmountForSelectedSsr.
                            String amount = CollectionUtils.formatAmount(currencyCode, this.getAmountForSelectedSsr());
                            selectedExcessBaggage = selectedExcessBaggage + " - " + amount;
                            ssrDetail.setSelectedAddOnTitle(selectedExcessBaggage);
                        }
                        selectedAddOnListing.add(ssrDetail);
                    }
                    //add additional baggage details
                    if (getPerPieceBagSsrDetails() != null && isDisableClick()) {
                        SsrDetails perPieceBag = getPerPieceBagSsrDetails();
                        selectedExcessBaggage = StringResources.getString(perPieceBag.getSsrCode());
                        getPerPieceBagSsrDetails().setSelectedAddOnTitle(selectedExcessBaggage);
                        selectedAddOnListing.add(getPerPieceBagSsrDetails());
                    } else if (getPerPieceBagSsrDetails() != null) {
                        // an already applied bag takes the ABHF fee from the passenger fees, when there is one
                        String selectedBRB = "";

                        if(getValue().getFees().size() <= 2){
                            // Applied bag: the count is the existing quantity, or the default
                            // quantity when the existing one is 0. The unit price is the ABHF fee
                            // when one is found, otherwise the availability amount. The charged
                            // total is existingBaggageAmount plus count times unit price. For
                            // example, existing quantity 0, default 1, ABHF 1200 and existing
                            // amount 0 give "1 <text> - " followed by 1200 formatted.
                            if (getPerPieceBagAvailability().isAlreadySsrApplied()) {
                                double entryFee = 0.0 , amount = 0.0;
                                for(PassengerFee fee : getValue().getFees()){
                                    // When several fees carry ABHF, the last one wins; only the
                                    // first service charge of that fee is read.
                                    if(StringUtils.isEqual(fee.getSsrCode(), "ABHF")){
                                       entryFee = fee.getServiceCharges().first().getAmount();
                                   }
                                 }
                                final int quantity = getExistingBaggageQuantity() == 0 ? getPerPieceBagAvailability().getValue().getDefaultQuantity()
                                        : getExistingBaggageQuantity();

                                // An entryFee of 0 means no ABHF fee was found, or one was found
                                // with a zero charge; in both cases the availability amount is
                                // used.
                                amount = (entryFee == 0) ? getPerPieceBagAvailability().getAmount() : entryFee;
                                String chargedAmount = getAmountOnTheBasisOfPassenger(currencyCode
                                        , getExistingBaggageAmount()
                                                + (getPerPieceBagAvailability() != null ? (quantity
                                        * amount) : 0.0));

                                selectedBRB = quantity + " " +
                                        StringResources.getString(getPerPieceBagSsrDetails().getSsrCode()) + " - " + chargedAmount;
                            } else {
                                // Not yet applied: the count is the default quantity plus the
                                // existing quantity, priced at the availability amount. For
                                // example, default 1, existing 2 and amount 500 give "3 <text> - "
                                // followed by 1500 formatted.
                                String amount = getAmountOnTheBasisOfPassenger(
                                        currencyCode, getPerPieceBagAvailability() != null ? getPerPieceBagAvailability().getAmount() * (getPerPieceBagAvailability().getValue().getDefaultQuantity() + getExistingBaggageQuantity())
                                                : 0.0);


                                // The two ints are added first because evaluation runs left to
                                // right, so 1 + 2 + " " yields "3 " rather than "12 ".
                                selectedBRB = getPerPieceBagAvailability().getValue().getDefaultQuantity() + getExistingBaggageQuantity() +
                                        " " + StringResources.getString(getPerPieceBagSsrDetails().
                                        getSsrCode()) + " - " + amount;
                            }
                        }else{
                            // Same applied-bag pricing as the branch above, for passengers with
                            // more than two fees.
                            if (getPerPieceBagAvailability().isAlreadySsrApplied()) {
                                double entryFee = 0.0 , amount = 0.0;
                                for(PassengerFee fee : getValue().getFees()){
                                    if(StringUtils.isEqual(fee.getSsrCode(), "ABHF")){
                                        entryFee = fee.getServiceCharges().first().getAmount();
                                    }
                                }
                                final int quantity = getExistingBaggageQuantity() == 0 ? getPerPieceBagAvailability().getValue().getDefaultQuantity()
                                        : getExistingBaggageQuantity();

                                amount = (entryFee == 0) ? getPerPieceBagAvailability().getAmount() : entryFee;
                                String chargedAmount = getAmountOnTheBasisOfPassenger(currencyCode
                                        , getExistingBaggageAmount()
                                                + (getPerPieceBagAvailability() != null ? (quantity
                                        * amount) : 0.0));

                                selectedBRB = quantity + " " +
                                        StringResources.getString(getPerPieceBagSsrDetails().getSsrCode()) + " - " + chargedAmount;
                            } else {
                                // Same not-yet-applied pricing, so the count and amount come out
                                // as in the branch above.
                                String amount = getAmountOnTheBasisOfPassenger(
                                        currencyCode, getPerPieceBagAvailability() != null ? getPerPieceBagAvailability().getAmount() * (getPerPieceBagAvailability().getValue().getDefaultQuantity() + getExistingBaggageQuantity())
                                                : 0.0);


                                // The two int quantities are summed before the string is joined,
                                // so the order of the operands does not change the count shown.
                                selectedBRB = getExistingBaggageQuantity() + getPerPieceBagAvailability().getValue().getDefaultQuantity() +
                                        " " + StringResources.getString(getPerPieceBagSsrDetails().
                                        getSsrCode()) + " - " + amount;
                            }
                        }


                        // The per-piece entry is added even when ssrDetail was left out of the
                        // list above.
                        getPerPieceBagSsrDetails().setSelectedAddOnTitle(selectedBRB);
                        selectedAddOnListing.add(getPerPieceBagSsrDetails());
                    } else {
                        // With no current per-piece selection, the previous snapshot from
                        // setCurrentPerPieceSsrToPrevious supplies the entry.
                        String selectedBRB = null;
                        if (getPreviousPerPieceBagSsrDetails() != null) {
                            if (getPerPieceBagPreviousAvailability().isAlreadySsrApplied()) {

                                double entryFee = 0.0 , amount = 0.0;
                                for(PassengerFee fee : getValue().getFees()){
                                    if(StringUtils.isEqual(fee.getSsrCode(), "ABHF")){
                                        entryFee = fee.getServiceCharges().first().getAmount();
                                    }
                                }
                                // Defaults and amounts come from the previous availability here,
                                // but the ABHF fee and the existing quantity and amount are still
                                // read from this passenger.
                                final int quantity = getExistingBaggageQuantity() == 0 ? getPerPieceBagPreviousAvailability().getValue().getDefaultQuantity()
                                        : getExistingBaggageQuantity();
                                amount = (entryFee == 0) ? getPerPieceBagPreviousAvailability().getAmount() : entryFee;
                                String chargedAmount = getAmountOnTheBasisOfPassenger(currencyCode
                                        , getExistingBaggageAmount()
                                                + (getPerPieceBagPreviousAvailability() != null ? (quantity
                                        * amount) : 0.0));

                                selectedBRB = quantity + " " +
                                        StringResources.getString(getPreviousPerPieceBagSsrDetails().getSsrCode()) + " - " + chargedAmount;
                            }

                            // previous per piece bag selected
                            getPreviousPerPieceBagSsrDetails().setSelectedAddOnTitle(selectedBRB);
                            selectedAddOnListing.add(getPreviousPerPieceBagSsrDetails());
                        }
                    }
                    break;
                // Title is "<quantity> <bagKit text>", with " - <formatted amount>" appended
                // unless clicks are disabled.
                case "Sports & Musical":
                    if (ssrDetail != null) {
                        if (isDisableClick()) {
                            selectedExcessBaggage = getQuantity() + " " + StringResources.getString("bagKit");
                        } else {
                            String amount = CollectionUtils.formatAmount(currencyCode, this.getAmountForSelectedSsr());
                            selectedExcessBaggage = getQuantity() + " " + StringResources.getString("bagKit") + " - " + amount;
                        }
                        ssrDetail.setSelectedAddOnTitle(selectedExcessBaggage);
                        selectedAddOnListing.add(ssrDetail);
                    }
                    break;
                case "IndiCombo":
                    if (ssrDetail != null) {
                        ssrDetail.setSelectedAddOnTitle(selectedExcessBaggage);
                        // The veg flag is recomputed on each call from the top-up listing, so a
                        // changed veg-meal list shows up the next time the titles are built.
                        ssrDetail.setVeg(checkVeg(ssrDetail.getGetSSRDetail().getSsrCode()));
                        selectedAddOnListing.add(ssrDetail);
                    }
                    break;
                case "Good Night Kit":
                    if (ssrDetail != null) {
                        // Uses the text set through setSelectedGntSsrText rather than deriving it
                        // from ssrDetail.
                        ssrDetail.setSelectedAddOnTitle(this.selectedGntSsrText);
                        selectedAddOnListing.add(ssrDetail);
                    }
                    break;
            }
        }
        return selectedAddOnListing;
    }

    /**
     * True only when the top-up listing's veg-meal list contains the code; an empty list gives
     * false. The listing returned by CheckInUtils is dereferenced without a null check.
     */
    private boolean checkVeg(String code) {
        TopUp6eListingResponse response = CheckInUtils.getTopUpListing();
        if (!CollectionUtils.isEmpty(response.getVegMeal())) {
            if (response.getVegMeal().contains(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any of these holds: a non-empty built listing, the lounge check, a main SSR, Good
     * Night Kit text, or a per-piece bag. The listing part reflects only the last
     * getAddOnSelectionInfo call.
     */
    public boolean isAnyThingSelected(){
        return !CollectionUtils.isEmpty(getSelectedAddOnListing())
                || isChecked
                || getSsrDetail() != null
                || !this.selectedGntSsrText.isEmpty()
                || getPerPieceBagSsrDetails() != null;
    }

    /**
     * Formats the amount through CollectionUtils.formatAmount; the per-piece bag titles in
     * getAddOnSelectionInfo go through here.
     */
    public String getAmountOnTheBasisOfPassenger(String currencyCode,
                                                 double amount) {
        return CollectionUtils.formatAmount(currencyCode, amount);
    }

    /**
     * Builds a single summary line instead of a list, and returns "" unless ssrDetail carries a
     * GetSSRDetail. Excess Baggage shows "<weight> - <ssr code>" when clicks are disabled and
     * "<weight> - <formatted amount>" otherwise. Names not handled also give "".
     */
    public String getSelectionInfo(String ssrName, String currencyCode) {
        String selectedAddon = "";
        if (ssrDetail != null && ssrDetail.getGetSSRDetail() != null) {
            switch (ssrName) {
                case "IndiCombo":
                case "6E Bar":
                case "add_on_title":
                    if (isDisableClick()) {
                        selectedAddon = ssrDetail.getGetSSRDetail().getName();
                    } else {
                        selectedAddon = ssrDetail.getGetSSRDetail().getName();
                    }
                    break;
                case "Excess Baggage":
                    String amount = isDisableClick() ? ssrDetail.getSsrCode() : CollectionUtils.formatAmount(currencyCode, this.getAmountForSelectedSsr());
                    selectedAddon = ssrDetail.getWeight() + " - " + amount;
                    break;
                case "Sports & Musical":
                    if (isDisableClick()) {
                        selectedAddon = getQuantity() + " " + StringResources.getString("bagKit");
                    } else {
                        String ssrAmount = CollectionUtils.formatAmount(currencyCode, this.getAmountForSelectedSsr());
                        selectedAddon = getQuantity() + " " + StringResources.getString("bagKit") + " - " + ssrAmount;
                    }
                    break;
                case "Good Night Kit":
                    selectedAddon = selectedGntSsrText;
                    break;
            }
        }

        return selectedAddon;
    }

    /**
     * Adds a bare SsrDetails whose only content is the title "<LostBaggage text> - <header
     * title>", when the header is selected or its clicks are disabled. The header title falls back
     * to "" when the source or its header data is missing.
     */
    private void handleBRBSliderListingView(TopUp6eElement addOnHeader
            , String currencyCode, AddOnCallback addOnCallback
            , AddOnSource addOnSource){
        if(addOnHeader != null){
            if(addOnHeader.isSelected() || addOnHeader.isDisableClick()){
                SsrDetails details = new SsrDetails();
                String addOnHeaderName = addOnSource != null && addOnSource.getHeaderData() != null
                        ? addOnSource.getHeaderData().getTitle() : "";
                details.setSelectedAddOnTitle(StringResources.getString("LostBaggage")
                        + " - " + addOnHeaderName);
                selectedAddOnListing.add(details);
            }
        }

    }


}
