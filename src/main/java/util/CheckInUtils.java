package util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import android.app.ActivityThread;
import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import in.solsavia.android.R;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRJourneySsrs;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatus;
import in.solsavia.android.data.local.bookingDetail.model.response.Fare;
import in.solsavia.android.data.local.bookingDetail.model.response.CheckinPassengerLiftStatusValue;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.Leg;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.bookingDetail.model.response.ServiceChargeBookingDetails;
import in.solsavia.android.data.local.home.ForceUpdateResponse;
import in.solsavia.android.data.local.passportVisa.BlockCheckinsModel;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.searchFlights.model.result.AppVtlNonVtlModel;
import in.solsavia.android.data.local.searchFlights.model.result.VtlNonVtl;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionUnit;
import in.solsavia.android.data.local.topUps6e.model.topUpListing.TopUp6eListingResponse;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.user.model.nominee.response.Datum;
import in.solsavia.android.data.local.rewards.pointConversion.PointConversion;
import in.solsavia.android.data.local.rewards.pointConversion.RewardPoints;
import in.solsavia.android.data.remote.ssrWebRedirection.CodesList;
import io.realm.Realm;
import utils.AssetFileReader;
import utils.JsonUtils;

/**
 * Check-in, add-on and rewards rules. The airline's code tables (SSR codes by index, fee codes,
 * special fares, error codes, reward conversions) are remote config values, read on each call.
 */
public final class CheckInUtils {

    private CheckInUtils() {
    }

