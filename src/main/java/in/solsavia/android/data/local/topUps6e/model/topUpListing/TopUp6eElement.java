/*
 * Holds one add-on entry of a booking's add-on listing, read from JSON through Gson annotations,
 * together with the per-journey and per-segment passenger selections made for it. Display methods
 * turn the entry's type string, totalAmount and selection flags into price text, quantity labels
 * and button visibility, taking prices, flow flags and the booking from an AddOnCallback. Removal
 * methods walk journeyWithPassenger and segmentWithPassenger, reset each Passenger's availability
 * and SSR detail fields, and drop entries from those lists. Those lists are therefore shared
 * mutable state that every counting and price method reads afterwards. Before local prime and
 * combo selections are cleared, they are checked against the booking through SsrFilter.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.ssr.SsrFilter;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.local.topUps6e.model.travelAssistance.SsrKeyPriceModel;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.travellAssistance.TravelAssistanceBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import baggage.ExistingBaggage;

import addons.AddOnCallback;

public class TopUp6eElement {

    /**
     * Resource key, resolved through StringResources, for the text shown when an add-on counts as
     * included instead of priced.
     */
    private static final String INCLUDED = "includedText";
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Read by getLabel, isFlexApplied, isTravelApplied and isAnyServiceAddedOrApplied, where being
     * set counts the same as a selection.
     */
    private boolean disableClick;

    private boolean selected;
    @Expose
    @SerializedName("isGroupOffer")
    private Boolean isGroupOffer;

    /**
     * Per-journey passenger selections, created empty in the constructor. The remove and update
     * methods change this list in place, and getJourneyWithPassenger returns the field itself, so
     * callers holding it see those changes.
     */
    private List<TopUpJourneyInfo> journeyWithPassenger;

    /**
     * Per-segment selections, read in place of the journey list for segment-based types such as
     * IndiCombo, 6E Bar, Lounge Services and Good Night Kit. The remove methods also trim or empty
     * it in place.
     */
    private List<TopUpSegmentInfo> segmentWithPassenger;

    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    @Expose
    @SerializedName("iconImage")
    private String iconImage;

    @Expose
    @SerializedName("readMoreLess")
    private ReadMoreLess readMoreLess;

    @Expose
    @SerializedName("isReadMore")
    private boolean isReadMore;

    @Expose
    @SerializedName("ssrCode")
    private String ssrCode;
    @Expose
    @SerializedName("upSell")
    private UpSell upSell;
    @Expose
    @SerializedName("upSellData")
    private TravelAssistanceBase upSellData;
    @Expose
    @SerializedName("isRecommended")
    private boolean isRecommended;
    /**
     * Set through setSsrDetails; getAmountOfSingleSsrs reads its per-passenger amount for the
     * 6EPrimeBundle type.
     */
    private SsrDetails getSsrDetails;

    @Expose
    @SerializedName("upfrontSSrs")
    private List<String> upfrontSSrsList;

    /**
     * Travel assistance selection: its SSR parameter count is the quantity shown, and its price
     * string is parsed by getAmountOfSingleSsrs.
     */
    private SsrKeyPriceModel travelAssistanceValue;

    private boolean include;

    /**
     * Values 2 and 4 make isAnyServiceAddedOrApplied report the service as present; other values
     * have no effect in this class.
     */
    private int alreadyServiceTakenStatus;
    private List<String> comboAlreadyAddedJourneysList;
    private List<String> primeAlreadyAddedJourneysList;
    /**
     * Running price of the current selection. Zero or a negative value makes the price text
     * helpers return an empty string, and updateComboAmount recomputes it from the segment
     * selections.
     */
    private double totalAmount;
    private double tempTotalLoungeAmount;
    private SsrFilter ssrFilter;
    @Expose
    @SerializedName("slashedPrice")
    private SlashedPrice slashedPrice;


    public List<ExistingBaggage> getExistingBaggageDetails() {
        return existingBaggageDetails;
    }

    public void setExistingBaggageDetails(List<ExistingBaggage> existingBaggageDetails) {
        this.existingBaggageDetails = existingBaggageDetails;
    }

    /**
     * Not created in the constructor, so getExistingBaggageElement needs setExistingBaggageDetails
     * to have been called with a non-null list first.
     */
    private List<ExistingBaggage> existingBaggageDetails;

    /**
     * Creates every list that the iterating methods walk, so a fresh instance reports zero
     * quantities and empty selections without failing; existingBaggageDetails is the one list left
     * null.
     */
    public TopUp6eElement() {
        journeyWithPassenger = new ArrayList<>();
        comboAlreadyAddedJourneysList = new ArrayList<>();
        primeAlreadyAddedJourneysList = new ArrayList<>();
        ssrFilter = new SsrFilter();
        segmentWithPassenger = new ArrayList<>();
    }

    public ReadMoreLess getReadMoreLess() {
        return readMoreLess;
    }

    public void setReadMoreLess(ReadMoreLess readMoreLess) {
        this.readMoreLess = readMoreLess;
    }

    public boolean getIsReadMore() {
        return isReadMore;
    }

    public void setReadMore(boolean readMore) {
        isReadMore = readMore;
    }

    public Boolean getGroupOffer() {
        return isGroupOffer;
    }

    public void setGroupOffer(Boolean groupOffer) {
        isGroupOffer = groupOffer;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    /**
     * Returns true as soon as one selected journey lacks prime, skipping null entries. Example:
     * journeys [selected with prime, selected without prime] give true at the second entry.
     */
    public boolean isAnyNonPrimeForJourney() {
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo == null)
                continue;
            if (!topUpJourneyInfo.isSixEPrimeSelected() && topUpJourneyInfo.isSelected())
                return true;
        }
        return false;
    }


    /**
     * Builds a new list of segments covered by neither prime nor combo; the stored list is left
     * untouched.
     */
    public List<TopUpSegmentInfo> getNonPrimeSegment() {
        List<TopUpSegmentInfo> topUpSegmentInfoList = new ArrayList<>();
        for (TopUpSegmentInfo topUpJourneyInfo : getSegmentWithPassenger()) {
            if (!topUpJourneyInfo.is6EPrimeTaken() && !topUpJourneyInfo.is6EComboTaken())
                topUpSegmentInfoList.add(topUpJourneyInfo);
        }
        return topUpSegmentInfoList;
    }

    /**
     * Counts the prime-selected journeys in this list and compares that count with the callback's
     * journey count. Example: 2 of 2 journeys prime-selected gives true; 1 of 2 gives false.
     */
    private boolean isPrimeTakenForAllInFF(AddOnCallback callback) {
        int countCheckForPrimeInFFAndBtn = 0;
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo.isSixEPrimeSelected()) {
                countCheckForPrimeInFFAndBtn = countCheckForPrimeInFFAndBtn + 1;
            }
        }
        return (countCheckForPrimeInFFAndBtn == callback.getJourneyCount());
    }

    /**
     * Collects journeys without prime into a new list; the journey's selection state is not
     * consulted.
     */
    public List<TopUpJourneyInfo> getNonPrimeJourney() {
        List<TopUpJourneyInfo> topUpJourneyInfoList = new ArrayList<>();
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (!topUpJourneyInfo.isSixEPrimeSelected())
                topUpJourneyInfoList.add(topUpJourneyInfo);
        }
        return topUpJourneyInfoList;
    }

    /**
     * Travel assistance counts as applied when it is either selected or locked by disableClick;
     * the type is compared case-insensitively.
     */
    private boolean isTravelApplied() {
        return "Travel Assistance".equalsIgnoreCase(type) && (isSelected() || isDisableClick());
    }

    /**
     * Flex counts as applied only when locked, not when it is merely selected.
     */
    public boolean isFlexApplied() {
        return "6E Flex".equalsIgnoreCase(type) && (isDisableClick());
    }

    /**
     * An unknown key makes getJourneyIndex return -1, and that index is passed straight to
     * CollectionUtils.getOrNull.
     */
    public TopUpJourneyInfo getJourneyInfoByKey(String journeyKey) {
        int indexOfJourney = getJourneyIndex(journeyKey);
        return CollectionUtils.getOrNull(getJourneyWithPassenger(), indexOfJourney);
    }

    /**
     * Switches on the raw stored title, not on the resolved text from getTitle. A null title
     * therefore throws NullPointerException, and an unknown title gives an empty string. The two
     * lost-baggage titles share one description.
     */
    public String getInnerDescription() {
        switch (title) {
            case "sixECombo":
                return StringResources.getString("sixEComboDesc");
            case "sixEBar":
                return StringResources.getString("barTopHeaderDisc");
            case "sixEFlex":
                return StringResources.getString("makeUnlimitedChanges");
            case "travelAssistance":
                return StringResources.getString("trawellAssistPlanDesc");
            case "excessBaggage":
                return StringResources.getString("baggageTopHeaderDisc");
            case "sixETiffin":
                return StringResources.getString("indigoCombo");
            case "sportsEquipment":
                return StringResources.getString("sportToolTipTextDesc");
            case "fastForward":
                return StringResources.getString("fastForwardInnerDesc");
            case "sixEPrime":
                return StringResources.getString("sixEPrimeInnerDesc");
            case "indiGoPromise":
                return StringResources.getString("promiseInnerScreenDesc");
            case "sixEQuickBoard":
                return StringResources.getString("sixEQuickBoardDesc");
            case "gnTopHeaderTitle":
                return StringResources.getString("gnInnerScreenDisc");
            case "LostBaggage":
            case "Delayed & Lost Baggage Protection":
                return StringResources.getString("lostBaggageDesc");
            case "lounge":
                return StringResources.getString("loungeFacility");
            default:
                return "";
        }
    }

    /**
     * The stored value is a resource key; the caller gets the text StringResources resolves it to.
     */
    public String getData() {
        return StringResources.getString(data);
    }

    public void setData(String data) {
        this.data = data;
    }

    public TravelAssistanceBase getUpSellData() {
        return upSellData;
    }

    public void setUpSellData(TravelAssistanceBase upSellData) {
        this.upSellData = upSellData;
    }

    /**
     * Formats the stored totalAmount in the given currency. A zero or negative total gives an
     * empty string, and a positive total with flag set gets a leading comma. Example: a
     * totalAmount of 0 gives "" for any currency.
     */
    private String getAmountWithComma(String currency, boolean flag) {
        String amount = CollectionUtils.formatAmount(currency, totalAmount);
        if (getTotalAmount() > 0) {
            if (flag)
                amount = "," + amount;
        } else {
            amount = "";
        }
        return amount;
    }

    /**
     * Follows the same rules as the other overload, but for an amount the caller passes, such as a
     * flex or upfront SSR price that is not this entry's total.
     */
    private String getAmountWithComma(double totalAmount, String currency, boolean flag) {
        String amount = CollectionUtils.formatAmount(currency, totalAmount);
        if (totalAmount > 0) {
            if (flag)
                amount = "," + amount;
        } else {
            amount = "";
        }
        return amount;
    }

    /**
     * Unflagged total text, with a literal "0" result also turned into an empty string.
     */
    private String getPrice(String currency) {
        String price = getAmountWithComma(currency, false);
        if (price.equalsIgnoreCase("0"))
            price = "";
        return price;
    }

    /**
     * Picks the price text in a fixed order. The LTC included text wins first. Next, IndiCombo or
     * Fast Forward with prime included, or IndiCombo with combo included, use getValue, and so
     * does a non-zero total on the passed element. Otherwise 6E Flex shows the callback's flex
     * price, and other types show the first upfront SSR priced zero or more. Example: total 0,
     * upfront [A, B], A priced -1, B priced 300 gives formatted 300. The included checks read this
     * instance's type; the later checks read the passed element.
     */
    public String getDefaultPrice(TopUp6eElement addOns6EElement, AddOnCallback callback) {
        String showIncludedWhenLTC = showIncludedWhenLTC(callback);
        if (!showIncludedWhenLTC.isEmpty())
            return showIncludedWhenLTC;
        if ((StringUtils.isEqual(this.getType(), "IndiCombo") || StringUtils.isEqual(this.getType(), "Fast Forward")) && callback.isPrimeIncluded()) {
            return getValue(callback);
        } else {
            if (StringUtils.isEqual(this.getType(), "IndiCombo") && callback.isComboIncluded()) {
                return getValue(callback);
            }
            if (addOns6EElement.getTotalAmount() != 0.0) {
                return getValue(callback);
            } else {
                // The international answer from Prime6ERules is used only for the SSR code
                // substitution inside the loop below.
                boolean isInternationalJourney = Prime6ERules.getInstance(callback.getBooking()).isAnyFlightInternational();
                if (addOns6EElement.getType().equalsIgnoreCase("6E Flex")) {
                    return getAmountWithComma(callback.getFlexPrice(), callback.getCurrency(), false);
                }
                List<String> upfrontSSrs = addOns6EElement.getUpfrontSSrsList();
                // A null or empty upfront list ends with no price text.
                if (CollectionUtils.isEmpty(upfrontSSrs))
                    return "";
                for (String ssrCode : upfrontSSrs) {
                    // international journeys use a different SSR code
                    if (isInternationalJourney && ssrCode.equalsIgnoreCase("PROT")) {
                        ssrCode = "PRI0";
                    }
                    double singleSsrAmount = getAmountBasedOnType(ssrCode, callback);
                    // Negative prices are passed over and the loop tries the next code. A price of
                    // exactly zero passes this test, but getAmountWithComma turns it into an empty
                    // string.
                    if (singleSsrAmount >= 0)
                        return getAmountWithComma(singleSsrAmount, callback.getCurrency(), false);
                }
            }
        }
        return "";
    }

    /**
     * Returns the included text for the IndiCombo, Fast Forward, LBG, BRB and PRBG types when
     * Prime6ERules reports an LTC-fare journey for the booking, and an empty string otherwise.
     * getDefaultPrice treats any non-empty result as final.
     */
    private String showIncludedWhenLTC(AddOnCallback callback) {
        if (StringUtils.isEqual(this.getType(), "IndiCombo")
                && Prime6ERules.getInstance(callback.getBooking()).isLTCFareJourney()) {
            return StringResources.getString(TopUp6eElement.INCLUDED);
        } else if (StringUtils.isEqual(this.getType(), "Fast Forward")
                && Prime6ERules.getInstance(callback.getBooking()).isLTCFareJourney()) {
            return StringResources.getString(TopUp6eElement.INCLUDED);
        } else if (StringUtils.isEqual(this.getType(), "LBG")
                && Prime6ERules.getInstance(callback.getBooking()).isLTCFareJourney()) {
            return StringResources.getString(TopUp6eElement.INCLUDED);
        } else if (StringUtils.isEqual(this.getType(), "BRB")
                && Prime6ERules.getInstance(callback.getBooking()).isLTCFareJourney()) {
            return StringResources.getString(TopUp6eElement.INCLUDED);
        } else if (StringUtils.isEqual(this.getType(), "PRBG")
                && Prime6ERules.getInstance(callback.getBooking()).isLTCFareJourney()) {
            return StringResources.getString(TopUp6eElement.INCLUDED);
        }
        return "";
    }

    /**
     * True when a prime-selected journey has a passenger whose availability is not yet applied on
     * the server and who has no previous availability; the code treats that as a locally added
     * prime selection.
     */
    private boolean isPrimeAvailableLocally() {
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo.isSixEPrimeSelected()) {
                for (Passenger topUpPassengerInfo : topUpJourneyInfo.getPassengers()) {
                    if (topUpPassengerInfo.getAvailability() != null) {
                        if (!topUpPassengerInfo.getAvailability().isAlreadySsrApplied() && topUpPassengerInfo.getPreviousAvailability() == null)
                            return true;
                    }
                }
            }
        }
        return false;
    }

    public List<String> getComboAlreadyAddedJourneysList() {
        return comboAlreadyAddedJourneysList;
    }

    /**
     * Chooses the price source by type. Most single-SSR types ask SsrFilter for the given code,
     * each with its own numeric argument; the bundle types ask by type; a few types read a price
     * straight from the callback. Types not listed give 0.0. The checks run top to bottom, so a
     * type matched by an earlier branch never reaches a later one.
     */
    public double getAmountBasedOnType(String key, AddOnCallback callback) {
        if (getType().equalsIgnoreCase("Sports & Musical") || getType().equalsIgnoreCase("Promise") ||
                getType().equalsIgnoreCase("Travel Assistance") || getType().equalsIgnoreCase("Fast Forward")) {
            return SsrFilter.getPriceFromSsrCode(callback.getSsrAvailability(), key, 1, callback);
        } else if ((StringUtils.isEqual(getType(), "6EPrimeBundle")) || StringUtils.isEqual(getType(), "IndiCombo")) {
            return SsrFilter.getPriceFromForBundleSrr(callback.getSsrAvailability(), getType(), 2, callback);
        } else if (getType().equalsIgnoreCase("Lounge Services")) {
            return SsrFilter.getPriceFromSsrCode(callback.getSsrAvailability(), key, 2, callback);
        } else if (getType().equalsIgnoreCase("6E Bar")) {
            return SsrFilter.getPriceFromSsrCode(callback.getSsrAvailability(), key, 3, callback);
        } else if (getType().equalsIgnoreCase("IndiCombo")) {
            return callback.getSsrPriceProvider().get6eTiffinDefaultPrice(callback, callback.getSsrAvailability());
        } else if (getType().equalsIgnoreCase("Excess Baggage")) {
            return callback.getExcessBaggagePrice();
        } else if (getType().equalsIgnoreCase("Good Night Kit")) {
            return callback.getSsrPriceProvider().getGoodNightDefaultPrice(callback, callback.getSsrAvailability());
        } else if (getType().equalsIgnoreCase("6EComboBundle")) {
            return callback.getComboBundleInfo().getComboPriceForAnyJourney();
        } else if (getType().equalsIgnoreCase("FreeCancellation")) {
            return SsrFilter.getPriceFromSsrCode(callback.getSsrAvailability(), key, 1, callback);
        } else if (getType().equalsIgnoreCase("LBG")) {
            return SsrFilter.getPriceFromSsrCode(callback.getSsrAvailability(), key, 1, callback);
        } else if (getType().equalsIgnoreCase("BRB")) {
            return SsrFilter.getPriceFromSsrCode(callback.getSsrAvailability(), key, 1, callback);
        } else if (getType().equalsIgnoreCase("PRBG")) {
            return SsrFilter.getPriceFromSsrCode(callback.getSsrAvailability(), key, 1, callback);
        } else
            return 0.0;
    }

    /**
     * Only Travel Assistance and 6EPrimeBundle have a stored single price, and each needs its
     * model to be set. In every other case the result is 0.0.
     */
    public double getAmountOfSingleSsrs(String serviceType) {
        if (StringUtils.isEqual(serviceType, "Travel Assistance")) {
            if (travelAssistanceValue != null) {
                return CollectionUtils.toDouble(travelAssistanceValue.getPriceTravelAssistance());
            }
        } else if (StringUtils.isEqual(serviceType, "6EPrimeBundle")) {
            if (getSsrDetails != null) {
                return getSsrDetails.getSsrAmountForAnyPassenger();
            }
        }
        return 0.0;
    }


    /**
     * Linear search that must match both the arrival key and the leg key; returns null when
     * nothing matches.
     */
    public ExistingBaggage getExistingBaggageElement(String arrivalKey, String legKey) {
        for (ExistingBaggage existingBaggage : existingBaggageDetails) {
            if (StringUtils.isEqual(arrivalKey, existingBaggage.getArrivalKey()) && StringUtils.isEqual(legKey, existingBaggage.getLegKey())) {
                return existingBaggage;
            }
        }
        return null;
    }

    /**
     * For IndiCombo and Fast Forward the text depends on inclusion: prime included, or combo
     * included for IndiCombo only. Included with no positive total gives the included text.
     * Included with a positive total gives the included text, a comma, a newline and the amount.
     * Not included gives the amount. Other types get the plain amount, empty when the total is
     * zero or less. Example: IndiCombo, combo included, total 0 gives the included text.
     */
    public String getValue(AddOnCallback callback) {
        String currency = callback.getCurrency();
        String value = getAmountWithComma(currency, false);
        if ((StringUtils.isEqual(getType(), "IndiCombo") || StringUtils.isEqual(getType(), "Fast Forward"))) {
            String price = getPrice(currency);
            if (StringUtils.isEmpty(value)) {
                if (callback.isPrimeIncluded() || (callback.isComboIncluded() && StringUtils.isEqual(getType(), "IndiCombo"))) {
                    return StringResources.getString(TopUp6eElement.INCLUDED);
                } else {
                    return price;
                }
            } else {
                if (callback.isPrimeIncluded() || (callback.isComboIncluded() && StringUtils.isEqual(getType(), "IndiCombo")))
                    return StringResources.getString(TopUp6eElement.INCLUDED) + ",\n" + value;
                else {
                    return price;
                }
            }
        } else
            return value;
    }

    /**
     * Counts the passed element's selected units in a way that depends on its type, then turns the
     * count into a label. One or more gives "Qty: n", except Excess Baggage, which gets an empty
     * label; zero gives the "starting" resource. Example: 6E Flex selected, 2 journeys, 3
     * passengers gives 1 × 2 × 3 = 6, shown as "Qty: 6". Types without their own branch fall back
     * to counting passengers with an availability across journeys.
     */
    public String getAddOnTakenForPassenger(TopUp6eElement topUp6eElement, AddOnCallback callback) {
        int quantity = 0;
        String label = null;
        if (topUp6eElement.getType().equalsIgnoreCase("IndiCombo") || topUp6eElement.getType().equalsIgnoreCase("6E Bar")) {
            quantity = quantity + getQuantityForMealBar(topUp6eElement, callback);
        } else if (topUp6eElement.getType().equalsIgnoreCase("6E Flex")) {
            quantity = quantity + (topUp6eElement.isSelected() ? 1 : 0) * callback.getJourneyCount() * callback.getPassengerCount();
        } else if (topUp6eElement.getType().equalsIgnoreCase("Travel Assistance")) {
            // Travel Assistance replaces the running quantity with the SSR parameter count, or
            // with 0 when there is no selection or no parameter list.
            quantity = topUp6eElement.travelAssistanceValue != null && topUp6eElement.travelAssistanceValue.getSsrParam() != null ? topUp6eElement.travelAssistanceValue.getSsrParam().size() : 0;
        } else if (topUp6eElement.getType().equalsIgnoreCase("Fast Forward") || topUp6eElement.getType().equalsIgnoreCase("Promise")) {
            quantity = quantity + getPassengersCountForFFPromise(topUp6eElement);
        } else if (topUp6eElement.getType().equalsIgnoreCase("Lounge Services")) {
            quantity = quantity + getPassengersCountForLounge(topUp6eElement);
        } else if (topUp6eElement.getType().equalsIgnoreCase("Good Night Kit")) {
            quantity = quantity + getQuantityForGoodNight(topUp6eElement);
        } else if (topUp6eElement.getType().equalsIgnoreCase("FreeCancellation")) {
            quantity = quantity + getQuantityForFreeCancellation(topUp6eElement);
        } else if (topUp6eElement.getType().equalsIgnoreCase("LBG") || topUp6eElement.getType().equalsIgnoreCase("BRB")) {
            quantity = quantity + getQuantityForBRB(topUp6eElement);
        } else if (topUp6eElement.getType().equalsIgnoreCase("PRBG")) {
            quantity = quantity + getQuantityCountForQuickBoard(topUp6eElement);
        } else {
            quantity = quantity + getQuantityForJourneyWithPassenger(topUp6eElement);
        }
        if (quantity >= 1) {
            if (topUp6eElement.getType().equalsIgnoreCase("Excess Baggage")) {
                label = "";
            } else
                label = "Qty: " + quantity;
        } else {
            label = StringResources.getString("starting");
        }
        return label;
    }

    /**
     * Adds the full passenger count of every journey that is selected and not locked, whatever
     * each passenger's own state. Example: two such journeys with 2 passengers each give 4.
     */
    private int getQuantityCountForQuickBoard(TopUp6eElement topUp6eElement) {
        int count = 0;
        for (TopUpJourneyInfo topUpJourneyInfo : topUp6eElement.getJourneyWithPassenger()) {
            if (topUpJourneyInfo.isSelected() && !topUpJourneyInfo.isDisableClick()) {
                count += topUpJourneyInfo.getPassengers().size();
            }
        }
        return count;
    }

    /**
     * Follows the same rule as the quick-board count: every passenger of a selected, unlocked
     * journey is counted.
     */
    private int getPassengersCountForFFPromise(TopUp6eElement topUp6eElement) {
        int count = 0;
        for (TopUpJourneyInfo topUpJourneyInfo : topUp6eElement.getJourneyWithPassenger()) {
            if (topUpJourneyInfo.isSelected() && !topUpJourneyInfo.isDisableClick()) {
                count += topUpJourneyInfo.getPassengers().size();
            }
        }
        return count;
    }

    /**
     * Counts each passenger who has an availability and is not locked, once per segment entry. On
     * a connecting segment, passengers count only when that segment is flagged as the max segment.
     * Example: a direct segment with 2 eligible passengers, plus a connecting pair where only one
     * segment is max and holds 2, gives 4.
     */
    private int getQuantityForMealBar(TopUp6eElement topUp6eElement, AddOnCallback addOnCallback) {
        int count = 0;
        for (TopUpSegmentInfo segmentInfo : topUp6eElement.getSegmentWithPassenger()) {
            for (Passenger passengerInfo : segmentInfo.getPassengers()) {
                if (passengerInfo.getAvailability() != null && !passengerInfo.isDisableClick()) {
                    if (!addOnCallback.isConnectingSegment(segmentInfo.getSegmentKey())) {
                        ++count;
                    } else if (segmentInfo.isMaxSegment()) {
                        ++count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts checked passengers across segments, skipping null segments and segments without
     * passengers; availability is not consulted.
     */
    private int getPassengersCountForLounge(TopUp6eElement topUp6eElement) {
        int count = 0;
        for (TopUpSegmentInfo segmentInfo : topUp6eElement.getSegmentWithPassenger()) {
            if (segmentInfo != null && !CollectionUtils.isEmpty(segmentInfo.getPassengers())) {
                for (Passenger passenger : segmentInfo.getPassengers()) {
                    if (passenger.isChecked()) {
                        ++count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts every unlocked Good Night SSR detail in each passenger's current list, so one
     * passenger holding two kits counts twice.
     */
    private int getQuantityForGoodNight(TopUp6eElement topUp6eElement) {
        int count = 0;
        for (TopUpSegmentInfo segmentInfo : topUp6eElement.getSegmentWithPassenger()) {
            for (Passenger passengerInfo : segmentInfo.getPassengers()) {
                for (SsrDetails ssrDetails : passengerInfo.getCurrentSsrListGoodNight()) {
                    if (ssrDetails != null && !ssrDetails.isDisableClick()) {
                        ++count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts passengers who have an availability, are not locked and are checked.
     */
    private int getQuantityForFreeCancellation(TopUp6eElement topUp6eElement) {
        int count = 0;
        for (TopUpJourneyInfo topUpJourneyInfo : topUp6eElement.getJourneyWithPassenger()) {
            for (Passenger passengerInfo : topUpJourneyInfo.getPassengers()) {
                if (passengerInfo.getAvailability() != null && !passengerInfo.isDisableClick()) {
                    if (passengerInfo.isChecked()) {
                        ++count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts only the first journey's passengers. Example: 3 eligible passengers on the first
     * journey give 3, whatever the later journeys hold. An empty journey list gives 0.
     */
    private int getQuantityForBRB(TopUp6eElement topUp6eElement) {
        int count = 0;
        if (topUp6eElement.getJourneyWithPassenger().isEmpty())
            return count;

        TopUpJourneyInfo topUpJourneyInfo = topUp6eElement.getJourneyWithPassenger().get(0);
        for (Passenger passengerInfo : topUpJourneyInfo.getPassengers()) {
            if (passengerInfo.getAvailability() != null && !passengerInfo.isDisableClick()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Fallback count: every passenger who has an availability and is not locked, across all
     * journeys, so the same passenger on two journeys counts twice.
     */
    private int getQuantityForJourneyWithPassenger(TopUp6eElement topUp6eElement) {
        int count = 0;
        for (TopUpJourneyInfo topUpJourneyInfo : topUp6eElement.getJourneyWithPassenger()) {
            for (Passenger passengerInfo : topUpJourneyInfo.getPassengers()) {
                if (passengerInfo.getAvailability() != null && !passengerInfo.isDisableClick()) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * A locked entry always reads "edit". Otherwise "add" with a leading plus appears only when
     * nothing is selected, applied or prime-taken.
     */
    public String getLabel(Context context) {
        if (isDisableClick())
            return StringResources.getString("edit");
        if (!isAnyServiceAddedOrApplied() && !isPrimeTaken())
            return "+  " + StringResources.getString("add");
        else
            return StringResources.getString("edit");
    }

    /**
     * The checks run in order. In modification or post-booking flows, a bundle taken on every
     * journey hides the control. Having nothing added, applied, prime or combo hides it. Fast
     * Forward hides it only when prime covers every journey. Any other type hides it only for a
     * selected, locked 6E Flex.
     */
    public boolean getAddEditVisibilityHandling(AddOnCallback callback) {
        if (isPrimeTakenInAllJourney(callback) && (callback.isModificationFlow() || callback.isPostBookingFlow()))
            return false;
        if (isComboTakenInAllJourney(callback) && (callback.isModificationFlow() || callback.isPostBookingFlow()))
            return false;

        boolean result = true;
        if (!isAnyServiceAddedOrApplied() && !isPrimeTaken() && !isComboTaken()) {
            return false;
        } else if (StringUtils.isEqual("Fast Forward", getType())) {
            result = !isPrimeTakenForAllInFF(callback);
        } else {
            result = !(isSelected() && isDisableClick() && StringUtils.isEqual("6E Flex", getType()));
        }
        return result;
    }


    /**
     * Never shown in the modification flow, or once flex or travel assistance is applied.
     * IndiCombo and Excess Baggage show it for a positive total, and Fast Forward when a selected
     * journey lacks prime. The bundle types return false unless a local bundle selection exists.
     * Any other type shows it when selected and not included.
     */
    public boolean isRemoveButtonToShown(AddOnCallback callback) {
        boolean result = false;
        if (callback.isModificationFlow()) {
            return result;
        }

        if (!isFlexApplied() && !isTravelApplied()) {
            if ("IndiCombo".equalsIgnoreCase(type)) {
                result = getTotalAmount() > 0.0;
            } else if ("Fast Forward".equalsIgnoreCase(type)) {
                result = isAnyNonPrimeForJourney();
            } else if (StringUtils.isEqual(type, "6EPrimeBundle") && !isPrimeAvailableLocally()) {
                return result;
            } else if (StringUtils.isEqual(type, "6EComboBundle") && !isComboAvailableLocally()) {
                return result;
            } else if ("Excess Baggage".equalsIgnoreCase(type)) {
                result = getTotalAmount() > 0.0;
            } else if (isSelected() && !isIncluded()) {
                result = true;
            }

        }
        return result;
    }

    /**
     * Combo counterpart of isPrimeAvailableLocally, looking at combo-selected journeys.
     */
    private boolean isComboAvailableLocally() {
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo.isSixEComboSelected()) {
                for (Passenger topUpPassengerInfo : topUpJourneyInfo.getPassengers()) {
                    if (topUpPassengerInfo.getAvailability() != null) {
                        if (!topUpPassengerInfo.getAvailability().isAlreadySsrApplied() && topUpPassengerInfo.getPreviousAvailability() == null)
                            return true;
                    }
                }
            }
        }
        return false;
    }


    public String getType() {
        return type;
    }

    public SsrDetails getGetSsrDetails() {
        return getSsrDetails;
    }

    public void setSsrDetails(SsrDetails ssrDetails) {
        this.getSsrDetails = ssrDetails;
    }

    /**
     * Only the 6EComboBundle type asks the callback; every other type answers false.
     */
    public boolean isComboTakenInAllJourney(AddOnCallback addOnCallback) {
        if (StringUtils.isEqual(getType(), "6EComboBundle")) {
            return addOnCallback.isComboTakenInAllJourneys(this);
        }
        return false;
    }


    /**
     * Only the 6EPrimeBundle type asks the callback; every other type answers false.
     */
    public boolean isPrimeTakenInAllJourney(AddOnCallback addOnCallback) {
        if (StringUtils.isEqual(getType(), "6EPrimeBundle")) {
            return addOnCallback.isPrimeTakenInAllJourneys(this);
        }
        return false;
    }

    /**
     * Clears and removes each segment that has passengers and is checked for prime or combo.
     * Returns whether the removed count equals the list size taken before the walk. A segment
     * without passengers is skipped but still counts in that size, so its presence makes the
     * result false. Example: 3 checked segments with passengers give true; if one of them has no
     * passengers, two are removed and the result is false.
     */
    public boolean removeSsrFlagForSegmentSortSector() {
        ListIterator<TopUpSegmentInfo> listIterator = getSegmentWithPassenger().listIterator();
        int removeIndex = getSegmentWithPassenger().size();
        int count = 0;
        while (listIterator.hasNext()) {
            TopUpSegmentInfo segmentInfo = listIterator.next();
            if (CollectionUtils.isEmpty(segmentInfo.getPassengers()))
                continue;

            if (segmentInfo.isCheckedForPrimeCombo()) {
                clearAvailabilitySelection(segmentInfo.getPassengers());
                count = count + 1;
                // Removing through the ListIterator lets the walk continue over the same list
                // without a ConcurrentModificationException.
                listIterator.remove();
            }
        }
        return (removeIndex == count);
    }

    /**
     * Clears the passengers of every segment, then empties the list, so segments without
     * passengers are simply dropped.
     */
    public void removeSsrFlagForSegment() {
        for (TopUpSegmentInfo segmentInfo : getSegmentWithPassenger()) {
            if (CollectionUtils.isEmpty(segmentInfo.getPassengers()))
                continue;

            clearAvailabilitySelection(segmentInfo.getPassengers());
        }
        getSegmentWithPassenger().clear();
    }


    /**
     * Journey counterpart: clears the passengers of every journey, then empties the journey list.
     */
    public void removeSsrFlagForJourney() {
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers()))
                continue;

            clearAvailabilitySelection(topUpJourneyInfo.getPassengers());
        }
        getJourneyWithPassenger().clear();
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public boolean isDisableClick() {
        return disableClick;
    }

    public void setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
    }

    public UpSell getUpSell() {
        return upSell;
    }

    /**
     * Needs upSell to be set; when it is null this throws NullPointerException.
     */
    public String getElementDescriptionInfo() {
        return getUpSell().getShortDiscription();
    }

    public void setUpSell(UpSell upSell) {
        this.upSell = upSell;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getIsRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }


    public List<String> getUpfrontSSrsList() {
        return upfrontSSrsList;
    }

    public void setUpfrontSSrsList(List<String> upfrontSSrsList) {
        this.upfrontSSrsList = upfrontSSrsList;
    }

    public boolean isIncluded() {
        return include;
    }

    public void setIncluded(boolean included) {
        this.include = included;
    }

    /**
     * Being selected, being locked, or having a taken status of 2 or 4 each count as present.
     */
    public boolean isAnyServiceAddedOrApplied() {
        return (isSelected() || isDisableClick() || (getAlreadyServiceTakenStatus() == 2 || getAlreadyServiceTakenStatus() == 4));
    }


    public int getAlreadyServiceTakenStatus() {
        return alreadyServiceTakenStatus;
    }

    public void setAlreadyServiceTakenStatus(int alreadyServiceTakenStatus) {
        this.alreadyServiceTakenStatus = alreadyServiceTakenStatus;
    }

    /**
     * Marks the availability of each passenger on a combo-selected journey as already applied.
     * After that, clearAvailabilitySelectionForPrime and the local-availability checks leave those
     * passengers alone.
     */
    public void setComboAppliedInServer() {
        if (!CollectionUtils.isEmpty(getJourneyWithPassenger())) {
            for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
                if (topUpJourneyInfo.isSixEComboSelected()) {
                    for (Passenger passenger : topUpJourneyInfo.getPassengers()) {
                        if (passenger != null && passenger.getAvailability() != null) {
                            passenger.getAvailability().setAlreadySsrApplied(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing null first clears the selection held by the current model, so the dropped object
     * does not keep selected SSRs. A non-null model replaces the old one without clearing it.
     */
    public void setTravelAssistanceData(SsrKeyPriceModel ssrKeyPriceModel) {
        if (ssrKeyPriceModel == null) {
            if (travelAssistanceValue != null) {
                travelAssistanceValue.clearSsrSelection();
            }
        }
        this.travelAssistanceValue = ssrKeyPriceModel;
    }


    /**
     * Returns resolved text, whereas getInnerDescription switches on the raw stored key.
     */
    public String getTitle() {
        return StringResources.getString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * IndiCombo reads the segment flags and every other type reads the journey flags. Returns true
     * at the first match and false for empty lists.
     */
    public boolean isComboTaken() {
        if ("IndiCombo".equalsIgnoreCase(type) && null != getSegmentWithPassenger()) {
            for (TopUpSegmentInfo topUpSegmentInfo : getSegmentWithPassenger()) {
                if (topUpSegmentInfo.is6EComboTaken())
                    return true;
            }
        } else if (null != getJourneyWithPassenger()) {
            for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
                if (topUpJourneyInfo.isSixEComboSelected())
                    return true;
            }
        }
        return false;
    }

    /**
     * Prime counterpart of isComboTaken, with the same type-based choice of list.
     */
    public boolean isPrimeTaken() {
        if ("IndiCombo".equalsIgnoreCase(type) && null != getSegmentWithPassenger()) {
            for (TopUpSegmentInfo topUpSegmentInfo : getSegmentWithPassenger()) {
                if (topUpSegmentInfo.is6EPrimeTaken())
                    return true;
            }
        } else if (null != getJourneyWithPassenger()) {
            for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
                if (topUpJourneyInfo.isSixEPrimeSelected())
                    return true;
            }
        }
        return false;
    }

    /**
     * Prime counterpart of setComboAppliedInServer: marks the passengers of prime-selected
     * journeys as already applied.
     */
    public void setPrimeAppliedInServer() {
        if (!CollectionUtils.isEmpty(getJourneyWithPassenger())) {
            for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
                if (topUpJourneyInfo.isSixEPrimeSelected()) {
                    for (Passenger topUpPassengerInfo : topUpJourneyInfo.getPassengers()) {
                        if (topUpPassengerInfo != null && topUpPassengerInfo.getAvailability() != null) {
                            topUpPassengerInfo.getAvailability().setAlreadySsrApplied(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * The whole test is whether any journey entry holds a segment with that key. A null key or an
     * empty journey list gives false.
     */
    public boolean isComboTakenInSegment(String segmentKey) {
        if (segmentKey == null || CollectionUtils.isEmpty(getJourneyWithPassenger()))
            return false;

        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            for (TopUpSegmentInfo topUpSegmentInfo : topUpJourneyInfo.getSegmentInfos()) {
                if (topUpSegmentInfo == null)
                    continue;
                if (StringUtils.isEqual(topUpSegmentInfo.getSegmentKey(), segmentKey))
                    return true;
            }
        }
        return false;
    }

    /**
     * Same test as isComboTakenInSegment: whether a journey entry holds a segment with that key.
     */
    public boolean isPrimeTakenInSegment(String segmentKey) {
        if (segmentKey == null || CollectionUtils.isEmpty(getJourneyWithPassenger()))
            return false;

        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            for (TopUpSegmentInfo topUpSegmentInfo : topUpJourneyInfo.getSegmentInfos()) {
                if (topUpSegmentInfo == null)
                    continue;
                if (StringUtils.isEqual(topUpSegmentInfo.getSegmentKey(), segmentKey))
                    return true;
            }
        }
        return false;
    }

    /**
     * Position of the first journey whose key matches, or -1 when the list is null or no key
     * matches.
     */
    public int getJourneyIndex(String journeyKey) {
        if (getJourneyWithPassenger() == null)
            return -1;
        int i = 0;
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (StringUtils.isEqual(topUpJourneyInfo.getJourneyKey(), journeyKey)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Answers from the first journey whose key matches, skipping null entries; no match gives
     * false.
     */
    public boolean isComboTakenInJourney(String journeyKey) {
        if (CollectionUtils.isEmpty(getJourneyWithPassenger()))
            return false;
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo == null)
                continue;
            if (StringUtils.isEqual(topUpJourneyInfo.getJourneyKey(), journeyKey))
                return topUpJourneyInfo.isSixEComboSelected();
        }
        return false;
    }

    public boolean isPrimeTakenInJourney(String journeyKey) {
        if (CollectionUtils.isEmpty(getJourneyWithPassenger()))
            return false;
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo == null)
                continue;
            if (StringUtils.isEqual(topUpJourneyInfo.getJourneyKey(), journeyKey))
                return topUpJourneyInfo.isSixEPrimeSelected();
        }
        return false;
    }

    /**
     * True only for IndiCombo when no price text is produced and the quantity label contains the
     * exact text "Starting".
     */
    public boolean setPriceLabelVisibility(TopUp6eElement addOns6EElement, AddOnCallback callback) {
        return StringUtils.isEqual(getType(), "IndiCombo")
                && StringUtils.isEmpty(getDefaultPrice(addOns6EElement, callback)) && getAddOnTakenForPassenger(addOns6EElement, callback).contains("Starting");
    }

    /**
     * Applies only in modification, post-booking or check-in flows, and only to an entry already
     * present. The SSR codes come from SsrFilter for the passed entry's code, or for its type when
     * the code is empty, plus CPML. The entry is visible when a booking segment has a taken status
     * other than 1 and its key matches a segment in the callback's top-up info.
     */
    public boolean visibleForModificationFlow(AddOnCallback addOnCallback, TopUp6eElement addonExpiryInfo) {
        if (addOnCallback.isModificationFlow() || addOnCallback.isPostBookingFlow() || addOnCallback.isCheckInFlow()) {
            if (isAnyServiceAddedOrApplied()) {
                List<TopUpSegmentInfo> segmentInfos = addOnCallback.getTopUpInfo().getSegmentInfo();

                String serviceType = StringUtils.isEmpty(addonExpiryInfo.getSsrCode()) ? addonExpiryInfo.getType() : addonExpiryInfo.getSsrCode();
                // Copying into a new list means adding CPML does not change the list SsrFilter
                // returned.
                List<String> ssrList = new ArrayList<>(SsrFilter.getDataBasedOnCode(serviceType));
                ssrList.add("CPML");

                for (Journey_ journey : addOnCallback.getBooking().getJourneys()) {
                    for (Segment segment : journey.getSegments()) {
                        int serviceTakenStatus = SsrFilter.isServiceTakenStatusInBookingSegment(addonExpiryInfo.getTitle(), ssrList, segment);
                        if (serviceTakenStatus != 1) {
                            for (TopUpSegmentInfo segInfo : segmentInfos) {
                                if (StringUtils.isEqual(segment.getSegmentKey(), segInfo.getSegmentKey())) {
                                    return true;
                                }
                            }
                        }
                    }
                }

            }
        }
        return false;
    }


    /**
     * Handles each journey that has prime but not combo. For every segment the booking shows
     * without a prime bundle, it unsets prime on both the segment and the journey. It then clears
     * the passengers' not-yet-applied selections and drops the journey if any were cleared.
     * Journeys whose passengers are all applied or carried over stay in the list.
     */
    public void removePrimeSelectionFromJourney(AddOnCallback addOnCallback) {
        Iterator<TopUpJourneyInfo> iterator = getJourneyWithPassenger().iterator();
        // The modification and post-booking flows check against the callback's booking; other
        // flows use the booking held by BookingRequestManager.
        Booking booking = addOnCallback.isModificationFlow() || addOnCallback.isPostBookingFlow() ? addOnCallback.getBooking() : BookingRequestManager.getInstance().getBooking();

        while (iterator.hasNext()) {

            TopUpJourneyInfo topUpJourneyInfo = iterator.next();
            boolean shouldRemove = false;

            if (topUpJourneyInfo.isSixEPrimeSelected() && !topUpJourneyInfo.isSixEComboSelected()) {


                Iterator<TopUpSegmentInfo> segmentIterator = topUpJourneyInfo.getSegmentInfos().iterator();

                while (segmentIterator.hasNext()) {
                    TopUpSegmentInfo segmentInfo = segmentIterator.next();
                    String flightRef = segmentInfo.getFlightReference();

                    if (!SsrFilter.isPrimeBundleTakenInSegment(booking, flightRef)) {
                        segmentInfo.setIs6EPrimeSelected(false);
                        // One segment without prime in the booking is enough to unset the
                        // journey's prime flag, even when its other segments have it.
                        topUpJourneyInfo.setSixEPrimeSelected(false);
                    }
                }

                if (!CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers())) {
                    shouldRemove = clearAvailabilitySelectionForPrime(topUpJourneyInfo.getPassengers());
                }

                if (shouldRemove) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Segment version of removePrimeSelectionFromJourney. A segment marked already added keeps its
     * passengers and stays in the list, even when its prime flag was unset.
     */
    public void removePrimeSelectionFromSegment(AddOnCallback addOnCallback) {
        Iterator<TopUpSegmentInfo> iterator = getSegmentWithPassenger().iterator();
        Booking booking = addOnCallback.isModificationFlow() || addOnCallback.isPostBookingFlow() ? addOnCallback.getBooking() : BookingRequestManager.getInstance().getBooking();
        while (iterator.hasNext()) {

            TopUpSegmentInfo segmentInfo = iterator.next();
            boolean shouldRemove = false;

            if (segmentInfo.is6EPrimeTaken() && !segmentInfo.is6EComboTaken()) {

                String segmentRef = segmentInfo.getFlightReference();
                boolean isServiceTaken = SsrFilter.isPrimeBundleTakenInSegment(booking, segmentRef);

                if (!isServiceTaken) {
                    segmentInfo.setIs6EPrimeSelected(false);
                }

                if (!CollectionUtils.isEmpty(segmentInfo.getPassengers())
                        && !segmentInfo.isAlreadyAdded()) {
                    shouldRemove = clearAvailabilitySelectionForPrime(segmentInfo.getPassengers());
                }

                if (shouldRemove) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Combo counterpart of removePrimeSelectionFromJourney; the passenger clearing reuses
     * clearAvailabilitySelectionForPrime.
     */
    public void removeComboSelectionFromJourney(AddOnCallback addOnCallback) {
        Iterator<TopUpJourneyInfo> iterator = getJourneyWithPassenger().iterator();
        Booking booking = addOnCallback.isModificationFlow() || addOnCallback.isPostBookingFlow() ? addOnCallback.getBooking() : BookingRequestManager.getInstance().getBooking();

        while (iterator.hasNext()) {
            TopUpJourneyInfo topUpJourneyInfo = iterator.next();
            boolean shouldRemove = false;

            if (topUpJourneyInfo.isSixEComboSelected() && !topUpJourneyInfo.isSixEPrimeSelected()) {
                Iterator<TopUpSegmentInfo> segmentIterator = topUpJourneyInfo.getSegmentInfos().iterator();

                while (segmentIterator.hasNext()) {
                    TopUpSegmentInfo segmentInfo = segmentIterator.next();
                    String flightRef = segmentInfo.getFlightReference();

                    if (!SsrFilter.isComboBundleTakenInSegment(booking, flightRef)) {
                        segmentInfo.setIs6EComboSelected(false);
                        topUpJourneyInfo.setSixEComboSelected(false);
                    }
                }

                if (!CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers())) {
                    shouldRemove = clearAvailabilitySelectionForPrime(topUpJourneyInfo.getPassengers());
                }

                if (shouldRemove) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Clears only passengers whose availability is not yet applied and who have no previous
     * availability; all others are left as they are. Returns true when at least one was cleared,
     * which the remove methods use to decide whether to drop the owning entry. Unlike
     * clearAvailabilitySelection, it neither resets the applied flag nor touches the bag or Good
     * Night fields.
     */
    private boolean clearAvailabilitySelectionForPrime(List<Passenger> passengers) {
        boolean isEmptyPassengers = false;
        for (Passenger passenger : passengers) {
            if (passenger == null || passenger.getAvailability() == null)
                continue;
            if (!passenger.getAvailability().isAlreadySsrApplied() && passenger.getPreviousAvailability() == null) {
                passenger.setSelectedPassengerAvailability(null);
                passenger.setSsrDetail(null);
                passenger.setPreviousSelectedSsrDetail(null);
                passenger.setPreviousAvailability(null);
                passenger.getSelectedAddOnListing().clear();
                isEmptyPassengers = true;
            }
        }
        return isEmptyPassengers;
    }

    /**
     * Combo counterpart of removePrimeSelectionFromSegment, with the same exemption for segments
     * already added.
     */
    public void removeComboSelectionFromSegment(AddOnCallback addOnCallback) {
        Iterator<TopUpSegmentInfo> iterator = getSegmentWithPassenger().iterator();
        Booking booking = addOnCallback.isModificationFlow() || addOnCallback.isPostBookingFlow() ? addOnCallback.getBooking() : BookingRequestManager.getInstance().getBooking();

        while (iterator.hasNext()) {

            TopUpSegmentInfo segmentInfo = iterator.next();
            boolean shouldRemove = false;

            if (segmentInfo.is6EComboTaken() && !segmentInfo.is6EPrimeTaken()) {

                String segmentRef = segmentInfo.getFlightReference();
                boolean isServiceTaken = SsrFilter.isComboBundleTakenInSegment(booking, segmentRef);

                if (!isServiceTaken) {
                    segmentInfo.setIs6EComboSelected(false);
                }

                if (!CollectionUtils.isEmpty(segmentInfo.getPassengers())
                        && !segmentInfo.isAlreadyAdded()) {
                    shouldRemove = clearAvailabilitySelectionForPrime(segmentInfo.getPassengers());
                }

                if (shouldRemove) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Segments are handled first, then journeys. Each step keeps only combo-covered entries and
     * clears the others before removing them.
     */
    public void removeNonCombo() {
        removeNonComboFromSegment();
        removeNonComboForJourney();
    }

    /**
     * Segments are handled first, then journeys. Each step keeps only prime-covered entries and
     * clears the others before removing them.
     */
    public void removeNonPrime() {
        removeNonPrimeFromSegment();
        removeNonPrimeForJourney();
    }

    /**
     * Removes every journey without prime, with or without passengers, clearing its passengers
     * first when there are any.
     */
    private void removeNonPrimeForJourney() {
        Iterator<TopUpJourneyInfo> iterator = getJourneyWithPassenger().iterator();
        while (iterator.hasNext()) {
            TopUpJourneyInfo topUpJourneyInfo = iterator.next();
            if (!topUpJourneyInfo.isSixEPrimeSelected()) {
                if (!CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers())) {
                    clearAvailabilitySelection(topUpJourneyInfo.getPassengers());
                }
                iterator.remove();
            }
        }
    }

    private void removeNonPrimeFromSegment() {
        Iterator<TopUpSegmentInfo> iterator = getSegmentWithPassenger().iterator();
        while (iterator.hasNext()) {
            TopUpSegmentInfo topUpSegmentInfo = iterator.next();
            if (!topUpSegmentInfo.is6EPrimeTaken()) {
                if (!CollectionUtils.isEmpty(topUpSegmentInfo.getPassengers())) {
                    clearAvailabilitySelection(topUpSegmentInfo.getPassengers());
                }
                iterator.remove();
            }
        }
    }

    private void removeNonComboForJourney() {
        Iterator<TopUpJourneyInfo> iterator = getJourneyWithPassenger().iterator();
        while (iterator.hasNext()) {
            TopUpJourneyInfo topUpJourneyInfo = iterator.next();
            if (!topUpJourneyInfo.isSixEComboSelected()) {
                if (!CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers())) {
                    clearAvailabilitySelection(topUpJourneyInfo.getPassengers());
                }
                iterator.remove();
            }
        }
    }

    private void removeNonComboFromSegment() {
        Iterator<TopUpSegmentInfo> iterator = getSegmentWithPassenger().iterator();
        while (iterator.hasNext()) {
            TopUpSegmentInfo topUpSegmentInfo = iterator.next();
            if (!topUpSegmentInfo.is6EComboTaken()) {
                if (!CollectionUtils.isEmpty(topUpSegmentInfo.getPassengers())) {
                    clearAvailabilitySelection(topUpSegmentInfo.getPassengers());
                }
                iterator.remove();
            }
        }
    }

    /**
     * Resets every non-null passenger and skips null ones. BRB availability and details take
     * precedence; only when there is none is the main availability unflagged and its SSR detail
     * dropped. Both cases clear the previous selections, add-on listing, Good Night lists and GNT
     * text. Per-piece bag state is reset separately whenever it is present.
     */
    private void clearAvailabilitySelection(List<Passenger> passengers) {
        for (Passenger passenger : passengers) {
            if (passenger != null) {
                if (passenger.getBrbAvailability() != null) {
                    passenger.getBrbAvailability().setAlreadySsrApplied(false);
                    passenger.setBrbSsrDetails(null);
                } else {
                    if (passenger.getAvailability() != null) {
                        passenger.getAvailability().setAlreadySsrApplied(false);
                    }
                    passenger.setSsrDetail(null);
                }
                passenger.setPreviousSelectedSsrDetail(null);
                passenger.setPreviousAvailability(null);
                passenger.getSelectedAddOnListing().clear();
                passenger.getCurrentSsrListGoodNight().clear();
                passenger.getPreviousSsrListGoodNight().clear();
                passenger.setSelectedGntSsrText("");
            }
            if (passenger != null && passenger.getPerPieceBagAvailability() != null) {
                passenger.getPerPieceBagAvailability().setAlreadySsrApplied(false);
                passenger.setPerPieceBagSsrDetails(null);
                passenger.setPreviousPerPieceBagSsrDetails(null);
                passenger.setPerPieceBagPreviousAvailability(null);

            }
        }
    }

    public SlashedPrice getSlashedPrice() {
        return slashedPrice;
    }

    public void setSlashedPrice(SlashedPrice slashedPrice) {
        this.slashedPrice = slashedPrice;
    }

    public List<TopUpJourneyInfo> getJourneyWithPassenger() {
        return journeyWithPassenger;
    }

    /**
     * Replaces the contents, not the list, so references already handed out by
     * getJourneyWithPassenger see the new entries. A null newList makes addAll throw after the
     * list has already been cleared.
     */
    public void updateJourneyList(List<TopUpJourneyInfo> newList) {
        getJourneyWithPassenger().clear();
        getJourneyWithPassenger().addAll(newList);
    }

    /**
     * Sums getAmountOfAllPassenger over selected journeys only. Example: selected journeys at 400
     * and 600 plus an unselected one give 1000.
     */
    public double getTotalJourneyPrimeAmount() {
        double totalAmount = 0.0;
        if (getJourneyWithPassenger() != null) {
            for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
                if (topUpJourneyInfo.isSelected()) {
                    totalAmount = totalAmount + topUpJourneyInfo.getAmountOfAllPassenger();
                }
            }
        }
        return totalAmount;
    }

    public List<TopUpSegmentInfo> getSegmentWithPassenger() {
        return segmentWithPassenger;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Recomputes totalAmount from the segment selections. It skips null segments, segments already
     * under prime or combo, and passengers without an availability. Example: a prime segment, plus
     * a plain segment whose two passengers are at 500 and 700, gives 1200. An empty list sets the
     * total to 0.
     */
    public void updateComboAmount() {
        double totalAmount = 0.0d;
        for (TopUpSegmentInfo topUpSegmentInfo : segmentWithPassenger) {
            if (topUpSegmentInfo == null)
                continue;
            if (topUpSegmentInfo.is6EPrimeTaken() || topUpSegmentInfo.is6EComboTaken() || CollectionUtils.isEmpty(topUpSegmentInfo.getPassengers()))
                continue;
            for (Passenger topUpPassengerInfo : topUpSegmentInfo.getPassengers()) {
                if (topUpPassengerInfo == null || topUpPassengerInfo.getAvailability() == null)
                    continue;
                totalAmount = totalAmount + topUpPassengerInfo.getAvailability().getAmount();
            }
        }
        setTotalAmount(totalAmount);
    }

    public double getTempTotalLoungeAmount() {
        return tempTotalLoungeAmount;
    }

    public void setTempTotalLoungeAmount(double tempTotalLoungeAmount) {
        this.tempTotalLoungeAmount = tempTotalLoungeAmount;
    }

    public List<String> getPrimeAlreadyAddedJourneysList() {
        return primeAlreadyAddedJourneysList;
    }

    /**
     * Filters the segments by journey key into a new list, which is empty when there are no
     * segments.
     */
    public List<TopUpSegmentInfo> getSegmentInfoByKey(String journeyKey) {
        List<TopUpSegmentInfo> topUpSegmentInfoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(getSegmentWithPassenger()))
            return topUpSegmentInfoList;
        for (TopUpSegmentInfo topUpSegmentInfo : getSegmentWithPassenger()) {
            if (StringUtils.isEqual(topUpSegmentInfo.getJourneyKey(), journeyKey)) {
                topUpSegmentInfoList.add(topUpSegmentInfo);
            }
        }
        return topUpSegmentInfoList;
    }

    /**
     * Each matched segment is also flagged checkedForPrimeCombo, a flag
     * removeSsrFlagForSegmentSortSector reads later. Keys compare case-insensitively, and a key
     * listed twice in selectedSegments adds the segment twice.
     */
    public List<TopUpSegmentInfo> getSegmentForSelectedJourney(List<TopUpSegmentInfo> selectedSegments) {
        List<TopUpSegmentInfo> topUpSegmentInfoList = new ArrayList<>();
        for (TopUpSegmentInfo topUpSegmentInfo : getSegmentWithPassenger()) {
            for (TopUpSegmentInfo selectedSegment : selectedSegments) {
                if (topUpSegmentInfo.getSegmentKey().equalsIgnoreCase(selectedSegment.getSegmentKey())) {
                    topUpSegmentInfo.setCheckedForPrimeCombo(true);
                    topUpSegmentInfoList.add(topUpSegmentInfo);
                }
            }
        }
        return topUpSegmentInfoList;
    }

    /**
     * The first passenger with an availability decides: direct segments are always included,
     * connecting ones only when flagged as the max segment. Later passengers are not examined once
     * one is found.
     */
    public List<TopUpSegmentInfo> getSelectedSegmentForRecycler(AddOnCallback addOnCallback) {
        List<TopUpSegmentInfo> selectedSegments = new ArrayList<>();

        for (TopUpSegmentInfo topUpSegmentInfo : segmentWithPassenger) {
            boolean isAddedSegment = false;
            for (Passenger topUpPassengerInfo : topUpSegmentInfo.getPassengers()) {
                if (topUpPassengerInfo.getAvailability() != null) {
                    if (!addOnCallback.isConnectingSegment(topUpSegmentInfo.getSegmentKey())) {
                        isAddedSegment = true;
                    } else if (topUpSegmentInfo.isMaxSegment()) {
                        isAddedSegment = true;
                    }
                    break;
                }
            }
            if (isAddedSegment) {
                selectedSegments.add(topUpSegmentInfo);
            }
        }

        return selectedSegments;

    }

    /**
     * Lounge picks journeys by checked passengers, and the two bundle types may fall back to
     * booking data. Every other type picks journeys where any passenger holds an availability or a
     * per-piece bag availability.
     */
    public List<TopUpJourneyInfo> getSelectedJourneyForRecycler(AddOnCallback addOnCallback) {
        List<TopUpJourneyInfo> selectedJouneys = new ArrayList<>();
        if (getType().equalsIgnoreCase("Lounge Services")) {
            setRecyclerDataForLounge(selectedJouneys);
        } else if (getType().equalsIgnoreCase("6EPrimeBundle")) {
            setJourneyForRecyclerForPrime(selectedJouneys, addOnCallback, true);
        } else if (getType().equalsIgnoreCase("6EComboBundle")) {
            setJourneyForRecyclerForPrime(selectedJouneys, addOnCallback, false);
        } else {
            setJourneyDataForRecycler(selectedJouneys);
        }
        return selectedJouneys;
    }

    private void setJourneyDataForRecycler(List<TopUpJourneyInfo> selectedJouneys) {
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo == null || CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers()))
                continue;

            for (Passenger topUpPassengerInfo : topUpJourneyInfo.getPassengers()) {
                if (topUpPassengerInfo.getAvailability() != null
                        || topUpPassengerInfo.getPerPieceBagAvailability() != null) {
                    selectedJouneys.add(topUpJourneyInfo);
                    break;
                }
            }
        }
    }

    private void setRecyclerDataForLounge(List<TopUpJourneyInfo> selectedJouneys) {
        for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
            if (topUpJourneyInfo == null || CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers()))
                continue;

            for (Passenger passenger : topUpJourneyInfo.getPassengers()) {
                if (passenger.isChecked()) {
                    selectedJouneys.add(topUpJourneyInfo);
                    break;
                }
            }
        }
    }

    /**
     * With no journey entries, the journeys are taken from the callback's top-up info by asking
     * the booking which flights carry the bundle. Otherwise, as soon as one journey has
     * passengers, the general selection runs once over the whole list. If no journey has
     * passengers, nothing is added.
     */
    private void setJourneyForRecyclerForPrime(List<TopUpJourneyInfo> selectedJouneys, AddOnCallback addOnCallback, boolean fromPrime) {
        if (CollectionUtils.isEmpty(getJourneyWithPassenger())) {
            if (fromPrime)
                showDesignatorForSelectedJourney(selectedJouneys, addOnCallback);
            else
                showComboDesignatorForSelectedJourney(selectedJouneys, addOnCallback);
        } else {
            for (TopUpJourneyInfo topUpJourneyInfo : getJourneyWithPassenger()) {
                if (topUpJourneyInfo == null || CollectionUtils.isEmpty(topUpJourneyInfo.getPassengers()))
                    continue;
                setJourneyDataForRecycler(selectedJouneys);
                break;
            }
        }
    }

    /**
     * Adds each top-up journey that has a segment whose flight reference carries a combo bundle in
     * the callback's booking; the first match adds the journey, once.
     */
    private void showComboDesignatorForSelectedJourney(List<TopUpJourneyInfo> selectedJouneys, AddOnCallback addOnCallback) {
        for (TopUpJourneyInfo topUpJourneyInfo : addOnCallback.getTopUpInfo().getJourneyInfo()) {
            if (topUpJourneyInfo == null)
                continue;

            for (TopUpSegmentInfo topUpSegmentInfo : topUpJourneyInfo.getSegmentInfos()) {
                if (SsrFilter.isComboBundleTakenInSegment(addOnCallback.getBooking(), topUpSegmentInfo.getFlightReference())) {
                    selectedJouneys.add(topUpJourneyInfo);
                    break;
                }
            }
        }
    }

    /**
     * Adds each top-up journey that has a segment whose flight reference carries a prime bundle in
     * the callback's booking; the first match adds the journey, once.
     */
    private void showDesignatorForSelectedJourney(List<TopUpJourneyInfo> selectedJouneys, AddOnCallback addOnCallback) {
        for (TopUpJourneyInfo topUpJourneyInfo : addOnCallback.getTopUpInfo().getJourneyInfo()) {
            if (topUpJourneyInfo == null)
                continue;

            for (TopUpSegmentInfo topUpSegmentInfo : topUpJourneyInfo.getSegmentInfos()) {
                if (SsrFilter.isPrimeBundleTakenInSegment(addOnCallback.getBooking(), topUpSegmentInfo.getFlightReference())) {
                    selectedJouneys.add(topUpJourneyInfo);
                    break;
                }
            }
        }
    }

}
