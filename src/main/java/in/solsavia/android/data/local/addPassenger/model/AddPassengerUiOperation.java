/*
 * Builds the list of form items for the add-passenger screen and fills them with booking data,
 * saved favourites and contact details. The SSR constructor loads the pre-booking from
 * BookingRequestManager. getJourneys then turns the bundled passenger mapping JSON into adult and
 * child items, extra-seat items, info panels, a contact item and a GST item, all appended to the
 * shared addPassengerData list. The private helpers append to or edit the last item added, so they
 * must run after at least one item exists. mapFavouriteList later attaches filtered copies of
 * favourite passengers, marked with nominee status, to the adult, child and infant entries.
 */
package in.solsavia.android.data.local.addPassenger.model;

import util.ContactDetailsUtils;
import util.CountryCodes;
import util.StringResources;
import util.StringUtils;
import utils.CollectionUtils;
import util.CheckInUtils;
import utils.JsonUtils;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.TransportationDesignator;
import in.solsavia.android.data.local.login.model.Country;
import in.solsavia.android.data.local.user.model.updateProfile.response.EmailAddress;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.local.user.model.updateProfile.response.PhoneNumber;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.user.model.nominee.response.Datum;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import passenger.PassengerInfo;
import passenger.PassengerItem;
import wheelchair.WheelchairAvailability;

public class AddPassengerUiOperation {

    /**
     * Shared by every builder; items are appended and never cleared, so a second getJourneys call
     * appends again and returns the same list.
     */
    private List<PassengerItem> addPassengerData = new ArrayList<>();
    private List<PassengerItem> extraPassengerData = new ArrayList<>();
    private Booking booking;
    private List<Journey_> journeys;
    private GetSSRAvailability ssrAvailability;
    /**
     * Type labels compared against FavoritePassenger.getType() in mapFavouriteList;
     * PASSENGER_TYPE_NON marks items that take no favourites.
     */
    public static final String PASSENGER_TYPE_ADULT = "Adult";
    public static final String PASSENGER_TYPE_CHILD = "Child";
    public static final String PASSENGER_TYPE_INFANT = "Infant";
    public static final String PASSENGER_TYPE_NON = "other";

    /**
     * Leaves booking, journeys and ssrAvailability null; mapFavouriteList, getViewType and
     * setContactValue do not read them.
     */
    public AddPassengerUiOperation() {
    }

    public AddPassengerUiOperation(GetSSRAvailability availability) {
        booking = BookingRequestManager.getInstance().getPreBookingDetails();
        // Starts empty so getWheelChairAvailability has a list to loop over when there is no
        // pre-booking.
        journeys = new ArrayList<>();
        if (booking != null) {
            journeys = booking.getJourneys();
        }
        ssrAvailability = availability;
    }

