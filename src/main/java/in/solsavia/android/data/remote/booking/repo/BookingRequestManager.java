package in.solsavia.android.data.remote.booking.repo;

import utils.AssetFileReader;
import util.CheckInUtils;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import seatmodel.SeatOptions;

import resource.AlertResult;
import resource.ApiResponse;
import resource.ResponseStatus;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.local.boarding.model.checkIn.CheckInPassengerModel;
import in.solsavia.android.data.local.booking.BookingDetailsDao;
import in.solsavia.android.data.local.booking.FavoriteDao;
import in.solsavia.android.data.local.booking.GSTDao;
import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRSegmentSsrs;
import in.solsavia.android.data.local.booking.model.tripSell.response.TripAdd;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Segment;
import in.solsavia.android.data.local.home.HomeSectionModel;
import in.solsavia.android.data.local.home.Items;
import in.solsavia.android.data.local.home.TargetDao;
import in.solsavia.android.data.local.resources.AllResourcesDao;
import in.solsavia.android.data.local.resources.StationDao;
import in.solsavia.android.data.local.resources.model.fee.response.FeesValues;
import in.solsavia.android.data.local.resources.model.fee.response.ResourceFees;
import in.solsavia.android.data.local.resources.model.ssrs.ValuesItem;
import in.solsavia.android.data.local.searchFlights.model.result.VtlNonVtl;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatInformation;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatLegend;
import in.solsavia.android.data.local.seatSelection.model.seat.SeatTempData;
import in.solsavia.android.data.local.seatSelection.model.seat.response.SeatSelectionsResponse;
import in.solsavia.android.data.local.topUps6e.GetSsrAndFlexInfo;
import in.solsavia.android.data.local.topUps6e.model.ssr.SsrDetails;
import in.solsavia.android.data.local.topUps6e.model.ssr.request.TempPrimeRequestValues;
import in.solsavia.android.data.remote.booking.model.addContact.response.ContactResponse;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.data.remote.booking.model.favorite.request.AddFavoriteRequest;
import in.solsavia.android.data.remote.booking.model.favorite.request.GetFavoriteTravellerRequest;
import in.solsavia.android.data.remote.booking.model.favorite.response.FavoritePassenger;
import in.solsavia.android.data.remote.booking.model.favorite.response.GetFavApiResponse;
import in.solsavia.android.data.remote.booking.model.feelist.response.DataItemItem;
import in.solsavia.android.data.remote.booking.model.feelist.response.FeeListResponse;
import in.solsavia.android.data.remote.booking.model.gst.request.GstRequest;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTData;
import in.solsavia.android.data.remote.booking.model.gst.response.GSTResponse;
import in.solsavia.android.data.remote.booking.model.gst.response.GetGSTResponse;
import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.data.remote.booking.model.passenger.request.Passenger;
import in.solsavia.android.data.remote.booking.model.passenger.request.SpecialFareIDRequest;
import in.solsavia.android.data.remote.booking.model.planB.PlanBEligibilityResponse;
import in.solsavia.android.data.remote.booking.model.seats.request.RequestItem;
import in.solsavia.android.data.remote.booking.model.seats.response.SeatSaveResponse;
import in.solsavia.android.data.remote.booking.model.topUps.Prime6ERules;
import in.solsavia.android.data.remote.booking.model.topUps.response.AddFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.DeleteFeeResponse;
import in.solsavia.android.data.remote.booking.model.topUps.response.PassengersFeeKeysResponse;
import in.solsavia.android.data.remote.booking.model.travelAssist.request.TravelAssistCreatePolicyRequest;
import in.solsavia.android.data.remote.booking.model.tripSell.request.ChangeFlightRequest;
import in.solsavia.android.data.remote.booking.model.tripSell.request.TripSellRequest;
import in.solsavia.android.data.remote.booking.model.tripSell.response.TripSellResposne;
import in.solsavia.android.data.remote.changeFlight.response.ChangeFlightResponse;
import in.solsavia.android.data.remote.changeFlight.request.ResellRequest;
import in.solsavia.android.data.remote.changeFlight.response.ResellResponse;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.CommitBookingResponse;
import in.solsavia.android.data.remote.payments.model.commitBooking.response.Data;
import in.solsavia.android.data.remote.payments.model.promo.response.PromoCodeValidateResponse;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;
import in.solsavia.android.data.remote.uiMetadata.repo.UIMetadataRequestManager;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;

import io.github.wax911.library.model.body.GraphContainer;
import io.github.wax911.library.model.request.QueryContainerBuilder;
import io.realm.RealmList;

import java.util.ArrayList;
import in.solsavia.android.data.remote.BaseRequestResponseModel;
import in.solsavia.android.data.remote.booking.model.passenger.response.AddPassengerResponse;
import in.solsavia.android.data.remote.booking.model.passenger.response.SaveSSRIDResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.payments.model.dortarixCustomerCreation.response.DortarixCustomerCreationResponse;
import in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.request.DortarixOrderCreationRequest;
import in.solsavia.android.data.remote.payments.model.dortarixOrderCreation.response.DortarixOrderCreationResponse;
import in.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response.VpaValidationJPResponse;
import in.solsavia.android.data.remote.payments.model.voucher.VoucherRequest;
import in.solsavia.android.data.remote.payments.model.voucher.response.DeleteAllVoucherResponse;
import in.solsavia.android.data.remote.payments.model.voucher.response.VoucherResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import seatmodel.SeatLayout;

import io.reactivex.functions.Function;

import retrofit2.Response;

import seatmodel.SeatItem;

import logging.Logger;


public class BookingRequestManager extends BaseRequestManager {
    /**
     * Used both as the getDataFromServer code and as the IndigoException code in
     * saveSpecialFareID, so the two stay in step.
     */
    private static final int SAVE_SSR_ID = 10;
    private static final String TAG = "BookingRequestManager";
    /**
     * Created by getInstance under a class lock; every caller shares this one instance and the
     * mutable fields below, so a value set by one screen is seen by the next.
     */
    private static BookingRequestManager instance;
    /**
     * Set to true by getWheelChairSSRDataToApply when a selectable seat item has no availability;
     * nothing in this class writes false, so it stays true across later scans until some caller
     * resets it.
     */
    public boolean isWheelchairSSRNotAvailable;
    /**
     * Current booking, set by setBooking or getPreBookingDetailsForTopup; continueForPayment reads
     * this field, not the stored pre-booking, when it asks Prime6ERules whether the prime SSR step
     * runs.
     */
    private Booking booking;
    /**
     * Snapshot of the stored pre-booking taken at the start of saveChangeFlightFromServer, before
     * the trip sell and the reload replace what the DAO holds.
     */
    private Booking oldBookingChangeFlight;
    private GetSsrAndFlexInfo ssrFlexInfo;
    /**
     * SSR availability cache: getSsrDataFromServer and getSsrAndFlexInfo return it without a
     * request while it is non-null, and saveTripSellFromServer clears it and then refills it for
     * each new trip sell.
     */
    private GetSSRAvailabilityData ssrInfo;
    private Booking tempBooking;
    /**
     * Read by getFavPassenger; getFavoritePassengerFromServer writes through its own new
     * FavoriteDao instance instead of this one.
     */
    private FavoriteDao favoriteDao = new FavoriteDao();
    /**
     * Holds the pre-booking: getBookingDetails and saveBookingForChangeFlight write it, and
     * getPreBookingDetails reads it back.
     */
    private BookingDetailsDao bookingDetailsDao = new BookingDetailsDao();
    private static final String CAMPAIGN_ID_COVER_MORE = "274";
    private static final String REMOTE_CONFIG_CAMPAIGN_ID = "configuration";
    private GSTDao gstDao = new GSTDao();

    /**
     * Protected, so callers outside the package or a subclass obtain the shared instance through
     * getInstance.
     */
    protected BookingRequestManager() {
    }
    /**
     * Forwards to applySSRS with isSwipe false; like applySSRS, a null or empty array gives an
     * error Single at once, which is why continueForPayment checks the size before subscribing to
     * the result.
     */
    private Single<Integer> applyDBSTSsr(SparseArray<GetSSRPassengersAvailability> data){
        return   applySSRS(data,false);
    }
    /**
     * Pairs every passenger with every journey of the stored pre-booking; only passengers whose
     * discount code is SRCT trigger a lookup in the cached SSR info, and each non-null match goes
     * to the next index. Example: two SRCT passengers on a two-journey booking with all four
     * lookups found fill keys 0 to 3, while a non-SRCT passenger adds nothing. The lookup reads
     * getSsrInfo(), so the SSR cache has to be loaded first.
     */
    private SparseArray<GetSSRPassengersAvailability> createSSRRequestPassengerWise(List<Passenger> passengerList) {
       SparseArray<GetSSRPassengersAvailability> passengers = new SparseArray<>();
        int ssrsIndex = 0;
       for (Passenger passenger:passengerList) {
           for (Journey_ journey : getInstance().getPreBookingDetails().getJourneys()) {
               if(getInstance().getPreBookingDetails() != null && StringUtils.isEqual(passenger.getDiscountCode(),"SRCT")){
                   GetSSRPassengersAvailability passengersAvailabilityFILTER=  CheckInUtils.findSsrAvailability(journey.getJourneyKey(),
                           passenger.getPassengerKey(), BookingRequestManager.getInstance().getSsrInfo().getSsrAvailability(), "SRCT");
                   if (passengersAvailabilityFILTER != null) {
                       passengers.put(ssrsIndex, passengersAvailabilityFILTER);
                       ssrsIndex++;
                   }
               }
           }
       }
        return passengers;
    }

    /**
     * A null, non-success or empty answer maps to an empty list rather than an error, so the zip
     * in getSsrAndFlexInfo still completes with the SSR data and no flex amount. Only the first
     * inner list of the payload is returned.
     */
    private Single<List<DataItemItem>> getFeeList() {
        return (Single<List<DataItemItem>>) getDataFromServer(47,
                new SSRService(getApplicationContext()).getFeeList(), false).map(new Function<ApiResponse<FeeListResponse>, List<DataItemItem>>() {
            @Override
            public List<DataItemItem> apply(ApiResponse<FeeListResponse> feeListResponseApiResponse) throws Exception {
                if (feeListResponseApiResponse != null && feeListResponseApiResponse.getStatus() == ResponseStatus.SUCCESS && feeListResponseApiResponse.getData() != null &&
                        !CollectionUtils.isEmpty(feeListResponseApiResponse.getData().getData())) {
                    return feeListResponseApiResponse.getData().getData().get(0);
                }
                return new ArrayList<>();
            }
        });
    }

