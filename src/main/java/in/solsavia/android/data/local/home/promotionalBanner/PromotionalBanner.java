/*
 * Maps each app screen's banner configuration, one JSON key per screen, to a field typed by a
 * nested class. Every nested class extends BaseBannerResponse without adding members, so all
 * screens share the same guest and member layout and differ only in their type. Gson fills these
 * fields from the promotionalBanner object of PromotionalBannerResponse. A screen whose key is
 * absent stays null, so callers must check each getter's result before reaching guest or member.
 */
package in.solsavia.android.data.local.home.promotionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalBanner {

    @SerializedName("home")
    private Home home;
    @SerializedName("searchFlight")
    @Expose
    private SearchFlight searchFlight;
    @SerializedName("checkinPassenger")
    @Expose
    private CheckInPassenger checkinPassenger;
    @SerializedName("flightStatus")
    @Expose
    private FlightStatus flightStatus;
    @SerializedName("checkinHome")
    @Expose
    private CheckInHome checkinHome;
    @SerializedName("myBookingTop")
    @Expose
    private MyBookingTop myBookingTop;
    @SerializedName("bookFlight")
    @Expose
    private BookFlight bookFlight;
    /**
     * The JSON key starts with a capital I, and Gson matches keys case-sensitively, so a lowercase
     * "itinerary" key would leave this field null.
     */
    @SerializedName("Itinerary")
    @Expose
    private Itinerary itinerary;
    @SerializedName("excessBaggage")
    @Expose
    private ExcessBaggage excessBaggage;
    @SerializedName("atAGlance")
    @Expose
    private AtAGlance atAGlance;
    /**
     * Declared as PaymentOptions; because the nested classes are structurally identical, the
     * myBooking object is read the same way as any other screen's.
     */
    @SerializedName("myBooking")
    @Expose
    private PaymentOptions myBooking;
    @SerializedName("seatMap")
    @Expose
    private SeatMap seatMap;
    @SerializedName("addOn")
    @Expose
    private AddOn addOn;
    @SerializedName("paymentOptions")
    @Expose
    private PaymentOptions paymentOptions;

    @SerializedName("passportEligibility")
    @Expose
    private PassportEligibility passportEligibility;

    @SerializedName("addPassenger")
    @Expose
    private AddPassenger addPassenger;

    /**
     * Shares the PaymentOptions type with paymentOptions and myBooking, while the other screens
     * each have their own class.
     */
    @SerializedName("login")
    @Expose
    private PaymentOptions login;

    /**
     * Each getter returns the deserialized object or null; none of them creates a default.
     */
    public AddOn getAddOn() {
        return addOn;
    }

    public AddPassenger getAddPassenger() {
        return addPassenger;
    }

    public AtAGlance getAtAGlance() {
        return atAGlance;
    }

    public BookFlight getBookFlight() {
        return bookFlight;
    }

    public CheckInHome getCheckinHome() {
        return checkinHome;
    }

    public CheckInPassenger getCheckinPassenger() {
        return checkinPassenger;
    }

    public ExcessBaggage getExcessBaggage() {
        return excessBaggage;
    }

    public FlightStatus getFlightStatus() {
        return flightStatus;
    }

    public Home getHome() {
        return home;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public PaymentOptions getLogin() {
        return login;
    }

    public PaymentOptions getMyBooking() {
        return myBooking;
    }

    public MyBookingTop getMyBookingTop() {
        return myBookingTop;
    }

    public PassportEligibility getPassportEligibility() {
        return passportEligibility;
    }

    public PaymentOptions getPaymentOptions() {
        return paymentOptions;
    }

    public SearchFlight getSearchFlight() {
        return searchFlight;
    }

    public SeatMap getSeatMap() {
        return seatMap;
    }

    public void setAddOn(AddOn addOn) {
        this.addOn = addOn;
    }

    public void setAddPassenger(AddPassenger addPassenger) {
        this.addPassenger = addPassenger;
    }

    public void setAtAGlance(AtAGlance atAGlance) {
        this.atAGlance = atAGlance;
    }

    public void setBookFlight(BookFlight bookFlight) {
        this.bookFlight = bookFlight;
    }

    public void setCheckinHome(CheckInHome checkinHome) {
        this.checkinHome = checkinHome;
    }

    public void setCheckinPassenger(CheckInPassenger checkinPassenger) {
        this.checkinPassenger = checkinPassenger;
    }

    public void setExcessBaggage(ExcessBaggage excessBaggage) {
        this.excessBaggage = excessBaggage;
    }

    public void setFlightStatus(FlightStatus flightStatus) {
        this.flightStatus = flightStatus;
    }

    public void setHome(Home home) {
        this.home = home;
    }

    public void setItinerary(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    public void setLogin(PaymentOptions login) {
        this.login = login;
    }

    public void setMyBooking(PaymentOptions myBooking) {
        this.myBooking = myBooking;
    }

    public void setMyBookingTop(MyBookingTop myBookingTop) {
        this.myBookingTop = myBookingTop;
    }

    public void setPassportEligibility(PassportEligibility passportEligibility) {
        this.passportEligibility = passportEligibility;
    }

    public void setPaymentOptions(PaymentOptions paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setSearchFlight(SearchFlight searchFlight) {
        this.searchFlight = searchFlight;
    }

    public void setSeatMap(SeatMap seatMap) {
        this.seatMap = seatMap;
    }

    /**
     * Empty subclasses that exist only as distinct types for the fields above; each inherits
     * getGuest and getMember unchanged.
     */
    public static class AddOn extends BaseBannerResponse {
    }

    public static class AddPassenger extends BaseBannerResponse {
    }

    public static class AtAGlance extends BaseBannerResponse {
    }

    public static class BookFlight extends BaseBannerResponse {
    }

    public static class CheckInHome extends BaseBannerResponse {
    }

    public static class CheckInPassenger extends BaseBannerResponse {
    }

    public static class ExcessBaggage extends BaseBannerResponse {
    }

    public static class FlightStatus extends BaseBannerResponse {
    }

    public static class Home extends BaseBannerResponse {
    }

    public static class Itinerary extends BaseBannerResponse {
    }

    public static class Login extends BaseBannerResponse {
    }

    public static class MyBookingTop extends BaseBannerResponse {
    }

    public static class PassportEligibility extends BaseBannerResponse {
    }

    public static class PaymentOptions extends BaseBannerResponse {
    }

    public static class SearchFlight extends BaseBannerResponse {
    }

    public static class SeatMap extends BaseBannerResponse {
    }

}