    /**
     * Returns addPassengerData. When the bundle has no "e_passenger_info", or it parses to an
     * empty list, nothing is added, not even the contact and GST items. data and phoneCode must be
     * non-null, and booking must be non-null whenever any extra or triple seat count is positive.
     */
    public List<PassengerItem> getJourneys(Bundle data, Person person, String phoneCode, int extraSeatAdCount, int extraSeatChCount,
                                           int tripleSeatAdCount, int tripleSeatChCount) {

        boolean isTripBetUS = CheckInUtils.isTripToUs(booking);
        boolean isTripInNepalMaldive = false;
        String showClose = data.getString("show_close", "");
        // Nepal/Maldives residence is only checked off US trips, and this check ignores case.
        if (!isTripBetUS) {
            if (phoneCode.equalsIgnoreCase("NP") || phoneCode.equalsIgnoreCase("MV")) {
                isTripInNepalMaldive = CheckInUtils.isTripInCountry(booking, phoneCode);
            }
        }
        if (data.containsKey("e_passenger_info")) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PassengerMapping>>() {
            }.getType();
            List<PassengerMapping> passengerMappingList = gson.fromJson(data.getString("e_passenger_info"), type);
            if (CollectionUtils.isEmpty(passengerMappingList)) return addPassengerData;
            String contactDetailTittle;
            int adultCount = 0, childCount = 0;
            // Adults and children are numbered separately in list order, e.g. ADT, CHD, ADT gives
            // titles with 1, 1 and 2. Any other type leaves the title null, so
            // addPassengerAndMapSsrCode adds nothing for it. A null type throws
            // NullPointerException in the switch.
            for (PassengerMapping element : passengerMappingList) {
                String tittle = null;
                int viewType = 0;
                switch (element.getType()) {
                    case "ADT":
                        adultCount++;
                        viewType = 0;
                        tittle = String.format(StringResources.getString("addPassengerCount"), adultCount);
                        break;
                    case "CHD":
                        viewType = 2;
                        childCount++;
                        tittle = String.format(StringResources.getString("childCount"), childCount);
                        break;
                }
                addPassengerAndMapSsrCode(element, viewType, tittle, isTripBetUS, isTripInNepalMaldive, phoneCode, null);
            }

            if (extraSeatAdCount > 0 || extraSeatChCount > 0 || tripleSeatAdCount > 0 || tripleSeatChCount > 0) {
                // Adds one item per booking passenger whose discount code is EXT or EXT2. The
                // counts are not incremented, so each item reuses the number of the last adult or
                // child; e.g. after two adults, an EXT adult is titled with 2.
                for (Passenger discountPassengers : booking.getAllPassengers()) {
                    if (StringUtils.isEqual(discountPassengers.getValue().getDiscountCode(), "EXT") || StringUtils.isEqual(discountPassengers.getValue().getDiscountCode(), "EXT2")) {
                        String tittle = null;
                        int viewType = 0;
                        switch (discountPassengers.getValue().getPassengerTypeCode()) {
                            case "ADT":
                                viewType = 0;
                                tittle = String.format(StringResources.getString("addPassengerCount"), adultCount);
                                break;
                            case "CHD":
                                viewType = 2;
                                tittle = String.format(StringResources.getString("childCount"), childCount);
                                break;
                        }
                        addPassengerAndMapSsrCode(null, viewType, tittle, isTripBetUS, isTripInNepalMaldive, phoneCode, discountPassengers);
                    }
                }
                // Here  we are checking when only one expanded passenger possible then checked the tick box by default
                checkExtraSeatForAdultChild(extraSeatAdCount, extraSeatChCount, tripleSeatAdCount, tripleSeatChCount);
            }

            // Info panels are added with expand state 0 and then overridden to -1, the same
            // override addLTCTncLayout applies.
            if (StringUtils.isEqual(showClose, "MEDICAL") || StringUtils.isEqual(showClose, "NSDR") || StringUtils.isEqual(showClose, "PC10M")) {
                contactDetailTittle = StringResources.getString("medicalWarriors");
                addSingleItemToPassengerScreen(6, null, contactDetailTittle, false, false);
                getLastInsertedPassenger().setExpandState(-1);
            }
            if (CheckInUtils.isVaxCode(showClose)) {
                contactDetailTittle = StringResources.getString("vaxFare");
                addSingleItemToPassengerScreen(8, null, contactDetailTittle, false, false);
                getLastInsertedPassenger().setExpandState(-1);
            }
            // for leave to travel bookings.
            if (StringUtils.isEqual(showClose, "LTC")) {
                addLTCTncLayout();
            }
            // For any non-empty mapping list, the contact item and then the GST item are appended
            // last. The GST item is the only one built with unlockFirstElement true.
            contactDetailTittle = StringResources.getString("textEmergencyContact");
            addContactDetails(contactDetailTittle, person);
            contactDetailTittle = StringResources.getString("gstInformationText");
            addSingleItemToPassengerScreen(4, null, contactDetailTittle, true, false);
            // Marks GST as available when the request manager already holds GST entries.
            if(!CollectionUtils.isEmpty(BookingRequestManager.getInstance().getGSTInfoList()))
                getLastInsertedPassenger().getPassengerInfo().setGstAvailable(true);
        }