    /**
     * Builds one passengerSetv3 field per booking-detail passenger, aliased p plus the index that
     * indexOf returns, inside a single updatePassengers mutation that selects the PassengerData
     * fragment. Unlike getPassengerQuery it reads each passenger's value, sends no middle name and
     * takes the title from getTitleFromServer. Example: one passenger with key K and no birth date
     * gives p0:passengerSetv3( passengerKey: "K", request: {discountCode: "", name: {...}, info:
     * {gender: G }}){ ...PassengerData }.
     */
    private String getFreeCancellationPassengerQuery(List<in.solsavia.android.data.local.bookingDetail.model.response.Passenger> passengerList) {
        StringBuilder query = new StringBuilder();
        for (in.solsavia.android.data.local.bookingDetail.model.response.Passenger item : passengerList) {

            // customerNumber is written only when non-empty and carries its own trailing comma;
            // discountCode is always written, as an empty string when absent; gender is appended
            // bare, not quoted, so its string form must already be a valid GraphQL literal.
            query.append(" ").append("p").append(passengerList.indexOf(item)).append(":")
                    .append("passengerSetv3").append("( ")
                    .append("  ").append("passengerKey: \"").append(escapeGraphQlString(item.getKey())).append("\"")
                    .append(", ").append("request: {")
                    .append(TextUtils.isEmpty(item.getValue().getCustomerNumber()) ? "" : "customerNumber: \"" + escapeGraphQlString(item.getValue().getCustomerNumber()) + "\",")
                    .append("discountCode: \"").append(StringUtils.isEmpty(item.getValue().getDiscountCode()) ? "" : escapeGraphQlString(item.getValue().getDiscountCode())).append("\",")
                    .append(" ").append("name: {first: \"").append(escapeGraphQlString(item.getValue().getName().getFirst())).append("\", last: \"")
                    .append(escapeGraphQlString(item.getValue().getName().getLast())).append("\", title: \"")
                    .append(escapeGraphQlString(item.getValue().getName().getTitleFromServer())).append("\"}")
                    .append(", ").append("info: {gender: ")
                    .append(item.getValue().getInfo().getGender())
                    .append(item.getValue().getInfo().getDateOfBirth() != null ? ", dateOfBirth: " : "")
                    .append(item.getValue().getInfo().getDateOfBirth() != null ? ("\"" + escapeGraphQlString(item.getValue().getInfo().getDateOfBirth()) + "\"") : "")
                    .append(" ").append(" }})").append("{ ...PassengerData }").append(" ");

        }
        // The fragment is declared ahead of the mutation so every aliased field can spread
        // ...PassengerData; an empty list leaves the mutation body empty.
        return "fragment PassengerData on Passenger { customerNumber discountCode passengerAlternateKey passengerKey passengerTypeCode weightCategory name { first last middle suffix title } info { dateOfBirth familyNumber gender nationality residentCountry }} " +
                " mutation updatePassengers { " + query + " } ";
    }

    /**
     * One passengerInfantSet field per entry, aliased i0, i1 and so on by loop position. Unlike
     * the adult query, gender sits directly in the request rather than inside info, and
     * dateOfBirth is written unconditionally, so a null date passes through escapeGraphQlString as
     * the text null.
     */
    private String getInfantQuery(List<Passenger> passengerList) {
        StringBuilder query = new StringBuilder();
        for (int I = 0; I < passengerList.size(); I++) {
            Passenger item = passengerList.get(I);
            query.append(" ").append("i").append(I).append(":").append("passengerInfantSet").append("( ")
                    .append("  ").append("passengerKey: \"").append(escapeGraphQlString(item.getPassengerKey())).append("\"")
                    .append(", ").append("request: {")
                    .append(TextUtils.isEmpty(item.getRequest().getCustomerNumber()) ? "" : "customerNumber: \"" + escapeGraphQlString(item.getRequest().getCustomerNumber()) + "\",")
                    .append("gender: ").append(item.getRequest().getInfo().getGender()).append(",")
                    .append("name: {first: \"").append(escapeGraphQlString(item.getRequest().getName().getFirst())).append("\", last: \"")
                    .append(escapeGraphQlString(item.getRequest().getName().getLast())).append("\"}, ")
                    .append(" dateOfBirth: \"").append(escapeGraphQlString(item.getRequest().getInfo().getDateOfBirth())).append("\" })")
                    .append("{ ...PassengerInfantData }").append(" ");
        }
        // Wrapped in an updateInfants mutation selecting the PassengerInfantData fragment;
        // continueForPayment builds this text every time but subscribes to its save only when the
        // infant list is non-empty.
        return "fragment PassengerInfantData on PassengerInfant { dateOfBirth gender name { first last middle suffix title } nationality residentCountry }" +
                " mutation updateInfants { " + query.toString() + " } ";
    }

