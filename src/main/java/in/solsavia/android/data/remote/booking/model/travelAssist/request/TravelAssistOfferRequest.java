package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import java.util.List;

import kb.a_2;
import kb.c_2;

/**
 * Offer search criteria. Object fields default to null. The int fields default to 0, so "not set"
 * looks the same as an explicit 0.
 */
public class TravelAssistOfferRequest {

    @a_2
    @c_2("travelClass")
    private String travelClass;
    @a_2
    @c_2("departureDate")
    private String departureDate;
    @a_2
    @c_2("returnDate")
    private String returnDate;
    @a_2
    @c_2("extraAttributes")
    private ExtraAttributes extraAttributes;
    /**
     * The three counts are plain ints with no range check. A negative value is accepted as it
     * stands.
     */
    @a_2
    @c_2("numAdults")
    private int numAdults;
    @a_2
    @c_2("numChildren")
    private int numChildren;
    @a_2
    @c_2("numInfants")
    private int numInfants;
    @a_2
    @c_2("memberLevel")
    private String memberLevel;
    @a_2
    @c_2("partnerMetadata")
    private PartnerMetadata partnerMetadata;
    /**
     * Unlike every other field in this class, currency has no a_2 or c_2 annotation.
     */
    private String currency;
    @a_2
    @c_2("sessionToken")
    private String sessionToken;
    /**
     * Both airport lists start out null, not empty. Callers should check for null before reading
     * them.
     */
    @a_2
    @c_2("destinationAirportCodes")
    private List<String> destinationAirportCodes = null;
    @a_2
    @c_2("departureAirportCodes")
    private List<String> departureAirportCodes = null;
    /**
     * Being an int, tripCost holds whole numbers only. For example, 1499.50 would have to be
     * rounded or scaled before it is set.
     */
    @a_2
    @c_2("tripCost")
    private int tripCost;
    @a_2
    @c_2("tripType")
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

    /**
     * Writes currency first, then the remaining fields, so the output order differs from the
     * declaration order. Unset object fields print as "null".
     */
    @Override
    public String toString() {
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
