/*
 * Wraps the user store's saved flight search requests as RecentSearch items in the store's order,
 * and turns trip type names into tab indexes through BookingConstants.TripType.
 */
package util;

import in.solsavia.android.data.local.searchFlights.model.result.request.FlightSearchRequest;
import in.solsavia.android.data.local.session.UserDao;
import search.RecentSearch;
import utils.BookingConstants;

import java.util.ArrayList;
import java.util.List;

/** The stored flight searches, newest first. */
public final class RecentSearches {

    private RecentSearches() {
    }

    public static List<RecentSearch> getAll() {
        List<RecentSearch> all = new ArrayList<>();
        for (FlightSearchRequest request : new UserDao().getFlightHistoryForSearch()) {
            // Requests with null or empty criteria are skipped.
            if (request.getCriteria() != null && !request.getCriteria().isEmpty()) all.add(new RecentSearch(request));
        }
        return all;
    }

    /** The tab value of a trip type name (RecentSearch.getTripType). */
    public static int getTripTypeValue(String tripType) {
        // valueOf throws for any name other than ONE_WAY, ROUND_TRIP or MULTI_WAY.
        return BookingConstants.TripType.valueOf(tripType).getValue();
    }
}
