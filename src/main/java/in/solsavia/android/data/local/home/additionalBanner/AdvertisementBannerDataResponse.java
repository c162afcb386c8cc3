/*
 * Top-level Gson response that holds one banner configuration per JSON key: "srp", "srpLoading",
 * "itinerary" and "searchFlight". Each key maps to its own empty subclass of BaseBannerResponse,
 * so all four sections share one field layout but have distinct types. Any section missing from
 * the payload stays null.
 */
package in.solsavia.android.data.local.home.additionalBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertisementBannerDataResponse {

    @SerializedName("srp")
    @Expose
    private Srp srp;
    @SerializedName("srpLoading")
    @Expose
    private SrpLoading srpLoading;
    @SerializedName("itinerary")
    @Expose
    private Itinerary itinerary;
    @SerializedName("searchFlight")
    @Expose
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
     * These subclasses add no fields; Gson fills the private fields they inherit from
     * BaseBannerResponse, so a change there changes all four sections.
     */
    public static class Srp extends BaseBannerResponse {}
    public static class SrpLoading extends BaseBannerResponse {}
    public static class Itinerary extends BaseBannerResponse {}
    public static class SearchFlight extends BaseBannerResponse {}
}