    private static String escapeGraphQlString(Object value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': escaped.append("\\\""); break;
                case '\\': escaped.append("\\\\"); break;
                case '\n': escaped.append("\\n"); break;
                case '\r': escaped.append("\\r"); break;
                case '\t': escaped.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        escaped.append("\\u00").append(Character.forDigit(c >> 4, 16)).append(Character.forDigit(c & 0xF, 16));
                    } else {
                        escaped.append(c);
                    }
            }
        }
        return escaped.toString();
    }

    public static BookingRequestManager getInstance() {
        // The check and the creation both happen under the class lock, so two first calls from
        // different threads still build one instance.
        synchronized (BookingRequestManager.class) {
            if (instance == null) {
                instance = new BookingRequestManager();
            }
            return instance;
        }
    }

    /** The seat groups (names and colours) of the stored resource settings; null before they are loaded. */
    public in.solsavia.android.data.local.resources.model.colorMapping.response.ResourceSettingCategory getAllGroups() {
        return new AllResourcesDao().getSettingCategory();
    }

    /**
     * Renders one upgrade key object per availability with a fixed count of 1 and a note naming
     * the passenger key, joined by commas with the trailing comma cut. Example: S1/P1 and S2/P2
     * give {ssrKey:"S1",note:"Applied by P1",count:1},{ssrKey:"S2",note:"Applied by P2",count:1};
     * an empty list gives an empty string. These values are inserted without escapeGraphQlString.
     */
    private String getJourneyWiseSsrKeys(List<GetSSRPassengersAvailability> passengerList) {
        StringBuilder param = new StringBuilder();
        for (GetSSRPassengersAvailability item : passengerList) {
            param.append("{").append("ssrKey:").append("\"").append(item.getSsrKey()).append("\"")
                    .append(",").append("note:\"Applied by ").append(item.getPassengerKey()).append("\"").append(",").append("count:").append(1)
                    .append("},");
        }
        String data = param.toString();
        return data.endsWith(",") ? data.substring(0, data.length() - 1) : data;
    }

    /**
     * Quotes each passenger key and joins them with commas for a GraphQL list body: P1 and P2 give
     * "P1","P2", and an empty list gives an empty string, so the caller's brackets make []. A
     * passenger listed under several availabilities appears once for each.
     */
    private String getPassenger(List<GetSSRPassengersAvailability> list) {
        StringBuilder param = new StringBuilder();
        for (GetSSRPassengersAvailability item : list) {
            param.append("\"").append(item.getPassengerKey()).append("\"").append(",");
        }
        String data = param.toString();
        if (data.endsWith(",")) {
            return data.substring(0, data.length() - 1);
        }
        return data;
    }

    /**
     * Builds one aliased passengerSetv3 field per passenger (p0, p1 and so on from indexOf) into
     * an updatePassengers mutation. Passengers without a middle name send their own discount code;
     * passengers with one send the middle name and a tag in place of the discount code.
     */
    private String getPassengerQuery(List<Passenger> passengerList) {
        StringBuilder query = new StringBuilder();
        for (Passenger item : passengerList) {
            // NO MIDDLE NAME
            if (StringUtils.isEmpty(item.getRequest().getName().getMiddle())) {
                query.append(" ").append("p").append(passengerList.indexOf(item)).append(":")
                        .append("passengerSetv3").append("( ")
                        .append("  ").append("passengerKey: \"").append(escapeGraphQlString(item.getPassengerKey())).append("\"")
                        .append(", ").append("request: {")
                        .append(TextUtils.isEmpty(item.getRequest().getCustomerNumber()) ? "" : "customerNumber: \"" + escapeGraphQlString(item.getRequest().getCustomerNumber()) + "\",")
                        .append("discountCode: \"").append(StringUtils.isEmpty(item.getDiscountCode()) ? "" : escapeGraphQlString(item.getDiscountCode())).append("\",")
                        .append(" ").append("name: {first: \"").append(escapeGraphQlString(item.getRequest().getName().getFirst())).append("\", last: \"")
                        .append(escapeGraphQlString(item.getRequest().getName().getLast())).append("\", title: \"")
                        .append(escapeGraphQlString(item.getRequest().getName().getTitle())).append("\"}")
                        .append(", ").append("info: {gender: ")
                        .append(item.getRequest().getInfo().getGender())
                        .append(item.getRequest().getInfo().getDateOfBirth() != null ? ", dateOfBirth: " : "")
                        .append(item.getRequest().getInfo().getDateOfBirth() != null ? ("\"" + escapeGraphQlString(item.getRequest().getInfo().getDateOfBirth()) + "\"") : "")
                        .append(" ").append(" }})").append("{ ...PassengerData }").append(" ");
            } else {
                // Middle name EXTRASEAT maps to EXT, EXTRASEAT A or EXTRASEAT B to EXT2, and any
                // other middle name to an empty discount code. Example: a passenger with middle
                // name EXTRASEAT and discount code SRCT is sent with discountCode "EXT", so that
                // entry carries no SRCT code.
                String tag = "";

                // CHECK IF MIDDLE NAME IS EQUAL TO EXTRASEAT
                if (StringUtils.isEqual(item.getRequest().getName().getMiddle(), "EXTRASEAT")) {
                    tag = "EXT";
                } else if (StringUtils.isEqual(item.getRequest().getName().getMiddle(), "EXTRASEAT A") || StringUtils.isEqual(item.getRequest().getName().getMiddle(), "EXTRASEAT B")) {
                    tag = "EXT2";
                }

                query.append(" ").append("p").append(passengerList.indexOf(item)).append(":")
                        .append("passengerSetv3").append("( ")
                        .append("  ").append("passengerKey: \"").append(escapeGraphQlString(item.getPassengerKey())).append("\"")
                        .append(", ").append("request: {")
                        .append(TextUtils.isEmpty(item.getRequest().getCustomerNumber()) ? "" : "customerNumber: \"" + escapeGraphQlString(item.getRequest().getCustomerNumber()) + "\",")
                        .append("discountCode: \"" + tag + "\",")
                        .append(" ").append("name: {first: \"").append(escapeGraphQlString(item.getRequest().getName().getFirst())).append("\", last: \"")
                        .append(escapeGraphQlString(item.getRequest().getName().getLast())).append("\", middle: \"")
                        .append(escapeGraphQlString(item.getRequest().getName().getMiddle())).append("\"")
                        .append(", ").append("title: \"").append(escapeGraphQlString(item.getRequest().getName().getTitle())).append("\"}")
                        .append(", ").append("info: {gender: ")
                        .append(item.getRequest().getInfo().getGender())
                        .append(item.getRequest().getInfo().getDateOfBirth() != null ? ", dateOfBirth: " : "")
                        .append(item.getRequest().getInfo().getDateOfBirth() != null ? ("\"" + escapeGraphQlString(item.getRequest().getInfo().getDateOfBirth()) + "\"") : "")
                        .append(" ").append(" }})").append("{ ...PassengerData }").append(" ");
            }
        }
        // Same fragment and wrapper as the free-cancellation query; savePassengerToserver sends
        // this text under the operation name updatePassengers.
        return "fragment PassengerData on Passenger { customerNumber discountCode passengerAlternateKey passengerKey passengerTypeCode weightCategory name { first last middle suffix title } info { dateOfBirth familyNumber gender nationality residentCountry }} " +
                " mutation updatePassengers { " + query + " } ";
    }

    /**
     * Builds a bundle mutation with one bundleSell field per journey that has passenger
     * availabilities, aliased r plus the item's position in tempList. A CPML item, or any item
     * when isResetRequestValue is true, sends an empty passengerKeys list. Otherwise the base
     * shape lists the passenger keys and adds an upgradeRequest with the currency code,
     * forceWaveOnSell false and one SSR key per availability.
     */
    private String getQuery(List<TempPrimeRequestValues> tempList, String code, String currencyCode, boolean isResetRequestValue) {
        StringBuilder query = new StringBuilder("mutation bundle").append("{").append(" ");

        int index = 0;
        for (TempPrimeRequestValues item : tempList) {
            if (!CollectionUtils.isEmpty(item.getPassengersAvailabilities())) {
                // The CPML shape differs from the reset shape only by a comma after the empty
                // list; neither uses the availabilities' keys.
                if (item.isCPML()) {
                    query.append(" ").append("r").append(index).append(": ").append("bundleSell(").append("journeyKey: ")
                            .append("\"").append(item.getJourneyKey()).append("\"")
                            .append(",")
                            .append("request: {bundleCode:").append("\"").append(code).append("\"").append(", ")
                            .append("passengerKeys:").append("[").append("]").append(",").append("}").append(")")
                            .append(" ").append("{").append(" ").append("ssrCode").append(" }");
                } else {
                    if (isResetRequestValue) {
                        query.append(" ").append("r").append(index).append(": ").append("bundleSell(").append("journeyKey: ")
                                .append("\"").append(item.getJourneyKey()).append("\"")
                                .append(",")
                                .append("request: {bundleCode:").append("\"").append(code).append("\"").append(", ")
                                .append("passengerKeys:").append("[").append("]")
                                .append("}").append(")")
                                .append(" ").append("{").append(" ").append("ssrCode").append(" }");
                    } else {
                        // BASE
                        query.append(" ").append("r").append(index).append(": ").append("bundleSell(").append("journeyKey: ")
                                .append("\"").append(item.getJourneyKey()).append("\"")
                                .append(",")
                                .append("request: {bundleCode:").append("\"").append(code).append("\"").append(", ")
                                .append("passengerKeys:").append("[").append(getPassenger(item.getPassengersAvailabilities())).append("]")
                                .append(", ").append("upgradeRequest:{ currencyCode: ").append("\"").append(currencyCode).append("\"").append(",")
                                .append("forceWaveOnSell:false").append(",")
                                .append("keys:").append(" ").append("[")
                                .append(getJourneyWiseSsrKeys(item.getPassengersAvailabilities()))
                                .append("]").append("}")
                                .append("}").append(")")
                                .append(" ").append("{").append(" ").append("ssrCode").append(" }");
                    }
                }
            }
            // The index advances for skipped journeys too, so aliases can have gaps: items with,
            // without and with availabilities give r0 and r2.
            index++;
        }
        // An empty tempList, or one whose items all lack availabilities, yields mutation bundle{ }
        // with no fields.
        return query.append("}").toString();
    }

    /**
     * Serialises a ResellRequest that resells SSRs and unit SSRs for the given journeys without
     * waiving the seat fee; an exception during serialisation returns an empty string instead.
     */
    private String getResellParam(List<String> journeyKeyList) {
        try {
            ResellRequest request = new ResellRequest();
            request.setResellSsrs(true);
            request.setResellUnitSsrs(true);
            request.setWaiveSeatFee(false);
            request.setJourneyKeys(journeyKeyList);
            return JsonUtils.toJson(request);
        } catch (Exception e) {
        }

        return "";

    }

    /**
     * Shared fetch for addSeat, checkInSeat and modifySeat: the inner response is passed on only
     * when the status is SUCCESS and its data list is non-empty, otherwise the Single errors with
     * code 40, so those callers never parse an empty seat map.
     */
    public Single<SeatSelectionsResponse> getSeatMap() {
        return getDataFromServer(40, new SeatmapService(getApplicationContext()).getSeatMap()).flatMap(new Function<ApiResponse<GraphContainer<SeatSelectionsResponse>>, Single<SeatSelectionsResponse>>() {
            @Override
            public Single<SeatSelectionsResponse> apply(ApiResponse<GraphContainer<SeatSelectionsResponse>> graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse.getStatus() == ResponseStatus.SUCCESS && graphContainerApiResponse.getData() != null && graphContainerApiResponse.getData().getData() != null && !CollectionUtils.isEmpty(graphContainerApiResponse.getData().getData().getData())) {
                    return Single.just(graphContainerApiResponse.getData().getData());
                }
                return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 40));
            }
        });
    }

    /**
     * Flattens every passenger availability for one SSR code across all segments into consecutive
     * indices from 0, the shape applySSRS takes. Example: two segments each offering the code to
     * two passengers fill keys 0 to 3. A null availability object or no segments gives an empty
     * array, which applySSRS then rejects with code 28.
     */
    private SparseArray<GetSSRPassengersAvailability> getSsrDataToApply(GetSSRAvailability ssrAvailabilityData, String ssrCode) {
        SparseArray<GetSSRPassengersAvailability> data = new SparseArray<>();
        int index = 0;
        if (ssrAvailabilityData == null) {
            return data;
        }
        RealmList<GetSSRSegmentSsrs> list = ssrAvailabilityData.getSegmentSsrs();
        if (CollectionUtils.isEmpty(list)) {
            return data;
        }
        for (GetSSRSegmentSsrs item : list) {
            for (GetSSRDetail iSsrDetail : item.getSsrs()) {
                if (iSsrDetail.getSsrCode().equals(ssrCode)) {
                    for (GetSSRPassengersAvailability passengersAvailability : iSsrDetail.getPassengersAvailability()) {
                        data.put(index, passengersAvailability);
                        index++;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Returns the raw ApiResponse with no mapping, so the caller reads status and data itself;
     * addRewardsFees and getPassengersFeeKeys do the same.
     */
    public Single<ApiResponse<AddFeeResponse>> addFees(String ticketNumber, boolean isUnitSSR) {
        return getDataFromServer(46, new SSRService(getApplicationContext()).addFees(ticketNumber, isUnitSSR), false);
    }

    /**
     * Same request code as addFees; the passenger keys and amount go unchanged to SSRService.
     */
    public Single<ApiResponse<AddFeeResponse>> addRewardsFees(String ticketNumber, List<String> passengerKey, String amount) {
        return getDataFromServer(46, new SSRService(getApplicationContext()).addRewardsFees(ticketNumber, passengerKey, amount), false);
    }

    /**
     * Refetches the seat map and lets seatTempData parse it against the passengers and booking;
     * the parsed seats live in the seatTempData the caller passed, and this method only yields
     * success(true). When Prime6ERules finds an infant on the booking, the seat at columnIndex and
     * rowIndex is then adjusted for the infant. Null seatTempData or null map data errors with
     * code 37.
     */
    public Single<ApiResponse<Boolean>> addSeat(List<in.solsavia.android.data.local.bookingDetail.model.response.Passenger> passengerList, SeatTempData seatTempData, Booking booking, int columnIndex, int rowIndex, SeatOptions seatOptions) {
        return getSeatMap().flatMap(new Function<SeatSelectionsResponse, Single<ApiResponse<Boolean>>>() {
            @Override
            public Single<ApiResponse<Boolean>> apply(SeatSelectionsResponse seatSelectionsResponse) throws Exception {
                if (seatSelectionsResponse.getData() == null || seatTempData == null)
                    return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 37));
                seatTempData.parseAddSeatResponse(seatSelectionsResponse, passengerList, booking);
                if (Prime6ERules.getInstance(booking).isInfantTravelling()) {
                    seatTempData.updateSeatForInfant(passengerList, columnIndex, rowIndex, null);
                }
                return Single.just(ApiResponse.success(true));
            }
        });
    }

    /**
     * Sends the bundle mutation from getQuery; a container with data maps to 1, a container
     * without data to -1, and no container to an error with code 28. Callers such as
     * continueForPayment treat anything but 1 as failure.
     */
    public Single<Integer> applyPrimeSsr(List<TempPrimeRequestValues> tempList, String Prime6E, String currencyCode, boolean isResetRequestValue) {
        return getDataFromServer(28, new SSRService(getApplicationContext()).applyPrimeSsr((getQuery(tempList, Prime6E, currencyCode, isResetRequestValue))), false).flatMap(new Function<ApiResponse, Single<Integer>>() {
            @Override
            public Single<Integer> apply(ApiResponse graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse.getData() != null) {
                    GraphContainer graphContainer = (GraphContainer) graphContainerApiResponse.getData();
                    if (graphContainer != null) {
                        return Single.just(graphContainer.getData() != null ? 1 : -1);
                    }
                }
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 28));
            }
        });
    }

    /**
     * Guards before any request: a null or empty array fails at once with code 28. The currency is
     * read from App when the method runs, isSwipe goes to SSRService, and the result maps like
     * applyPrimeSsr (1, -1 or an error).
     */
    public Single<Integer> applySSRS(SparseArray<GetSSRPassengersAvailability> availabilities, boolean isSwipe) {
        if (availabilities == null || availabilities.size() <= 0) {
            return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 28));
        }
        return getDataFromServer(28, new SSRService(getApplicationContext()).applySSRS(availabilities, App.getInstance().getCurrencyCode(), isSwipe), false).flatMap(new Function<ApiResponse, Single<Integer>>() {
            @Override
            public Single<Integer> apply(ApiResponse graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse.getData() != null) {
                    GraphContainer graphContainer = (GraphContainer) graphContainerApiResponse.getData();
                    if (graphContainer != null) {
                        return Single.just(graphContainer.getData() != null ? 1 : -1);
                    }
                }
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 28));
            }
        });
    }

    /**
     * Takes the array shape getWheelChairSSRDataToApply returns; an empty array fails at once with
     * code 28 and sends nothing.
     */
    public Single<Integer> applyWheelChair(SparseArray<GetSSRPassengersAvailability> availabilities) {
        return applySSRS(availabilities,false);
    }

    /**
     * Same refetch-and-parse path as addSeat for one check-in passenger, without the infant
     * adjustment; failure code 38.
     */
    public Single<ApiResponse<Boolean>> checkInSeat(CheckInPassengerModel checkInPassengerModel, SeatTempData seatTempData, Booking booking) {
        return getSeatMap().flatMap(new Function<SeatSelectionsResponse, Single<ApiResponse<Boolean>>>() {
            @Override
            public Single<ApiResponse<Boolean>> apply(SeatSelectionsResponse seatSelectionsResponse) throws Exception {
                if (seatSelectionsResponse.getData() == null || seatTempData == null)
                    return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 38));
                seatTempData.parseCheckInResponse(seatSelectionsResponse, checkInPassengerModel, booking);
                return Single.just(ApiResponse.success(true));
            }
        });
    }

    public Single<Integer> checkPlanBEligibility() {
        // Collapses the answer to 1 when the payload's flag is true and to -1 otherwise, including
        // a missing payload; no IndigoException is raised here.
        return getDataFromServer(102, new BookingAPIService(getApplicationContext()).checkPlanBEligibility(), false).map(new Function<ApiResponse<PlanBEligibilityResponse>, Integer>() {
            @Override
            public Integer apply(ApiResponse<PlanBEligibilityResponse> planBEligibilityResponseApiResponse) throws Exception {
                if(planBEligibilityResponseApiResponse.getData() != null && planBEligibilityResponseApiResponse.getData().isData()){
                    return 1;
                }
                return -1;
            }
        });
    }

    /**
     * @param booking
     * @return 0 if there are no journeys,
     * 2 if VTL and non-VTL journeys are mixed,
     * 1 if any journey is VTL,
     * -1 otherwise
     */
    public int checkVTL(Booking booking) {
        // Gathers the distinct getVtlState values (0, 1 or -1) of all journeys and picks the
        // result from that set. Examples: {1, -1} gives 2, {1, 0} gives 1, and {0} or {0, -1}
        // gives -1, since any set without 1 takes the last branch, even when no journey ends at
        // SIN.
        int value = 0;
        if (booking == null || CollectionUtils.isEmpty(booking.getJourneys()))
            return value;
        Set<Integer> vistedList = new HashSet<>();
        for (Journey_ journey_ : booking.getJourneys()) {
                vistedList.add(getVtlState(journey_));
        }
        if (vistedList.size() == 0) {
            return value;
        }
        if (vistedList.contains(-1) && vistedList.contains(1)) {
            value = 2;
        } else if (vistedList.contains(1)) {
            value = 1;
        } else {
            value = -1;
        }
        return value;
    }
    /**
     * Compares only each VTL entry's destination with the given code, ignoring the source that
     * getVtlState also checks; a missing or empty list gives false.
     */
    public boolean checkVtlApplicable(String sin){
        List<VtlNonVtl> vtlList = CheckInUtils.getVtlNonVtlList();
        if (CollectionUtils.isEmpty(vtlList)) {
            return false;
        }

        for (VtlNonVtl vtlNonVtl : vtlList) {
            if(StringUtils.isEqual(vtlNonVtl.getDestination(),sin)){
                return true;
            }
        }
        return false;
    }

    /**
     * Saves a booking's passengers, infants, contacts and SSRs in a fixed order and then reloads
     * the booking. Each step must yield 1 for the next to start; any other value becomes an
     * IndigoException (codes 31 to 33, or 28 for the prime step) and ends the chain. The Singles
     * are built up front, but a Single only runs when a step returns it, so skipped steps send
     * nothing.
     */
    public Single<Integer> continueForPayment(List<Passenger> adt, List<Passenger> inf, ContactValue contact, ContactValue secondsaryContact,
                                                      SparseArray<GetSSRPassengersAvailability> ssrCPool,
                                                      List<TempPrimeRequestValues> tempList) {
        // Both query texts are built now, from the lists as they are when this method is called.
        Single<Integer> passSaveReactiveSingle = savePassengerToserver(getPassengerQuery(adt));
        Single<Integer> infSaveReactiveSingle = savePassengerToserver(getInfantQuery(inf));
        Single<Integer> smsRehSaveReactiveSingle = saveContact(contact);
        Single<Integer> getBookingDetailSingle = getBookingDetails();
        // SRCT SSRs for passengers with the senior citizen discount code
        SparseArray<GetSSRPassengersAvailability> ssrForApply = createSSRRequestPassengerWise(adt);
        // Both SSR Singles go through applySSRS, which errors on an empty array; the steps below
        // subscribe to them only after checking the array size.
        Single<Integer> ssrForDbCountSave = applyDBSTSsr(ssrForApply);
        Single<Integer> ssrCPoolReactiveSingle = applyDBSTSsr(ssrCPool);
        // LTCP with isResetRequestValue true, so each journey with availabilities is sent with an
        // empty passengerKeys list and no upgrade request.
        Single<Integer> primeSsrReactiveSingle = applyPrimeSsr(tempList, "LTCP", App.getInstance().getCurrencyCode(), true);
        Single<Integer> secondarycontactSaveReactiveSingle = null;
        if (secondsaryContact != null) {
            secondarycontactSaveReactiveSingle = saveContact(secondsaryContact);
        }
        // Read once, when the method runs, from the stored pre-booking; together with the array
        // size it decides whether the SRCT step runs.
        boolean isApply = getInstance().getPreBookingDetails().isSeniorCitizenApplicable();
        Single<Integer> finalSecondaryContactSaveReactiveSingle = secondarycontactSaveReactiveSingle;
        return passSaveReactiveSingle.flatMap(new Function<Integer, Single<Integer>>() {
            @Override
            public Single<Integer> apply(Integer integer) throws Exception {
                if (integer != 1) {
                    return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 31));
                } else if (!CollectionUtils.isEmpty(inf)) {
                    // Infants are saved only after the adults succeed and only when the infant
                    // list is non-empty; otherwise the chain continues with 1.
                    return infSaveReactiveSingle;
                }
                return Single.just(1);
            }
        }).flatMap(new Function<Integer, Single<Integer>>() {
            @Override
            public Single<Integer> apply(Integer integer) throws Exception {
                if (integer != 1) {
                    return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 31));
                }
                return Single.just(1);
            }
        }).flatMap(new Function<Integer, Single<Integer>>() {
            @Override
            public Single<Integer> apply(Integer integer) throws Exception {
                if (integer != 1) {
                    return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 32));
                } else if (finalSecondaryContactSaveReactiveSingle  != null) {
                    // The secondary contact is saved only after the primary returns 1; a primary
                    // result other than 1 is passed on and fails in the next step with code 33.
                    return smsRehSaveReactiveSingle.flatMap(saved -> saved != 1 ? Single.just(saved) : finalSecondaryContactSaveReactiveSingle);
                }

                return smsRehSaveReactiveSingle;
            }
        })
                .flatMap(new Function<Integer, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply(Integer integer) throws Exception {
                        if (integer != 1) {
                            return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 33));
                        } else if (ssrForDbCountSave != null && ssrForApply.size() > 0 && isApply) {
                            return ssrForDbCountSave;
                        }
                        return Single.just(1);
                    }
                })
                .flatMap(new Function<Integer, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply(Integer integer) throws Exception {
                        if (integer != 1) {
                            return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 33));
                        } else if (ssrCPool != null && ssrCPool.size() > 0) {
                            return ssrCPoolReactiveSingle;
                        }
                        return Single.just(1);
                    }
                }).flatMap(new Function<Integer, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply(Integer integer) throws Exception {
                        if (integer != 1) {
                            return Single.error(new IndigoException(getApplicationContext().getString(R.string.err_genrl), -1, 33));
                        }

                        // Reads the booking field, not the pre-booking, so setBooking or
                        // getPreBookingDetailsForTopup must have run for this check to reflect the
                        // booking being paid.
                        if (Prime6ERules.getInstance(booking).isAnySuper6EFare()) {
                            return primeSsrReactiveSingle;
                        } else {
                            return Single.just(1);
                        }
                    }
                })
                .flatMap(new Function<Integer, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply(Integer integer) throws Exception {
                        if (integer != 1) {
                            return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 28));
                        }
                        // The final reload stores the server's booking as the pre-booking, so
                        // getPreBookingDetails reflects everything saved above.
                        return getBookingDetailSingle;
                    }
                });
    }

    public Single<String> createTravelAssistancePolicy(TravelAssistCreatePolicyRequest request) {
        // Returns the response payload as JSON behind the prefix travelAssistancePolicy: ; a null
        // payload errors with code 45.
        return getDataFromServer(45, new TravelAssistAPIService(getApplicationContext()).createTravelAssistancePolicy(request), false)
                .flatMap(new Function<ApiResponse, Single<String>>() {
                    @Override
                    public Single<String> apply(ApiResponse travelAssistResponseApiResponse) throws Exception {
                        if (travelAssistResponseApiResponse.getData() != null) {
                            return Single.just("travelAssistancePolicy: " + JsonUtils.toJson(travelAssistResponseApiResponse.getData()));
                        }
                        throw new IndigoException(StringResources.getString("apiError"), -1, 45);
                    }
                });

    }

    public Single<Boolean> deleteFee(String ticketNumber, boolean isUnitSSR) {
        // Returns the server's isFeeDelete flag, so false is an ordinary result; only a missing
        // response, container or payload errors with code 48.
        return getDataFromServer(48, new SSRService(getApplicationContext()).deleteFee(ticketNumber, isUnitSSR), false).map(new Function<ApiResponse<GraphContainer<DeleteFeeResponse>>, Boolean>() {
            @Override
            public Boolean apply(ApiResponse<GraphContainer<DeleteFeeResponse>> graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse != null && graphContainerApiResponse.getData() != null) {
                    DeleteFeeResponse deleteFeeResponse = (DeleteFeeResponse) ((GraphContainer) graphContainerApiResponse.getData()).getData();
                    if (deleteFeeResponse != null) {
                        return deleteFeeResponse.isFeeDelete();
                    }
                }
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 48);
            }
        });
    }

    public Single<Integer> deleteGSTInfoToServer(String id) {
        // A Boolean true payload maps to 1; false, null or a missing body becomes an error built
        // without a request code, unlike most calls here.
        return getDataFromServer(75,new GSTAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext())
                .deleteGST(id)).flatMap(new Function<ApiResponse<GSTResponse>, Single<Integer>>() {
            @Override
            public Single<Integer> apply(ApiResponse<GSTResponse> response) throws Exception {
                if (response != null && response.getData() != null && response.getData().getData() != null && response.getData().getData()) {
                    return Single.just(1);
                }
                return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1));
            }
        });
    }

    public Single<Boolean> deleteRewardFee(List<String> passengerKey) {
        // Same result handling and code 48 as deleteFee, for the given passenger keys.
        return getDataFromServer(48, new SSRService(getApplicationContext()).deleteRewardsFee(passengerKey), false).map(new Function<ApiResponse<GraphContainer<DeleteFeeResponse>>, Boolean>() {
            @Override
            public Boolean apply(ApiResponse<GraphContainer<DeleteFeeResponse>> graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse != null && graphContainerApiResponse.getData() != null) {
                    DeleteFeeResponse deleteFeeResponse = (DeleteFeeResponse) ((GraphContainer) graphContainerApiResponse.getData()).getData();
                    if (deleteFeeResponse != null) {
                        return deleteFeeResponse.isFeeDelete();
                    }
                }
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 48);
            }
        });
    }

    public Single<Boolean> deleteSSRS(List<String> list) {
        // The payload maps each deletion to a flag; the result is true only when none is false, so
        // an empty map also gives true. A missing payload errors with code 49.
        return getDataFromServer(49, new SSRService(getApplicationContext()).deleteSSRS(list), false).map(new Function<ApiResponse<GraphContainer<HashMap<String, Boolean>>>,
                Boolean>() {
            @Override
            public Boolean apply(ApiResponse<GraphContainer<HashMap<String, Boolean>>> graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse != null && graphContainerApiResponse.getData() != null) {
                    Map<String, Boolean> results = graphContainerApiResponse.getData().getData();
                    if (results != null) {
                        return !results.containsValue(Boolean.FALSE);
                    }
                }
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 49);
            }
        });
    }

    public Single<Boolean> deleteSeat(List<RequestItem> requestItemList) {
        // Same all-true reduction as deleteSSRS for seat removals, with code 50.
        return getDataFromServer(50, new SeatmapService(getApplicationContext()).deleteSeat(requestItemList), false).map(new Function<ApiResponse<GraphContainer<HashMap<String, Boolean>>>, Boolean>() {
            @Override
            public Boolean apply(ApiResponse<GraphContainer<HashMap<String, Boolean>>> graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse != null && graphContainerApiResponse.getData() != null) {
                    Map<String, Boolean> results = graphContainerApiResponse.getData().getData();
                    if (results != null) {
                        return !results.containsValue(Boolean.FALSE);
                    }
                }
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 50);
            }
        });
    }

    public Booking getBooking() {
        return booking;
    }

    public Single<Integer> getBookingDetails() {
        // Fetches the booking and saves it through bookingDetailsDao as the pre-booking that
        // getPreBookingDetails, createSSRRequestPassengerWise and resellNewJourneySsrs read.
        // Returns 1 once saved; a missing booking errors with code 35 and leaves the stored copy
        // unchanged.
        return getDataFromServer(35, new BookingAPIService(getApplicationContext()).getBookingDetails(), false).map(new Function<ApiResponse<GraphContainer<IndigoUserBookingRoute>>, Integer>() {
            @Override
            public Integer apply(ApiResponse<GraphContainer<IndigoUserBookingRoute>> graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse != null) {
                    GraphContainer<IndigoUserBookingRoute> routeGraphContainer = graphContainerApiResponse.getData();
                    if (routeGraphContainer != null && routeGraphContainer.getData() != null && routeGraphContainer.getData().getBooking() != null) {
                        bookingDetailsDao.savePreBookingDetail(routeGraphContainer.getData().getBooking());
                        return 1;
                    }
                }
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 35);
            }
        });
    }

    public Map<String, String> getCodeFeeCombination() {
        // Maps fee code to display name from the stored fee resources; a repeated code keeps the
        // last name, and missing resources give an empty map.
        Map<String, String> list = new HashMap<>();

        ResourceFees resourceFees = new AllResourcesDao().getFees();
        if (resourceFees == null || CollectionUtils.isEmpty(resourceFees.getValues())) {
            return list;
        }
        for (FeesValues item : resourceFees.getValues()) {
            list.put(item.getFeeCode(), item.getName());
        }
        return list;
    }

    public List<Items> getDataTarget(String languageCode) {
        return (new TargetDao()).getTargetData(languageCode);
    }

    public List<FavoritePassenger> getFavPassenger() {
        return favoriteDao.getFavPassenger();
    }
    public Single<Integer> getFavoritePassengerFromServer(GetFavoriteTravellerRequest request){
        // Stores the fetched favourites through a new FavoriteDao and returns 1, after which
        // getFavPassenger reads them back; a missing payload errors with code 30.
        return getDataFromServer(30, new FavAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext())
    .getFavorites(request) ,true).map(new Function<ApiResponse<GetFavApiResponse>, Integer>() {
            @Override
            public Integer apply(ApiResponse<GetFavApiResponse> getFavApiResponseApiResponse) throws Exception {
                if(getFavApiResponseApiResponse != null && getFavApiResponseApiResponse.getData() != null){
                    GetFavApiResponse getFavApiResponse = getFavApiResponseApiResponse.getData();
                    new FavoriteDao().saveFavPassenger(getFavApiResponse.getData());
                    return 1;
                }
                throw new IndigoException(StringResources.getString("apiError"), -1, 30);
            }
        });
    }

    public List<GSTData> getGSTInfoList() {
        return gstDao.getGSTInfo();
    }

    public String getLastNameByPnr(String pnr) {
        return (new BookingDetailsDao()).getLastName(pnr);
    }

    public Booking getOldBookingChangeFlight() {
        return oldBookingChangeFlight;
    }

    /**
     * Copies by JSON round trip: Gson builds new Passenger objects, so edits to the copy leave the
     * originals untouched, and only fields that JsonUtils serialises carry over. getSsrClone below
     * copies SSR details the same way.
     */
    public List<in.solsavia.android.data.local.bookingDetail.model.response.Passenger> getPassengerClone(List<in.solsavia.android.data.local.bookingDetail.model.response.Passenger> orignal) {
        Gson gson = new Gson();
        return gson.fromJson(JsonUtils.toJson(orignal), new TypeToken<List<in.solsavia.android.data.local.bookingDetail.model.response.Passenger>>() {

        }.getType());
    }

    public Single<ApiResponse<PassengersFeeKeysResponse>> getPassengersFeeKeys() {
        return getDataFromServer(101, new SSRService(getApplicationContext()).getPassengerKeyForAddedRWD(), false);
    }

    public Booking getPreBookingDetails() {
        // Reads from the DAO on every call, so it reflects the last getBookingDetails or
        // saveBookingForChangeFlight write.
        return bookingDetailsDao.getPreBookingDetails();
    }

    public void getPreBookingDetailsForTopup() {
        // Copies the stored pre-booking into the booking field that continueForPayment reads
        // through Prime6ERules.
        setBooking(bookingDetailsDao.getPreBookingDetails());
    }

    public Single<GetSsrAndFlexInfo> getSsrAndFlexInfo() {

        // Zips the SSR availability (cached ssrInfo or a fresh fetch) with the fee list into one
        // GetSsrAndFlexInfo. The flex amount and code come from the fee item whose code equals
        // CheckInUtils.getSsrCode(2); if several match the last wins, and if none match both stay
        // unset. The result is not cached here; setSsrFlexInfo stores it separately.
        return Single.zip(getSsrInfo() != null ? Single.just(getSsrInfo()) : getSsrDataFromServer(), getFeeList(), (GetSSRAvailabilityData ssrAvailabilityData, List<DataItemItem> dataItemItems) -> {
                GetSsrAndFlexInfo info = new GetSsrAndFlexInfo();
                if (ssrAvailabilityData != null && ssrAvailabilityData.getSsrAvailability() != null) {
                    info.setSsrInfo(ssrAvailabilityData.getSsrAvailability());
                     info.setSsrPrimePriceBaseModels(ssrAvailabilityData.getPrimePriceBaseModel());
                }
                if (!CollectionUtils.isEmpty(dataItemItems)) {
                    String flaxCode = CheckInUtils.getSsrCode(2);
                    for (DataItemItem iDataItem : dataItemItems) {
                        if (iDataItem != null && StringUtils.isEqual(iDataItem.getCode(), flaxCode)) {
                            info.setOriginalAmount(iDataItem.getAmount());
                            info.setFlaxCode(iDataItem.getCode());
                        }
                    }
                }
                return info;
        });
    }

    public List<SsrDetails> getSsrClone(List<SsrDetails> orignal) {
        Gson gson = new Gson();
        return gson.fromJson(JsonUtils.toJson(orignal), new TypeToken<List<SsrDetails>>() {
        }.getType());
    }

    public Map<String, String> getSsrCodeNamePair() {
        // Maps SSR code to name from stored resources, a repeated code keeping the last name; XSAT
        // is then given XSAT itself as its name, but only when the resources already had a name
        // for it.
        Map<String, String> list = new HashMap<>();
        List<ValuesItem> resourceFees = new AllResourcesDao().getSSRSResources();
        if (CollectionUtils.isEmpty(resourceFees)) {
            return list;
        }
        for (ValuesItem item : resourceFees) {
            list.put(item.getSsrCode(), item.getName());
        }
        if (list.get("XSAT") != null) {
            list.put("XSAT", "XSAT");
        }
        return list;
    }

    public Single<GetSSRAvailabilityData> getSsrDataFromServer() {
        // Returns the cache without a request when it is set; otherwise the fetched data is cached
        // before being passed on, so later calls reuse it until setSsrInfo(null). Missing data
        // errors with code 15.
        if (getSsrInfo() != null) {
            return Single.just(getSsrInfo());
        }

        return getDataFromServer(15, new SSRService(getApplicationContext()).getSSRAvailable(), false).flatMap(new Function<ApiResponse<GraphContainer<GetSSRAvailabilityData>>, Single<GetSSRAvailabilityData>>() {
            @Override
            public Single<GetSSRAvailabilityData> apply(ApiResponse<GraphContainer<GetSSRAvailabilityData>> response) throws Exception {
                if (response.getData() != null && response.getData().getData() != null) {
                    GetSSRAvailabilityData data = response.getData().getData();
                    setSsrInfo(data);
                    return Single.just(data);

                }
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 15);
            }
        });
    }
    public GetSsrAndFlexInfo getSsrFlexInfo() {
        return ssrFlexInfo;
    }


    public GetSSRAvailabilityData getSsrInfo() {
        return ssrInfo;
    }

    public Map<String, String> getStationCodeName() {

        return StationDao.getInstance().getStationCodeKeyValue();
    }

    public Booking getTempBooking() {
        return tempBooking;
    }

    public String getTitleFromGroup(int group) {
        // Rebuilds the legend map on each call; a group absent from the legends falls back to the
        // paidSeat string.
        String title = getTitleWithGroup().get(group);
        return title == null ? StringResources.getString("paidSeat") : title;
    }

    public SparseArray<String> getTitleWithGroup() {
        // Collects seat legend labels keyed by unit from every SeatLegend_v2 section of the
        // locally stored home model; a unit repeated in a later section takes that section's
        // label, and no stored model gives an empty array.
        SparseArray<String> data = new SparseArray<>();
        HomeSectionModel localHomeSectionModel = UIMetadataRequestManager.getInstance().getLocalHomeSectionModel();
        if (localHomeSectionModel == null)
            return data;
        for (HomeSectionModel.Sections sections : localHomeSectionModel.getSections()) {
            if (StringUtils.isEqual(sections.getMbox(), "SeatLegend_v2")) {
                for (SeatLegend item : sections.getSeatLegends()) {
                    data.put(item.getUnit(), StringResources.getString(item.getLabel()));
                }
            }

        }
        return data;
    }

    public int getVtlState(Journey_ journey) {
        // Returns 0 for a null journey, an empty VTL list or a journey not ending at SIN;
        // otherwise 1 when some segment's origin and destination equal some entry's source and
        // destination, else -1. Example: a journey A to B to SIN with an entry B to SIN returns 1;
        // with only an entry A to SIN it returns -1, since segments are compared one by one, not
        // the whole journey.
        List<VtlNonVtl> vtlList = CheckInUtils.getVtlNonVtlList();
        if (journey == null || CollectionUtils.isEmpty(vtlList) || !StringUtils.isEqual(journey.getDesignator().getDestination(), "SIN"))
            return 0;

        for (VtlNonVtl vtlNonVtl : vtlList) {
            String source = vtlNonVtl.getSource();
            String destination = vtlNonVtl.getDestination();
            boolean isVTL = false;
            for (Segment segment : journey.getSegments()) {
                if (StringUtils.isEqual(segment.getDesignator().getOrigin(), source) && StringUtils.isEqual(segment.getDesignator().getDestination(), destination)) {
                    isVTL = true;
                }
            }
            if (isVTL) {
                return 1;
            }
        }
        return -1;
    }

    public SparseArray<GetSSRPassengersAvailability> getWheelChairSSRDataToApply(List<SeatLayout> layoutInfo) {
        // Scans layouts with status 0 or 2 that are enabled; each selectable seat item with an
        // availability goes to the next index, and a selectable one without sets
        // isWheelchairSSRNotAvailable. An exception is logged and the items gathered before it are
        // still returned, so the array can be partial.
        SparseArray<GetSSRPassengersAvailability> data = new SparseArray<>();
        try {
            int index = 0;
            for (SeatLayout item : layoutInfo) {
                if (item.getDetails().getStatus() == 0 || item.getDetails().getStatus() == 2) {
                    if (!item.getDetails().isEnabled()) {
                        continue;
                    }
                    for (SeatItem seatItem : item.getDetails().getItems()) {
                        if(seatItem != null && seatItem.isSelectable() && seatItem.getAvailability() != null){
                            data.put(index, seatItem.getAvailability());
                            index++;
                        } else if(seatItem != null && seatItem.isSelectable() && seatItem.getAvailability() == null){
                            isWheelchairSSRNotAvailable = true;
                        }
                    }

                }
            }
        }catch (Exception e){
            Logger.log(TAG," getWheelChairSSRDataToApply: " + e);
        }
        return data;
    }

    public boolean isAnyFlightNpMle(Booking booking, String cityCode) {
        return StationDao.getInstance().isNepalMaleFlight(booking.getAllStations(), cityCode);
    }

    public boolean isAnyFlightUs(String[] cityCode) {
        return StationDao.getInstance().isUSFlight(cityCode);
    }

    public boolean isFlightIndia(String code) {
        return StationDao.getInstance().isIndianFlight(code);
    }

    public Single<ApiResponse<Boolean>> modifySeat(SeatTempData seatTempData, Map<String, SeatInformation> seatSelectionGroup, Booking booking, boolean isModify) {
        // Same refetch-and-parse path as addSeat, handing the selection group and isModify to
        // seatTempData; failure code 39.
        return getSeatMap().flatMap(new Function<SeatSelectionsResponse, Single<ApiResponse<Boolean>>>() {
            @Override
            public Single<ApiResponse<Boolean>> apply(SeatSelectionsResponse seatSelectionsResponse) throws Exception {
                if (seatSelectionsResponse.getData() == null || seatTempData == null)
                    return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 39));
                seatTempData.parseModifyResponse(seatSelectionsResponse, seatSelectionGroup, booking, isModify);
                return Single.just(ApiResponse.success(true));
            }
        });
    }

    public Single<Integer> refreshGSTFromGST() {
        // Replaces the stored GST list with the server's and returns 1; missing data returns -1
        // rather than an error. getGSTInfoList reads the stored list.
        return getDataFromServer(36,
                new GSTAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext()).getGST(),true)
                .map(new Function<ApiResponse<GetGSTResponse>, Integer>() {
                    @Override
                    public Integer apply(ApiResponse<GetGSTResponse> response) throws Exception {
                        if (response.getData() != null) {
                            GSTDao gstReposity = new GSTDao();
                            gstReposity.saveGSTInfo(response.getData().getData());
                            return 1;
                        }
                        return -1;
                    }
                });
    }


    public Single<Integer> resellNewJourneySsrs() {
        // Collects the non-empty journey keys of the stored pre-booking and resells their SSRs. A
        // body with no messages gives 1 and a body with messages gives 10123, which
        // saveChangeFlightFromServer passes on as its own result; a missing body errors with code
        // 112. The call goes straight to TripSellAPIService rather than through getDataFromServer.
        List<String> journeyKeyList = new ArrayList<>();
        for (Journey_ journey_ : getPreBookingDetails().getJourneys()) {
            if (journey_ != null && !StringUtils.isEmpty(journey_.getJourneyKey())) {
                journeyKeyList.add(journey_.getJourneyKey());
            }
        }
        Single reactiveSingle = null;
        if (!CollectionUtils.isEmpty(journeyKeyList)) {
            // The request is serialised by getResellParam and parsed back here, so the object sent
            // is a fresh copy of the one built there.
            ResellRequest resellRequest = JsonUtils.fromJson(getResellParam(journeyKeyList), ResellRequest.class);
             reactiveSingle = new TripSellAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext()).resellChangeFlight(resellRequest).map(new Function<Response<ResellResponse>, Integer>() {
                @Override
                public Integer apply(Response<ResellResponse> resellResponseResponse) throws Exception {
                    if (resellResponseResponse != null && resellResponseResponse.body() != null) {
                        if (CollectionUtils.isEmpty(resellResponseResponse.body().getMessages())) {
                            return 1;
                        }
                        return 10123 ;
                    }
                    throw new IndigoException(AlertResult.DEFAULT_MESSAGE,-1,112);

                }
            });
        }
        return reactiveSingle ;
    }

    public void saveBookingForChangeFlight(Booking booking) {
        // Overwrites the stored pre-booking with the given booking; the next getBookingDetails
        // replaces it again.
        bookingDetailsDao.savePreBookingDetail(booking);
    }


    public Single<Integer> saveChangeFlightFromServer(ChangeFlightRequest tripSellRequest) {
        // Keeps the pre-booking from before the change, sells the changed trip, reloads the
        // booking, and resells SSRs when the old booking had any on any passenger segment. A null
        // response or body skips the reload and still counts as 1; a reload result other than 1
        // errors with code 31.
        oldBookingChangeFlight = getPreBookingDetails();
        Single<Response<ChangeFlightResponse>> resreactiveSingle = new TripSellAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext())
                .fetchTripSellChangeFlight(tripSellRequest);
        Single<Integer> bookignReactiveSignle = getBookingDetails();
        // Decided from the old booking before any request, since the reload replaces the stored
        // pre-booking.
        boolean ssrsBooked = false;
        if (oldBookingChangeFlight != null) {
            for (Journey_ journey_ : oldBookingChangeFlight.getJourneys()) {
                for (Segment segment : journey_.getSegments()) {
                    for (PassengerSegmentBookingDetails passengerDetail : segment.getPassengerSegment()) {
                        if (!CollectionUtils.isEmpty(passengerDetail.getValue().getSsrs())) {
                            ssrsBooked = true;
                        }
                    }
                }
            }
        }
        boolean finalSsrsBooked = ssrsBooked;

        return resreactiveSingle.flatMap(new Function<Response<ChangeFlightResponse>, Single<Integer>>() {
            @Override
            public Single<Integer> apply(Response<ChangeFlightResponse> result) throws Exception {
                if (result == null || result.body() == null) {
                    return Single.just(1);
                }
                return bookignReactiveSignle;
            }
       }).flatMap(new Function<Integer, Single<Integer>>() {
            @Override
            public Single<Integer> apply(Integer integer) throws Exception {
                if (integer != 1) {
                    return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 31));
                }
                if (finalSsrsBooked) {
                    return resellNewJourneySsrs();
                }
                return Single.just(1);
            }
        });
    }

    public Single<Integer> saveContact(ContactValue contactValue) {
        // Gives 1 when the server confirms the contact route flag, -1 when it denies it, and an
        // error with code 32 when the payload is missing; continueForPayment treats -1 as failure
        // as well.
        return getDataFromServer(33, new AddContactService(getApplicationContext()).addContactService(contactValue), false).map(new Function<ApiResponse<GraphContainer<ContactResponse>>, Integer>() {
            @Override
            public Integer apply(ApiResponse<GraphContainer<ContactResponse>> response ) throws Exception {
                if (response != null && response.getData() != null) {
                    ContactResponse contactResponse = response.getData().getData();
                    if (contactResponse != null) {
                        return contactResponse.isIndigoBookingContactRoute() ? 1 : -1;
                    }
                }
                throw new IndigoException(StringResources.getString("apiError"),-1,32);
            }
        });
    }

    public void saveDataTarget(List<Items> items, String lang, boolean isUpdate) {
        (new TargetDao()).saveOfferData(items, lang, isUpdate);
    }

    public Single<Integer> saveFavoriteToServer(AddFavoriteRequest reuist) {
        // A null request is replaced by one read from the add_favourite.json asset. Any non-null
        // payload counts as success, whatever its content.
        if(reuist == null){
            String str = AssetFileReader.read(getApplicationContext(), "add_favourite.json");
            reuist = JsonUtils.fromJson(str, AddFavoriteRequest.class);
        }
        return getDataFromServer(29, new FavAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext())
        .addFavorites(reuist),true).map(new Function<ApiResponse, Integer>() {
            @Override
            public Integer apply(ApiResponse addFavResponseApiResponse) throws Exception {
                if(addFavResponseApiResponse != null && addFavResponseApiResponse.getData() != null){
                     return 1;
                }
                throw new IndigoException(StringResources.getString("apiError"), -1, 29);
            }
        });
    }

    /**
     * Succeeds only when the data flag is Boolean true; isNext is passed straight to
     * getDataFromServer.
     */
    public Single<Integer> saveGSTInfoToServer(GstRequest request,boolean isNext) {
        return getDataFromServer(33,new GSTAPIService(ApiClientProvider.getClient(getApplicationContext()),getApplicationContext()).addGST(request),isNext).map(new Function<ApiResponse<GSTResponse>, Integer>() {
            @Override
            public Integer apply(ApiResponse<GSTResponse> response) throws Exception {
                if(response != null && response.getData() != null && response.getData().getData() != null && response.getData().getData()){
                    return 1 ;
                }
                throw new IndigoException(AlertResult.DEFAULT_MESSAGE,-1,33);
            }
        });
    }

    public Single<Boolean> savePassportForInsurence(List<UserDetails> list) {
        // A null or empty list succeeds at once with true and sends nothing; otherwise a non-null
        // payload is success and a missing one errors with code 53.
        if (!CollectionUtils.isEmpty(list)) {
            return getDataFromServer(53,
                    new TravelAssistAPIService(getApplicationContext()).saveTravelPassport(list), false)
                    .flatMap(new Function<ApiResponse<GraphContainer<BaseRequestResponseModel>>, Single<Boolean>>() {
                        @Override
                        public Single<Boolean> apply(ApiResponse<GraphContainer<BaseRequestResponseModel>> graphContainerApiResponse) throws Exception {
                            if (graphContainerApiResponse.getData() != null && graphContainerApiResponse.getData().getData() != null) {
                                return Single.just(true);
                            }
                            throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 53);
                        }
                    });
        }
        return Single.just(true);
    }

    public Single<Integer> saveSpecialFareID(SpecialFareIDRequest specialFareIDRequest) {
        // Any non-null response data counts as saved; a missing one errors with the same
        // SAVE_SSR_ID code.
        return getDataFromServer(SAVE_SSR_ID, new BookingAPIService(getApplicationContext()).saveSSRID(specialFareIDRequest), false).map(new Function<ApiResponse<SaveSSRIDResponse>, Integer>() {
            @Override
            public Integer apply(ApiResponse<SaveSSRIDResponse> graphContainerApiResponse) throws Exception {
                if (graphContainerApiResponse != null && graphContainerApiResponse.getData() != null) {
                    return 1;
                }
                throw new IndigoException(StringResources.getString("apiError"), -1, SAVE_SSR_ID);
            }
        });
    }

    public Single<Integer> saveTripSellFromServer(TripSellRequest tripSellRequest, String ssrCode) {
        // Sells the trip, then in order drops the SSR cache, refetches availability, applies the
        // SSR for ssrCode when one is needed, and reloads the booking. A null request errors with
        // code 27 before any request.
        if (tripSellRequest == null) {
            return Single.error(new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 27));
        }

        // MEDICAL in any letter case is sent as NSDR; other codes, including null, pass unchanged.
        ssrCode = (!StringUtils.isEmpty(ssrCode) && ssrCode.equalsIgnoreCase("MEDICAL")) ? "NSDR" : ssrCode;
        String finalSsrCode = ssrCode;
        // Without a guest session token, a session is started first (as getOtpFromServer does): the booking's calls send its token.
        if (TextUtils.isEmpty(sessionToken())) {
            // Once the session call succeeds the method re-enters with the same arguments, so the
            // token check runs again before the trip sell.
            return UserRequestManager.getInstance().getSessionFromServer(SharedPrefHandler.getInstance(getApplicationContext()).getString(SharedPrefHandler.SESSION_USERNAME), "", false)
                    .flatMap(started -> saveTripSellFromServer(tripSellRequest, finalSsrCode));
        }
        return getDataFromServer(27, new TripSellAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext())
                .fetchTripSell(
                        new QueryContainerBuilder()
                                .setVariable(JsonUtils.toJson(tripSellRequest))
                                .setOperationName("tripsell")
                                .setQuery(AssetFileReader.read(getApplicationContext(), "graphql/tripsell.graphql"))), false)
                .map(new Function<ApiResponse<GraphContainer<TripSellResposne>>, TripAdd>() {
                    @Override
                    public TripAdd apply(ApiResponse<GraphContainer<TripSellResposne>> response) throws Exception {
                        if (response != null) {
                            GraphContainer<TripSellResposne> tripSellResposneGraphContainer = response.getData();
                            // Only a non-null tripAdd counts as a sold trip; anything less errors
                            // with code 27.
                            if (tripSellResposneGraphContainer != null && tripSellResposneGraphContainer.getData() != null && tripSellResposneGraphContainer.getData().getTripsell() != null && tripSellResposneGraphContainer.getData().getTripsell().getTripAdd() != null) {
                                return tripSellResposneGraphContainer.getData().getTripsell().getTripAdd();
                            }
                        }
                        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 27);
                    }
                })
                .flatMap((Function<TripAdd, Single<GetSSRAvailabilityData>>) tripAdd -> {
                    if (tripAdd == null) {
                        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 27);
                    }
                    setSsrInfo(null);   // the new booking's SSRs, not an earlier booking's held ones
                    return getSsrDataFromServer();
                })
                .flatMap((Function<GetSSRAvailabilityData, Single<Integer>>) ssrAvailabilityData -> {
                    if (ssrAvailabilityData == null || ssrAvailabilityData.getSsrAvailability() == null) {
                        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 15);
                    }
                    setSsrInfo(ssrAvailabilityData);
                    // FMLY, LTC and special SSR codes are not applied here
                    if (StringUtils.isEqual(finalSsrCode, "FMLY") || StringUtils.isEqual(finalSsrCode, "LTC") || CheckInUtils.isSpecialFareCode(finalSsrCode)) {
                        return Single.just(1);
                    } else if (finalSsrCode != null) {
                        return applySSRS(getSsrDataToApply(ssrAvailabilityData.getSsrAvailability(), finalSsrCode), false);
                    } else {
                        return Single.just(1);
                    }
                }).flatMap(new Function<Integer, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply(Integer integer) throws Exception {
                        // Only 1 leads to the reload; the -1 that applySSRS gives for a container
                        // without data errors here with code 28.
                        if (integer == 1) {
                            return getBookingDetails();
                        }
                        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 28);
                    }
                });

    }

    public Single<Boolean> sendEmail(SendMailRequest sendMailRequest) {
        // Reads the payload as an integer string: 0 or more gives true and a negative value false.
        // An empty string errors with code 51, and non-numeric text makes parseInt throw, which
        // the Single reports as an error.
        return getDataFromServer(51, new MailerService(getApplicationContext()).sendEmail(sendMailRequest), false)
                .map(new Function<ApiResponse<SendEmailBoardingPassApiResponse>, Boolean>() {
                    @Override
                    public Boolean apply(ApiResponse<SendEmailBoardingPassApiResponse> response) throws Exception {
                        if (response != null && !StringUtils.isEmpty(response.getData().getData())) {
                            return Integer.parseInt(response.getData().getData()) >= 0;
                        }
                        throw new IndigoException(AlertResult.DEFAULT_MESSAGE, -1, 51);
                    }
                });
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void setOldBookingChangeFlight(Booking oldBookingChangeFlight) {
        this.oldBookingChangeFlight = oldBookingChangeFlight;
    }

    public void setSsrFlexInfo(GetSsrAndFlexInfo ssrFlexInfo) {
        this.ssrFlexInfo = ssrFlexInfo;
    }

    public void setSsrInfo(GetSSRAvailabilityData ssrInfo) {
        this.ssrInfo = ssrInfo;
    }

    public void setTempBooking(Booking tempBooking) {
        this.tempBooking = tempBooking;
    }

    public Single<ApiResponse<Integer>> submitSeatSelction(List<RequestItem> requestItemList) {
        // Rejects an empty list with code 41 before any request; success needs SUCCESS status plus
        // the payload's isSuccessfull flag, and yields success(1).
        if (CollectionUtils.isEmpty(requestItemList)) {
            return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 41));
        }
        return getDataFromServer(41, new SeatmapService(getApplicationContext()).seatSelectionSubmit(requestItemList), false).flatMap(new Function<ApiResponse<GraphContainer<SeatSaveResponse>>, Single<ApiResponse<Integer>>>() {
            @Override
            public Single<ApiResponse<Integer>> apply(ApiResponse<GraphContainer<SeatSaveResponse>> response) throws Exception {
                GraphContainer<SeatSaveResponse> containerGraphContainer = response.getData();
                if (response.getStatus() == ResponseStatus.SUCCESS && containerGraphContainer != null && containerGraphContainer.getData() != null && containerGraphContainer.getData().isSuccessfull()) {
                    return Single.just(ApiResponse.success(1));
                }
                return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 41));
            }
        });

    }


    public Single<Integer> updateContact(ContactValue contactValue, boolean isCommitBooking) {
        // Saves the contact and, when isCommitBooking is true, commits the booking through
        // PaymentsRequestManager with false. The commit counts only when it returns a non-empty
        // record locator, otherwise it errors with code 59; a contact the server does not confirm
        // errors with code 34 and no commit is attempted.
        return getDataFromServer(34, new AddContactService(getApplicationContext()).addContactService(contactValue), false).flatMap(new Function<ApiResponse<GraphContainer<ContactResponse>>, Single<Integer>>() {
            @Override
            public  Single<Integer> apply(ApiResponse<GraphContainer<ContactResponse>> response ) throws Exception {
                if (response != null && response.getData() != null) {
                    ContactResponse contactResponse = response.getData().getData();
                    if (contactResponse != null && contactResponse.isIndigoBookingContactRoute()) {
                        if(!isCommitBooking){
                            return Single.just(1);
                        }
                        return  PaymentsRequestManager.getInstance().commitBooking(false).map(new Function<ApiResponse<CommitBookingResponse>, Integer>() {
                            @Override
                            public Integer apply(ApiResponse<CommitBookingResponse> response) throws Exception {
                                if (response != null && response.getData() != null) {
                                    Data resonse = response.getData().getData();
                                    if (resonse != null && resonse.getIndigoBookingCommitRoute() != null && !StringUtils.isEmpty(resonse.getIndigoBookingCommitRoute().getRecordLocator())) {
                                        return 1;
                                    }

                                }
                                throw new IndigoException(StringResources.getString("apiError"),-1,59);

                            }
                        });
                    }
                }
                throw  new IndigoException(StringResources.getString("apiError"), -1, 34);
            }
        });
    }

    public Single<Integer> updatePassengerForFreeCancellation(List<in.solsavia.android.data.local.bookingDetail.model.response.Passenger> adt) {
        // Updates booking-detail passengers with the free-cancellation query and then reloads the
        // booking; a save result other than 1 errors with code 68. The reload Single is built now
        // but subscribed only after the save returns 1.
        Single<Integer> passSaveReactiveSingle = savePassengerToserver(getFreeCancellationPassengerQuery(adt));
        Single<Integer> getBookingDetailSingle = getBookingDetails();

        return passSaveReactiveSingle.flatMap(new Function<Integer, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply(Integer integer) throws Exception {
                        if (integer != 1) {
                            return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 68));
                        } else {
                            return Single.just(1);
                        }
                    }
                }).flatMap(new Function<Integer, Single<Integer>>() {
                    @Override
                    public Single<Integer> apply(Integer integer) throws Exception {
                        if (integer != 1) {
                            return Single.error(new IndigoException(StringResources.getString("apiError"), -1, 68));
                        }
                        return getBookingDetailSingle;
                    }
                });
    }

    public Single<PromoCodeValidateResponse> validatePromoCode(String promoCode) {
        // Passes the response payload through unchanged; whether the code is valid is read by the
        // caller from the PromoCodeValidateResponse.
        return getDataFromServer(109, new BookingAPIService(getApplicationContext()).validatePromoCode(promoCode), false).map(new Function<ApiResponse<PromoCodeValidateResponse>, PromoCodeValidateResponse>() {
            @Override
            public PromoCodeValidateResponse apply(ApiResponse<PromoCodeValidateResponse> response) throws Exception {
                return response.getData();
            }
        });
    }

    private Single<Integer> savePassengerToserver(String query) {
        // Sends hand-built mutation text with an empty variables map under the operation name
        // updatePassengers; any non-null payload counts as 1, and a missing one errors with code
        // 31.
        QueryContainerBuilder builder =
                new QueryContainerBuilder().setVariable(JsonUtils.toJson(new HashMap<>())).setOperationName("updatePassengers").setQuery(query);

        return getDataFromServer(31, new PassengerAPIService(ApiClientProvider.getClient(getApplicationContext()), getApplicationContext()).addPassengerToServer(builder), false).map(new Function<ApiResponse<GraphContainer<AddPassengerResponse>>, Integer>() {
            @Override
            public Integer apply(ApiResponse<GraphContainer<AddPassengerResponse>> apiResponse) throws Exception {
                if (apiResponse != null && apiResponse.getData() != null) {
                    Object resonse = apiResponse.getData().getData();
                    if (resonse != null) {
                        return 1;
                    }
                }
                throw new IndigoException(StringResources.getString("apiError"), -1, 31);
            }
        });
    }

    /** The booking API with the guest session's token; its answers come on the main thread. */
    private IBookingAPI sessionApi() {
        return ApiClientProvider.getClient(getApplicationContext()).create(IBookingAPI.class);
    }

    private String sessionToken() {
        // Read from shared preferences on every call, so a token stored after a session call is
        // seen by the next check; saveTripSellFromServer tests it for emptiness.
        return SharedPrefHandler.getInstance(getApplicationContext()).getString(SharedPrefHandler.SESSION_TOKEN);
    }

    private static <T> Single<T> onMain(Single<T> call) {
        // Subscribes on the io scheduler and delivers on the Android main thread; the token-based
        // calls below wrap their requests with it before handing them to getDataFromServer.
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Applies a gift voucher: the voucher as applied, or the server's error in the answer. */
    public Single<VoucherResponse> applyIndigoVoucherCode(VoucherRequest request) {
        // The token is read when this method runs, not when the Single is subscribed, so a Single
        // built before a new session still sends the older token.
        return getDataFromServer(116, onMain(sessionApi().applyVoucher(sessionToken(), request))).map(ApiResponse::getData);
    }

    public Single<VoucherResponse> deleteIndigoVoucherCode(String reference) {
        // Removes one voucher by its reference, with the same token, thread and unwrapping pattern
        // as applying one.
        return getDataFromServer(117, onMain(sessionApi().deleteVoucher(sessionToken(), reference))).map(ApiResponse::getData);
    }

    public Single<DeleteAllVoucherResponse> deleteAllIndigoVoucherCode() {
        // Removes every applied voucher; only the session token is sent.
        return getDataFromServer(118, onMain(sessionApi().deleteAllVouchers(sessionToken()))).map(ApiResponse::getData);
    }

    /** The order the payment SDK pays (its ids and the SDK's client token). */
    public Single<DortarixOrderCreationResponse> dortarixOrderCreation(DortarixOrderCreationRequest request) {
        return getDataFromServer(119, onMain(sessionApi().createPaymentOrder(sessionToken(), request))).map(ApiResponse::getData);
    }

    public Single<DortarixCustomerCreationResponse> dortarixCustomerCreation() {
        // Sends only the session token; the response data is passed on unwrapped.
        return getDataFromServer(120, onMain(sessionApi().createPaymentCustomer(sessionToken()))).map(ApiResponse::getData);
    }

    public Single<VpaValidationJPResponse> validateJpVpa(String vpa) {
        // Sends the VPA as given along with the session token; the caller reads the validation
        // outcome from the response.
        return getDataFromServer(121, onMain(sessionApi().validatePaymentVpa(sessionToken(), vpa))).map(ApiResponse::getData);
    }
}
