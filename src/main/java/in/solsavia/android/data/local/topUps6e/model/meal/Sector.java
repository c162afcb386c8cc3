/*
 * Gson-mapped meal offer for one sector. It holds where the offer applies, the departure, and the
 * sale and travel windows as raw strings, plus a list of ssr codes and a list of Meal details.
 * Nothing here parses or validates the values: dates stay exactly as received, and both lists stay
 * null when their keys are absent.
 */
package in.solsavia.android.data.local.topUps6e.model.meal;

import in.solsavia.android.data.local.topUps6e.model.prebook.Meal;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sector {

    @SerializedName("applicableOn")
    @Expose
    private String applicableOn;
    @SerializedName("departure")
    @Expose
    private String departure;
    /**
     * The sale and travel bounds are stored unparsed, so any comparison of dates has to convert
     * these strings first.
     */
    @SerializedName("saleEnd")
    @Expose
    private String saleEnd;
    @SerializedName("saleStart")
    @Expose
    private String saleStart;
    @SerializedName("travelEnd")
    @Expose
    private String travelEnd;
    @SerializedName("travelStart")
    @Expose
    private String travelStart;
    /**
     * Null when absent. No code here keeps ssr and ssrDetails in step, so their sizes and order
     * are whatever the payload sent.
     */
    @SerializedName("ssr")
    @Expose
    private List<String> ssr = null;
    /**
     * Each entry is parsed with the prebook Meal mapping, including its nested Restriction.
     */
    @SerializedName("ssrDetails")
    @Expose
    private List<Meal> ssrDetails = null;

    public String getApplicableOn() {
        return applicableOn;
    }

    public void setApplicableOn(String applicableOn) {
        this.applicableOn = applicableOn;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getSaleEnd() {
        return saleEnd;
    }

    public void setSaleEnd(String saleEnd) {
        this.saleEnd = saleEnd;
    }

    public String getSaleStart() {
        return saleStart;
    }

    public void setSaleStart(String saleStart) {
        this.saleStart = saleStart;
    }

    public String getTravelEnd() {
        return travelEnd;
    }

    public void setTravelEnd(String travelEnd) {
        this.travelEnd = travelEnd;
    }

    public String getTravelStart() {
        return travelStart;
    }

    public void setTravelStart(String travelStart) {
        this.travelStart = travelStart;
    }

    public List<String> getSsr() {
        return ssr;
    }

    public void setSsr(List<String> ssr) {
        this.ssr = ssr;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this Sector.
     */
    public List<Meal> getSsrDetails() {
        return ssrDetails;
    }

    public void setSsrDetails(List<Meal> ssrDetails) {
        this.ssrDetails = ssrDetails;
    }

}