        return addPassengerData;
    }

    /**
     * Builds one adult or child item either from a mapping, for a primary passenger, or from
     * filteredPassenger, for an extra-seat passenger. filteredPassenger must be non-null when the
     * mapping is null, because its key and type are then read. Extra-seat items get divShow true.
     * A null title skips the passenger entirely.
     */
    private void addPassengerAndMapSsrCode(PassengerMapping passengerMapping, int viewType, String tittle, boolean isTripBetUS, boolean isTripInNepalMaldive, String phoneCode, Passenger filteredPassenger) {
        List<WheelchairAvailability> wheelchairAvailabilityList;
        if (tittle == null) return;
        addSingleItemToPassengerScreen(viewType, passengerMapping, tittle, false, passengerMapping == null);
        getLastInsertedPassenger().getPassengerInfo().getUserDetails().setPassengerKey((passengerMapping != null ? passengerMapping.getParentKey() : filteredPassenger.getValue().getPassengerKey()));
        getLastInsertedPassenger().getPassengerInfo().getUserDetails().setTripUs(isTripBetUS);
        getLastInsertedPassenger().getPassengerInfo().getUserDetails().setTripNepalMaldive(isTripInNepalMaldive);
        // Exact-case match: only "NP" and "MV" map to a localized country name; anything else
        // gives an empty string.
        String countryName = phoneCode.equals("NP") ? StringResources.getString("nepal") : phoneCode.equals("MV") ? StringResources.getString("maldives") : "";
        getLastInsertedPassenger().getPassengerInfo().getUserDetails().setResCountry(countryName);
        // An infant rides on its parent's item as a second PassengerInfo of type 1 that shares the
        // parent key and trip flags.
        if (passengerMapping != null && passengerMapping.isHasInfant()) {
            getLastInsertedPassenger().getPassengerInfo().setHasInfant(true);
            PassengerInfo info = new PassengerInfo();
            info.getUserDetails().setPassengerKey(passengerMapping.getParentKey());
            info.getUserDetails().setTripUs(isTripBetUS);
            info.getUserDetails().setTripNepalMaldive(isTripInNepalMaldive);
            countryName = phoneCode.equals("NP") ? StringResources.getString("nepal") : phoneCode.equals("MV") ? StringResources.getString("maldives") : "";
            info.getUserDetails().setResCountry(countryName);
            info.setType(1);
            getLastInsertedPassenger().getPassengerInfos().add(info);
        }

        // Only adult and child items get wheelchair rows, keyed by the same passenger key set
        // above.
        if (passengerMapping != null) {
            if (StringUtils.isEqual(passengerMapping.getType(), "ADT") || StringUtils.isEqual(passengerMapping.getType(), "CHD")) {
                wheelchairAvailabilityList = getWheelChairAvailability(passengerMapping.getParentKey());
                getLastInsertedPassenger().getPassengerInfo().setWheelchairAvailability(wheelchairAvailabilityList);
            }
        } else {
            if (StringUtils.isEqual(filteredPassenger.getValue().getPassengerTypeCode(), "ADT") || StringUtils.isEqual(filteredPassenger.getValue().getPassengerTypeCode(), "CHD")) {
                wheelchairAvailabilityList = getWheelChairAvailability(filteredPassenger.getValue().getPassengerKey());
                getLastInsertedPassenger().getPassengerInfo().setWheelchairAvailability(wheelchairAvailabilityList);
            }
        }
    }

    /**
     * The contact item is type 3 and starts with expand state 1 instead of the default 0. Person
     * details are copied only when person is non-null.
     */
    private void addContactDetails(String tittle, Person person) {
        addSingleItemToPassengerScreen(3, null, tittle, false, false);
        updateContactDetailForLoginUser(person);
        getLastInsertedPassenger().setExpandState(1);
    }

    private void addLTCTncLayout() {
        addSingleItemToPassengerScreen(7, null, "", false, false);
        getLastInsertedPassenger().setExpandState(-1);
    }

    /**
     * Appends one item holding a single PassengerInfo whose type is viewType. The codes used here
     * are 0 adult, 2 child, 3 contact, 4 GST, 6 medical, 7 LTC and 8 vax, and 1 marks an added
     * infant info. The discount code comes from the mapping or is empty. Expand state is 0 on both
     * branches, and callers override it afterwards.
     */
    private void addSingleItemToPassengerScreen(int viewType, PassengerMapping passengerMapping, String title, boolean shouldUnlockFirstElement, boolean isDivShow) {
        PassengerItem passengerItem = new PassengerItem(title);
        passengerItem.setPassengerDiscountCode(passengerMapping == null ? "" : passengerMapping.getDiscountCode());
        passengerItem.setUnlockFirstElement(shouldUnlockFirstElement);
        if (isDivShow)
            passengerItem.setDivShow(true);
        else
            passengerItem.setDivShow(false);
        if (viewType == 6) {
            passengerItem.setExpandState(0);
        } else
            passengerItem.setExpandState(0);
        List<PassengerInfo> infos = new ArrayList<>();
        PassengerInfo info = new PassengerInfo();
        info.setDiscountCode(passengerMapping == null ? "" : passengerMapping.getDiscountCode());
        info.setType(viewType);
        infos.add(info);
        passengerItem.setPassengerInfos(infos);
        addPassengerData.add(passengerItem);
    }

    /**
     * Walks every item, including the extra-seat ones just added. Adult items (type 0) show the
     * extra or triple seat option when that adult count is positive, and child items (type 2) do
     * so for the child counts. The option is also preselected when the booking has exactly one
     * passenger without an extra seat and the item is not expanded.
     */
    private void checkExtraSeatForAdultChild(int extraSeatAdCount, int extraSeatChCount, int tripleSeatAdCount, int tripleSeatChCount) {
        for (PassengerItem item : addPassengerData) {
            if ((extraSeatAdCount > 0 && item.getPassengerInfo().getType() == 0) ||
                    (extraSeatChCount > 0 && item.getPassengerInfo().getType() == 2)) {
                item.getPassengerInfo().getUserDetails().setExtraSeatVisible(true);
                if (booking.getPassengerWithoutExtraSeat().size() == 1 && !item.isExpanded())
                    item.getPassengerInfo().getUserDetails().setExtraSeatSelected(true);
            }
            if ((tripleSeatAdCount > 0 && item.getPassengerInfo().getType() == 0) ||
                    (tripleSeatChCount > 0 && item.getPassengerInfo().getType() == 2)) {
                item.getPassengerInfo().getUserDetails().setTripleSeatVisible(true);
                if (booking.getPassengerWithoutExtraSeat().size() == 1 && !item.isExpanded())
                    item.getPassengerInfo().getUserDetails().setTripleSeatSelected(true);
            }
        }
    }

    /**
     * Marks each favourite that CheckInUtils.isSamePassenger matches to a nominee. If several
     * nominees match one favourite, the last one in nominees wins. Both lists must be non-null.
     */
    private void addNomineeStatusInFavList(List<FavoritePassenger> favList, List<Datum> nominees) {
        for (Datum nominee : nominees) {
            for (FavoritePassenger favPassenger : favList) {
                if (CheckInUtils.isSamePassenger(nominee, favPassenger)) {
                    favPassenger.setNomineeStatus(true);
                    favPassenger.setNomineeDetail(nominee);
                }
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, so it must follow an add.
     */
    private PassengerItem getLastInsertedPassenger() {
        return addPassengerData.get(addPassengerData.size() - 1);
    }

    private void updateContactDetailForLoginUser(Person person) {
        if (person == null) return;
        setContactValue(person, getLastInsertedPassenger());
    }

    //Getting WheelChair Available for passenger
    private List<WheelchairAvailability> getWheelChairAvailability(String passengerKey) {
        // Adds one entry per journey with a non-null designator, in journey order. Each entry
        // carries the journey's origin, destination and key, and whether the SSR code from
        // CheckInUtils.getSsrCode(9) is available for this passenger. For example, two journeys
        // where one lacks a designator give one entry.
        List<WheelchairAvailability> wheelchairAvailabilityList = new ArrayList<>();
        for (Journey_ journey_ : journeys) {
            if (journey_ != null) {
                TransportationDesignator designator = journey_.getDesignator();
                if (designator != null) {
                    String origin = designator.getOrigin(),
                            destination = designator.getDestination();
                    wheelchairAvailabilityList.add(new WheelchairAvailability(passengerKey, origin, destination, true, journey_.getJourneyKey(), CheckInUtils.isSsrAvailable(journey_.getJourneyKey(), passengerKey, ssrAvailability, CheckInUtils.getSsrCode(9))));
                }
            }
        }
        return wheelchairAvailabilityList;
    }

    /**
     * Items with a type other than adult or child are skipped. A list is set only when the filter
     * yields something, so an item with no matching favourites keeps whatever list it had.
     * nomineeList must be non-null whenever a filtered list is non-empty.
     */
    public void mapFavouriteList(List<FavoritePassenger> favs, List<PassengerItem> addPassengerItems, List<Datum> nomineeList) {
        for (PassengerItem item : addPassengerItems) {
            List<FavoritePassenger> filteredList;
            String passType = getViewType(item);
            if (!StringUtils.isEqual(passType, PASSENGER_TYPE_NON)) {
                //For adult & Child
                filteredList = sortList(passType, favs);
                if (!CollectionUtils.isEmpty(filteredList)) {
                    addNomineeStatusInFavList(filteredList, nomineeList);
                    item.getPassengerInfo().setFavouriteList(filteredList);
                }

                //for Infant sorted List
                if (item.getInfantInfo() != null) {
                    // Infant favourites are filtered separately and placed on the infant info, not
                    // on the parent's info.
                    List<FavoritePassenger> infantFilteredList = sortList(PASSENGER_TYPE_INFANT, favs);
                    if (!CollectionUtils.isEmpty(infantFilteredList)) {
                        addNomineeStatusInFavList(infantFilteredList, nomineeList);
                        item.getInfantInfo().setFavouriteList(infantFilteredList);
                    }
                }
            }
        }
    }

    /**
     * Maps item type 0 to Adult, 2 to Child and every other type to other, the labels compared
     * against FavoritePassenger.getType().
     */
    public String getViewType(PassengerItem item) {
        String passType;
        int viewType = item.getPassengerInfo().getType();
        switch (viewType) {
            case 0:
                passType = PASSENGER_TYPE_ADULT;
                break;
            case 2:
                passType = PASSENGER_TYPE_CHILD;
                break;
            default:
                passType = PASSENGER_TYPE_NON;
                break;
        }
        return passType;
    }

    /**
     * Filters rather than orders: it keeps the order of favs and returns fresh copies made by JSON
     * round trips. Nominee flags set on one item's list therefore change neither favs nor another
     * item's list.
     */
    private List<FavoritePassenger> sortList(String passType, List<FavoritePassenger> favs) {
        List<FavoritePassenger> filteredList = new ArrayList<>();
        for (FavoritePassenger element : favs) {
            if (StringUtils.isEqual(element.getType(), passType)) {
                element = (FavoritePassenger
                        ) JsonUtils.fromJson(JsonUtils.toJson(element), FavoritePassenger.class);
                filteredList.add(element);
            }
        }

        String json = JsonUtils.toJson(filteredList);
        Type type = new TypeToken<List<FavoritePassenger>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * person must be non-null. The country flag, code and dial code are set only when the phone
     * code is non-empty and CountryCodes knows it. The first phone number is used, with "0" stored
     * as empty, and the first email is used when present.
     */
    public void setContactValue(Person person, PassengerItem item) {
        PassengerInfo info = item.getPassengerInfo();
        String phoneCode = ContactDetailsUtils.getPhoneCode(person);
        Country flag;
        if (!StringUtils.isEmpty(phoneCode)) {
            flag = CountryCodes.getCountry(phoneCode);
            if (flag != null) {
                info.getUserDetails().setCountryImage(flag.getFlag());
                info.getUserDetails().setCountryCode(flag.getCode());
                info.getUserDetails().setDialCode(flag.getDialCode());
                info.setCountry(flag);
            }
        }

        //region MobileNumber
        //setting Mobile number
        PhoneNumber phoneNoModel = CollectionUtils.isEmpty(person.getPhoneNumbers()) ? null : person.getPhoneNumbers().get(0);
        if (phoneNoModel != null) {
            String num = ContactDetailsUtils.getNumber(phoneNoModel);
            if (!StringUtils.isEqual(num, "0"))
                info.getUserDetails().setContactNumber(num);
            else
                info.getUserDetails().setContactNumber("");
        }
        //endregion
        //region EmailId
        //setting up EmailId
        if (!CollectionUtils.isEmpty(person.getEmailAddresses())) {
            EmailAddress emailAddress = person.getEmailAddresses().get(0);
            if (emailAddress != null) {
                info.getUserDetails().setEmailId(emailAddress.getEmail());
            }
        }
        //endregion
    }
}
