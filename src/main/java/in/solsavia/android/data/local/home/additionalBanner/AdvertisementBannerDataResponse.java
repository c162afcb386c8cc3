package in.solsavia.android.data.local.home.additionalBanner;

import kb.a_2;
import kb.c_2;

/**
 * Holds four banner blocks that share one shape. Each block is null until set, so check each
 * getter for null before use.
 */
public class AdvertisementBannerDataResponse {

    @c_2("srp")
    @a_2
    private Srp srp;
    @c_2("srpLoading")
    @a_2
    private SrpLoading srpLoading;
    @c_2("itinerary")
    @a_2
    private Itinerary itinerary;
    @c_2("searchFlight")
    @a_2
    private SearchFlight searchFlight;

    public Srp getSrp() {
        return srp;
    }

    public void setSrp(Srp srp) {
        this.srp = srp;
    }

    public SrpLoading getSrpLoading() {
        return srpLoading;
    }

    public void setSrpLoading(SrpLoading srpLoading) {
        this.srpLoading = srpLoading;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public void setItinerary(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    public SearchFlight getSearchFlight() {
        return searchFlight;
    }

    public void setSearchFlight(SearchFlight searchFlight) {
        this.searchFlight = searchFlight;
    }

    /**
     * These subclasses add nothing to BaseBannerResponse. They only give each block its own type.
     */
    public static class Srp extends BaseBannerResponse {}
    public static class SrpLoading extends BaseBannerResponse {}
    public static class Itinerary extends BaseBannerResponse {}
    public static class SearchFlight extends BaseBannerResponse {}
}
