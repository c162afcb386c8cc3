package search;

import in.solsavia.android.data.local.searchFlights.model.result.request.AvailabilityByTrip;
import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.searchFlights.model.result.request.PassengerSearchCriteria;
import utils.BookingConstants;

import java.util.List;

/**
 * A stored flight search, as the search form reads it back: the first trip's route and date, the way back of a round
 * trip (a second trip on the reversed route), the travellers by type (ADT, ADT with discount SRCT, CHD, infants) and codes.
 */
public class RecentSearch {
    private final FlightSearchRequest request;

    public RecentSearch(FlightSearchRequest request) {
        this.request = request;
    }

    private List<AvailabilityByTrip> trips() {
        return request.getCriteria();
    }

    public String getOriginCode() {
        return trips().get(0).getOriginStationCode();
    }

    public String getDestinationCode() {
        return trips().get(0).getDestinationsCodes();
    }

    public String getDepartureDate() {
        return trips().get(0).getDates().getBeginDate();
    }

    /** The way back's date of a round trip; null otherwise. */
    public String getReturnDate() {
        return getTripType().equals(BookingConstants.TripType.ROUND_TRIP.name()) ? trips().get(1).getDates().getBeginDate() : null;
    }

    /** The name of its BookingConstants.TripType. */
    public String getTripType() {
        if (trips().size() == 1) return BookingConstants.TripType.ONE_WAY.name();
        boolean back = trips().size() == 2 && getOriginCode().equals(trips().get(1).getDestinationsCodes())
                && getDestinationCode().equals(trips().get(1).getOriginStationCode());
        return (back ? BookingConstants.TripType.ROUND_TRIP : BookingConstants.TripType.MULTI_WAY).name();
    }

    public String getCurrency() {
        return request.getCodes() != null ? request.getCodes().getCurrency() : null;
    }

    public String getSpecialFareCode() {
        return request.getSpecialFareCode();
    }

    private PassengerSearchCriteria type(String type, boolean senior) {
        if (request.getPassengers() == null) return null;
        for (PassengerSearchCriteria c : request.getPassengers().getTypes()) {
            if (type.equals(c.getType()) && senior == "SRCT".equals(c.getDiscountCode())) return c;
        }
        return null;
    }

    private int count(String type, boolean senior) {
        PassengerSearchCriteria c = type(type, senior);
        return c == null || c.getCount() == null ? 0 : c.getCount();
    }

    public int getAdultCount() {
        return count("ADT", false);
    }

    public int getSeniorCitizenCount() {
        return count("ADT", true);
    }

    public int getChildCount() {
        return count("CHD", false);
    }

    public int getInfantCount() {
        return request.getInfantCount();
    }

    public int getSeniorCitizenExtraSeatCount() {
        PassengerSearchCriteria c = type("ADT", true);
        return c == null || c.getSeniorCtExtraSeatCount() == null ? 0 : c.getSeniorCtExtraSeatCount();
    }

    /** Extra and triple seats of adults and children are chosen after the search and are not stored with it. */
    public int getAdultExtraSeatCount() {
        return 0;
    }

    public int getChildExtraSeatCount() {
        return 0;
    }

    public int getAdultTripleSeatCount() {
        return 0;
    }

    public int getChildTripleSeatCount() {
        return 0;
    }

    public int getSeniorCitizenTripleSeatCount() {
        return 0;
    }
}
