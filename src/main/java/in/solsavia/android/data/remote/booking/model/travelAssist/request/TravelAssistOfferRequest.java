/*
 * Collects the inputs for a travel-assist offer request: trip dates and class, passenger counts,
 * airport code lists, trip cost and type, member level, a session token, and nested
 * PartnerMetadata and ExtraAttributes objects. Callers fill it through setters, and Gson turns the
 * annotated fields into the JSON keys given by each SerializedName. Unset primitive int fields and
 * unset object fields differ: the ints are written as 0, while null objects and lists are skipped
 * under Gson's default settings.
 */
package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelAssistOfferRequest {

    @Expose
    @SerializedName("travelClass")
    private String travelClass;
    @Expose
    @SerializedName("departureDate")
    private String departureDate;
    @Expose
    @SerializedName("returnDate")
    private String returnDate;
    @Expose
    @SerializedName("extraAttributes")
    private ExtraAttributes extraAttributes;
    /**
     * The three passenger counts are plain ints with no check, so an unset count goes out as 0 and
     * a negative value is sent as given. For example, two adults and one infant with children
     * never set yields numAdults 2, numChildren 0 and numInfants 1.
     */
    @Expose
    @SerializedName("numAdults")
    private int numAdults;
    @Expose
    @SerializedName("numChildren")
    private int numChildren;
    @Expose
    @SerializedName("numInfants")
    private int numInfants;
    @Expose
    @SerializedName("memberLevel")
    private String memberLevel;
    @Expose
    @SerializedName("partnerMetadata")
    private PartnerMetadata partnerMetadata;
    /**
     * Unlike every other field in this class, currency has no Expose or SerializedName annotation.
     */
    private String currency;
    /**
     * sessionToken is written into JSON like the other annotated fields, and its full value also
     * appears in the toString output.
     */
    @Expose
    @SerializedName("sessionToken")
    private String sessionToken;
    /**
     * Both airport code lists start as null and are stored by reference from their setters. Gson
     * writes a list as a JSON array, and under default settings drops the key entirely while the
     * list is null.
     */
    @Expose
    @SerializedName("destinationAirportCodes")
    private List<String> destinationAirportCodes = null;
    @Expose
    @SerializedName("departureAirportCodes")
    private List<String> departureAirportCodes = null;
    /**
     * tripCost is an int, so only whole amounts fit; a caller with a fractional cost must round or
     * truncate it before calling setTripCost.
     */
    @Expose
    @SerializedName("tripCost")
    private int tripCost;
    @Expose
    @SerializedName("tripType")
    private String tripType;

    public String getCurrency() {
        return currency;
    }

    public List<String> getDepartureAirportCodes() {
        return departureAirportCodes;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public List<String> getDestinationAirportCodes() {
        return destinationAirportCodes;
    }

    public ExtraAttributes getExtraAttributes() {
        return extraAttributes;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public int getNumAdults() {
        return numAdults;
    }

    public int getNumChildren() {
        return numChildren;
    }

    public int getNumInfants() {
        return numInfants;
    }

    public PartnerMetadata getPartnerMetadata() {
        return partnerMetadata;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public int getTripCost() {
        return tripCost;
    }

    public String getTripType() {
        return tripType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDepartureAirportCodes(List<String> departureAirportCodes) {
        this.departureAirportCodes = departureAirportCodes;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationAirportCodes(List<String> destinationAirportCodes) {
        this.destinationAirportCodes = destinationAirportCodes;
    }

    public void setExtraAttributes(ExtraAttributes extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setNumAdults(int numAdults) {
        this.numAdults = numAdults;
    }

    public void setNumChildren(int numChildren) {
        this.numChildren = numChildren;
    }

    public void setNumInfants(int numInfants) {
        this.numInfants = numInfants;
    }

    public void setPartnerMetadata(PartnerMetadata partnerMetadata) {
        this.partnerMetadata = partnerMetadata;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public void setTripCost(int tripCost) {
        this.tripCost = tripCost;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    @Override
    public String toString() {
        // Lists fields in a different order from their declaration, starting with currency and
        // sessionToken. The output includes currency even though that field has no Expose
        // annotation, and nested objects and lists print through their own toString.
        return "TravelAssistOfferRequest{" +
                "currency='" + currency + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", destinationAirportCodes=" + destinationAirportCodes +
                ", departureAirportCodes=" + departureAirportCodes +
                ", tripCost=" + tripCost +
                ", tripType='" + tripType + '\'' +
                ", travelClass='" + travelClass + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", returnDate='" + returnDate + '\'' +
                ", extraAttributes=" + extraAttributes +
                ", numAdults=" + numAdults +
                ", numChildren=" + numChildren +
                ", numInfants=" + numInfants +
                ", memberLevel='" + memberLevel + '\'' +
                ", partnerMetadata=" + partnerMetadata +
                '}';
    }
}
