/*
 * Filter settings for a low fare request, each held as a plain String and sent by Gson under its
 * annotated key. Values stay text, so a groupByDate of "true" goes out as a JSON string rather
 * than a boolean. No field has a default, so any filter that is not set stays null.
 */
package in.solsavia.android.data.remote.searchFlight.lowFare.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowFareAvailabilityFilterCriteria {

    /**
     * The name is plural, but the field holds one string, not a list.
     */
    @SerializedName("bookingClasses")
    @Expose
    private String bookingClasses;
    @SerializedName("fareTypes")
    @Expose
    private String fareTypes;
    @SerializedName("flightFilter")
    @Expose
    private String flightFilter;
    @SerializedName("groupByDate")
    @Expose
    private String groupByDate;
    /**
     * Sent under the key "loyalty", as the search's fare filters send it. Renaming the field
     * leaves the payload unchanged.
     */
    @SerializedName("loyalty")
    @Expose
    private String loyalty;
    /**
     * Like bookingClasses, this is a single string despite its plural name.
     */
    @SerializedName("productClasses")
    @Expose
    private String productClasses;

    public String getBookingClasses() {
        return bookingClasses;
    }

    public void setBookingClasses(String bookingClasses) {
        this.bookingClasses = bookingClasses;
    }

    public String getFareTypes() {
        return fareTypes;
    }

    public void setFareTypes(String fareTypes) {
        this.fareTypes = fareTypes;
    }

    public String getFlightFilter() {
        return flightFilter;
    }

    public void setFlightFilter(String flightFilter) {
        this.flightFilter = flightFilter;
    }

    public String getGroupByDate() {
        return groupByDate;
    }

    public void setGroupByDate(String groupByDate) {
        this.groupByDate = groupByDate;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(String loyalty) {
        this.loyalty = loyalty;
    }

    public String getProductClasses() {
        return productClasses;
    }

    public void setProductClasses(String productClasses) {
        this.productClasses = productClasses;
    }

}