    private static <T> T config(String key, Type type) {
        try {
            return new Gson().fromJson(AppConfig.getString(key), type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static List<String> codes(String key) {
        List<String> codes = config(key, new TypeToken<List<String>>() { }.getType());
        return codes != null ? codes : Collections.emptyList();
    }

    /** A booking that can go on to check-in: completed, neither cancelled nor on hold. */
    public static boolean isEligible(Booking booking) {
        return booking != null && booking.isBookingCompleted() && !booking.isBookingCancelled() && !booking.isOnHold();
    }

    /** The SSR (add-on) code at index in the "ssr_codes" table; "" when there is none. */
    public static String getSsrCode(int index) {
        List<String> table = codes("ssr_codes");
        return index >= 0 && index < table.size() ? StringUtils.orEmpty(table.get(index)) : "";
    }

    /** A fee code left out of the fare breakdown ("excluded_fee_codes"). */
    public static boolean isExcludedFeeCode(String code) {
        return code != null && codes("excluded_fee_codes").contains(code);
    }

    /** A code of a special fare (armed forces, doctors ...) from "special_fare_codes", compared ignoring case. */
    public static boolean isSpecialFareCode(String code) {
        for (String special : codes("special_fare_codes")) {
            if (special.equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    /** A vaccinated-traveller fare code: VCN followed by anything (VCN1, VCN2, VCNX). */
    public static boolean isVaxCode(String code) {
        return code != null && code.trim().toUpperCase(Locale.ENGLISH).startsWith("VCN");
    }

    /** A service charge of the promotion type (a discount). */
    public static boolean isPromotionType(String chargeType) {
        return "PromotionDiscount".equalsIgnoreCase(chargeType);
    }

    /** Skip lists and code lists from remote config by key (e.g. "ssrCodesToSkip"); empty when absent. */
    public static List<CodesList> getCodesList(String key) {
        List<CodesList> list = config(key, new TypeToken<List<CodesList>>() { }.getType());
        return list != null ? list : Collections.emptyList();
    }

    /** Check-in error keys of the server mapped to the app's error codes ("checkin_error_codes"). */
    public static Map<String, Integer> getCheckInErrorCodes() {
        Map<String, Integer> codes = config("checkin_error_codes", new TypeToken<Map<String, Integer>>() { }.getType());
        return codes != null ? codes : Collections.emptyMap();
    }

    /** The forced-update settings ("force_update"); inactive when absent. */
    public static ForceUpdateResponse getForceUpdateResponse() {
        ForceUpdateResponse response = config("force_update", ForceUpdateResponse.class);
        return response != null ? response : new ForceUpdateResponse();
    }

    /** The alerts the booking screens show (remote config "messaging_alert"); null when absent. */
    public static in.solsavia.android.data.remote.firebaseremoteconfig.MessangingAlert getMessagingAlert() {
        return config("messaging_alert", in.solsavia.android.data.remote.firebaseremoteconfig.MessangingAlert.class);
    }

    /** Points earned per product class ("reward_points"); null when absent. */
    public static RewardPoints getRewardPoints() {
        return config("reward_points", RewardPoints.class);
    }

    /** Points per rupee: the member rate for a logged-in user, else the guest rate; 0 when unset. */
    public static double getPointConversionRate(boolean loggedIn, PointConversion pointConversion) {
        if (pointConversion == null || pointConversion.getConversion() == null) {
            return 0;
        }
        Double rate = loggedIn ? pointConversion.getConversion().getMember() : pointConversion.getConversion().getGuest();
        return rate == null ? 0 : rate;
    }

    /** Reward points are earned on rupee bookings only: 1 for INR, else 0. */
    public static double getRewardMultiplier(String currencyCode) {
        return "INR".equalsIgnoreCase(currencyCode) ? 1 : 0;
    }

    /**
     * Points a member earns on a payment: the amount cut down to a whole hundred times the member
     * rate of the product class, as whole points; "0" when the class has no rate. E.g. 1250.7 at
     * rate 2 gives "2400".
     */
    public static String calculateRedeemPoints(String productClass, String totalAmount) {
        RewardPoints points = getRewardPoints();
        double rate = 0;
        if (points != null && points.getPointConversion() != null) {
            for (PointConversion conversion : points.getPointConversion()) {
                if (conversion != null && StringUtils.equalsIgnoreCase(conversion.getProductClass(), productClass)) {
                    rate = getPointConversionRate(true, conversion);
                    break;
                }
            }
        }
        int hundreds = ((int) utils.CollectionUtils.toDouble(totalAmount) / 100) * 100;
        return String.valueOf((int) (hundreds * rate));
    }

    /** A terminal for display: "1" gives "T1"; a value already starting with T is kept; "" for empty. */
    public static String formatTerminal(String terminal) {
        if (StringUtils.isBlank(terminal)) {
            return "";
        }
        String value = terminal.trim();
        return value.toUpperCase(Locale.ENGLISH).startsWith("T") ? value : "T" + value;
    }

    /**
     * Where a seat is in a six-abreast row, from its letter: A and F window, C and D aisle, B and E
     * middle, as " (Window)" and so on in the app's language; "" otherwise.
     */
    public static String getSeatSuffix(String seat) {
        if (StringUtils.isBlank(seat)) {
            return "";
        }
        switch (Character.toUpperCase(seat.trim().charAt(seat.trim().length() - 1))) {
            case 'A': case 'F': return " (" + StringResources.getString("window") + ")";
            case 'C': case 'D': return " (" + StringResources.getString("aisle") + ")";
            case 'B': case 'E': return " (" + StringResources.getString("middle") + ")";
            default: return "";
        }
    }

    /**
     * A coordinate in degrees from text such as "28.5562", "28.5562N" or "77.1W" (S and W are
     * negative); 0 when unreadable or beyond 90 (latitude) or 180 (longitude).
     */
    public static double toCoordinate(String value, boolean latitude) {
        if (StringUtils.isBlank(value)) {
            return 0;
        }
        String text = value.trim().toUpperCase(Locale.ENGLISH);
        char last = text.charAt(text.length() - 1);
        boolean negative = last == 'S' || last == 'W';
        double degrees = utils.CollectionUtils.toDouble(Character.isLetter(last) ? text.substring(0, text.length() - 1) : text);
        degrees = negative ? -Math.abs(degrees) : degrees;
        return Math.abs(degrees) > (latitude ? 90 : 180) ? 0 : degrees;
    }

    /** The screen's density bucket: "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi" or "xxxhdpi". */
    public static String getScreenDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        return dpi <= DisplayMetrics.DENSITY_XXHIGH ? "xxhdpi" : "xxxhdpi";
    }

    /** A currency code as the app shows it: trimmed upper case, "" for null. */
    public static String formatCurrencyCode(String currencyCode) {
        return currencyCode == null ? "" : currencyCode.trim().toUpperCase(Locale.ENGLISH);
    }

    /** The images of the landing pages (setting "landing_items", a JSON list of URLs); the splash image when unset. */
    public static List<String> getLandingItems(Context context) {
        List<String> items = codes("landing_items");
        return items.isEmpty() ? Collections.singletonList("android.resource://" + context.getPackageName() + "/" + in.solsavia.android.R.raw.splash_screen) : items;
    }

    /**
     * The add-ons listing: the "topups_v6" remote config value when set, else the bundled
     * topUps.json asset; an empty listing when neither reads.
     */
    public static TopUp6eListingResponse getTopUpListing() {
        String json = AppConfig.getString("topups_v6");
        TopUp6eListingResponse listing = JsonUtils.fromJson(TextUtils.isEmpty(json)
                ? AssetFileReader.read(ActivityThread.currentApplication(), "topUps.json") : json, TopUp6eListingResponse.class);
        return listing != null ? listing : new TopUp6eListingResponse();
    }

    /** The per-piece excess baggage SSR code, international or domestic, from the listing; "" when none. */
    public static String getExcessBaggageSsrCode(boolean international) {
        TopUp6eListingResponse listing = getTopUpListing();
        List<String> codes = international ? listing.getBaggageCodeInternational() : listing.getBaggageCodeDomestic();
        return codes == null || codes.isEmpty() ? "" : StringUtils.orEmpty(codes.get(0));
    }

    /** Some passenger of the journey still has the "Default" lift status (not checked in). */
    public static boolean isDefaultLiftStatus(IndigoCheckinJourneys journey) {
        if (journey == null || journey.getLiftStatusList() == null) {
            return false;
        }
        for (CheckinPassengerLiftStatus liftStatus : journey.getLiftStatusList()) {
            if (liftStatus.getValue() == null) continue;
            for (CheckinPassengerLiftStatusValue value : liftStatus.getValue()) {
                if (value != null && "Default".equals(value.getStatus())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Some passenger is checked in on some journey. */
    public static boolean hasAnyCheckedIn(List<IndigoCheckinJourneys> journeys) {
        if (journeys != null) {
            for (IndigoCheckinJourneys journey : journeys) {
                if (journey != null && journey.isAnyJourneyPassengerCheckedIn()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The check-in badge of a booking's status (3 all checked in, 1 check-in open, 2 not open):
     * a green tick, the check-in icon, or none (0).
     */
    public static int getCheckInIcon(int checkInStatus) {
        return checkInStatus == 3 ? R.drawable.green_filled_tick : checkInStatus == 1 ? R.drawable.ictabbarcheckin : 0;
    }

    /** An extra-seat passenger (discount code EXT): the second seat of a passenger. */
    public static boolean isExtraSeatPassenger(Passenger passenger) {
        return passenger != null && passenger.getValue() != null && "EXT".equals(passenger.getValue().getDiscountCode());
    }

    /** A triple-seat passenger (discount code EXT2): one of the two extra seats of a passenger. */
    public static boolean isTripleSeatPassenger(Passenger passenger) {
        return passenger != null && passenger.getValue() != null && "EXT2".equals(passenger.getValue().getDiscountCode());
    }

    /** A seat booked as an extra or triple seat rather than a traveller. */
    public static boolean isAdditionalSeatPassenger(Passenger passenger) {
        return isExtraSeatPassenger(passenger) || isTripleSeatPassenger(passenger);
    }

    /** A key telling a passenger apart across bookings, where passenger keys change: type, first and last name in upper case. */
    public static String getPassengerUniqueKey(Passenger passenger) {
        if (passenger == null || passenger.getValue() == null || passenger.getValue().getName() == null) {
            return "";
        }
        return (passenger.getValue().getPassengerTypeCode() + "|" + passenger.getValue().getName().getFirst() + "|"
                + passenger.getValue().getName().getLast()).toUpperCase(Locale.ENGLISH);
    }

    /** Additional seats are not checked in themselves. */
    public static boolean isCheckinExempt(Passenger passenger) {
        return isAdditionalSeatPassenger(passenger);
    }

    /** The charge in the booking's currency: the foreign amount when that is the currency, else the amount. */
    public static double getServiceChargeAmount(ServiceChargeBookingDetails serviceCharge, String currencyCode) {
        return StringUtils.isEqual(serviceCharge.getForeignCurrencyCode(), currencyCode) ? serviceCharge.getForeignAmount() : serviceCharge.getAmount();
    }

    /** Charge types shown under their own (translated) title rather than their code. */
    public static boolean isTitledChargeType(String chargeType) {
        return "Discount".equalsIgnoreCase(chargeType) || isPromotionType(chargeType);
    }

    /** The segment has an operating carrier (codeshare) given. */
    public static boolean hasExternalIdentifier(Segment segment) {
        return segment != null && segment.getExternalIdentifier() != null
                && !StringUtils.isBlank(segment.getExternalIdentifier().getCarrierCode());
    }

    /** The flight status segment has an operating carrier (codeshare) given. */
    public static boolean hasExternalIdentifier(in.solsavia.android.data.remote.flightStatus.model.response.Segment segment) {
        return segment != null && segment.getExternalIdentifier() != null
                && !StringUtils.isBlank(segment.getExternalIdentifier().getCarrierCode());
    }

    /** The searched flight's segment has an operating carrier (codeshare) given. */
    public static boolean hasExternalIdentifier(in.solsavia.android.data.local.searchFlights.model.result.response.Segments segment) {
        return segment != null && segment.getExternalIdentifier() != null
                && !StringUtils.isBlank(segment.getExternalIdentifier().getCarrierCode());
    }

    /** The segment is operated by the partner carrier TK. */
    public static boolean isOperatedByTk(Segment segment) {
        return hasExternalIdentifier(segment) && "TK".equalsIgnoreCase(segment.getExternalIdentifier().getCarrierCode().trim());
    }

    /** Some segment of the booking is operated by TK. */
    public static boolean isOperatedByTk(Booking booking) {
        if (booking != null && booking.getJourneys() != null) {
            for (Journey_ journey : booking.getJourneys()) {
                if (journey.getSegments() == null) continue;
                for (Segment segment : journey.getSegments()) {
                    if (isOperatedByTk(segment)) return true;
                }
            }
        }
        return false;
    }

    /** A fare class as shown: a partner's class as it is, ours by its display name (the code when none). */
    public static String formatFareClass(String fareClass, boolean operatedByTk) {
        return operatedByTk ? StringUtils.orEmpty(fareClass) : StringResources.getString(fareClass);
    }

    /** An aircraft type as shown: "ATR" for ATR types, "B" + type for a Boeing, else "A" + type (320 gives A320). */
    public static String getEquipmentName(String equipmentType, boolean boeing) {
        if (StringUtils.isBlank(equipmentType)) {
            return "";
        }
        String type = equipmentType.trim().toUpperCase(Locale.ENGLISH);
        return type.startsWith("AT") ? "ATR" : (boeing ? "B" : "A") + type;
    }

    /** The seat map's header title: the aircraft's name. */
    public static String getHeaderTitle(String equipmentType, boolean boeing) {
        return getEquipmentName(equipmentType, boeing);
    }

    /** Some segment is international. */
    public static boolean isInternationalJourney(List<Segment> segments) {
        if (segments != null) {
            for (Segment segment : segments) {
                if (segment != null && segment.getInternational()) return true;
            }
        }
        return false;
    }

    /** The keys of the journey's segments. */
    public static List<String> getSegmentKeys(Journey_ journey) {
        List<String> keys = new ArrayList<>();
        if (journey != null && journey.getSegments() != null) {
            for (Segment segment : journey.getSegments()) keys.add(segment.getSegmentKey());
        }
        return keys;
    }

    /** The keys of the legs of all the journey's segments. */
    public static List<String> getLegKeys(Journey_ journey) {
        List<String> keys = new ArrayList<>();
        if (journey != null && journey.getSegments() != null) {
            for (Segment segment : journey.getSegments()) {
                if (segment.getLegs() == null) continue;
                for (Leg leg : segment.getLegs()) keys.add(leg.getLegKey());
            }
        }
        return keys;
    }

    /**
     * The passenger's availability of the SSR code on the journey, from the journey-level SSRs;
     * null when it is not offered to that passenger.
     */
    public static GetSSRPassengersAvailability findSsrAvailability(String journeyKey, String passengerKey, GetSSRAvailability availability, String ssrCode) {
        if (availability == null || availability.getJourneySsrs() == null) {
            return null;
        }
        for (GetSSRJourneySsrs journey : availability.getJourneySsrs()) {
            if (!StringUtils.isEqual(journey.getJourneyKey(), journeyKey) || journey.getSsrs() == null) continue;
            for (GetSSRDetail detail : journey.getSsrs()) {
                if (!StringUtils.isEqual(detail.getSsrCode(), ssrCode) || detail.getPassengersAvailability() == null) continue;
                for (GetSSRPassengersAvailability passenger : detail.getPassengersAvailability()) {
                    if (StringUtils.isEqual(passenger.getPassengerKey(), passengerKey)) return passenger;
                }
            }
        }
        return null;
    }

    /** The SSR code is offered to the passenger on the journey. */
    public static boolean isSsrAvailable(String journeyKey, String passengerKey, GetSSRAvailability availability, String ssrCode) {
        return findSsrAvailability(journeyKey, passengerKey, availability, ssrCode) != null;
    }

    /** The trip touches a US station. */
    public static boolean isTripToUs(Booking booking) {
        return booking != null && StationDao.getInstance().isUSFlight(booking.getAllStations());
    }

    /** The trip touches a station of that country (ISO code). */
    public static boolean isTripInCountry(Booking booking, String countryCode) {
        return booking != null && StationDao.getInstance().isNepalMaleFlight(booking.getAllStations(), countryCode);
    }

    /** A nominee and a favourite passenger of the same first and last name (ignoring case). */
    public static boolean isSamePassenger(Datum nominee, FavoritePassenger passenger) {
        return nominee != null && passenger != null && StringUtils.equalsIgnoreCase(nominee.getCunName(), passenger.getFirstname())
                && StringUtils.equalsIgnoreCase(nominee.getCunLastName(), passenger.getLastname());
    }

    /** The booking holds a fee of an extended-validity product (codes in "extended_validity_codes"). */
    public static boolean isExtendedValidityBooking(Booking booking) {
        List<String> codes = codes("extended_validity_codes");
        if (booking != null && booking.getPassengers() != null && !codes.isEmpty()) {
            for (Passenger passenger : booking.getPassengers()) {
                if (passenger.getValue() == null || passenger.getValue().getFees() == null) continue;
                for (PassengerFee fee : passenger.getValue().getFees()) {
                    if (fee != null && codes.contains(fee.getCode())) return true;
                }
            }
        }
        return false;
    }

    /** Some fare of the booking is of an extended-validity product class ("extended_validity_product_classes"). */
    public static boolean hasExtendedValidityFare(Booking booking) {
        List<String> classes = codes("extended_validity_product_classes");
        if (booking != null && booking.getJourneys() != null && !classes.isEmpty()) {
            for (Journey_ journey : booking.getJourneys()) {
                if (journey.getSegments() == null) continue;
                for (Segment segment : journey.getSegments()) {
                    if (segment.getFares() == null) continue;
                    for (Fare fare : segment.getFares()) {
                        if (fare != null && classes.contains(fare.getProductClass())) return true;
                    }
                }
            }
        }
        return false;
    }

    /** The product classes sold under a fare type ("Saver", "Flexi" ...), from "fare_type_product_classes"; empty when unknown. */
    public static List<String> getProductClassesForFareType(String fareType) {
        Map<String, List<String>> table = config("fare_type_product_classes", new TypeToken<Map<String, List<String>>>() { }.getType());
        List<String> classes = table == null || fareType == null ? null : table.get(fareType);
        return classes != null ? classes : Collections.emptyList();
    }

    /** The booking's first journey; null when it has none. */
    public static Journey_ getFirstJourney(Booking booking) {
        return booking == null || booking.getJourneys() == null || booking.getJourneys().isEmpty() ? null : booking.getJourneys().get(0);
    }

    /** The booking's last journey; null when it has none. */
    public static Journey_ getLastJourney(Booking booking) {
        return booking == null || booking.getJourneys() == null || booking.getJourneys().isEmpty()
                ? null : booking.getJourneys().get(booking.getJourneys().size() - 1);
    }

    public static boolean isFirstJourneyInternational(Booking booking) {
        Journey_ journey = getFirstJourney(booking);
        return journey != null && journey.isInternational();
    }

    public static boolean isLastJourneyInternational(Booking booking) {
        Journey_ journey = getLastJourney(booking);
        return journey != null && journey.isInternational();
    }

    /** The booking's first international journey; null when all are domestic. */
    public static Journey_ getInternationalJourney(Booking booking) {
        if (booking != null && booking.getJourneys() != null) {
            for (Journey_ journey : booking.getJourneys()) {
                if (journey.isInternational()) return journey;
            }
        }
        return null;
    }

    /** The VTL (vaccinated travel lane) routes from remote config ("vtl_non_vtl"); empty when absent. */
    public static List<VtlNonVtl> getVtlNonVtlList() {
        AppVtlNonVtlModel model = config("vtl_non_vtl", AppVtlNonVtlModel.class);
        return model != null && model.getVtlNonVtl() != null ? model.getVtlNonVtl() : Collections.emptyList();
    }

    /** The rules blocking web check-in ("block_checkins"); empty when absent. */
    public static List<BlockCheckinsModel> getBlockedCheckins() {
        List<BlockCheckinsModel> rules = config("block_checkins", new TypeToken<List<BlockCheckinsModel>>() { }.getType());
        return rules != null ? rules : Collections.emptyList();
    }

    /** The seat can still be given: not held by another booking or blocked ("Open" availability). */
    public static boolean isUnitAvailable(SeatSelectionUnit unit) {
        return unit != null && "Open".equalsIgnoreCase(unit.getAvailability());
    }

    /** Closes the realm unless it is null. */
    public static void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }
}
