/*
 * A mutable holder with no logic of its own: each field starts as null or 0.0 and changes only
 * through its setter. A producer therefore sets all four values before handing the object to
 * readers, and nothing checks that it did.
 */
package in.solsavia.android.data.local.topUps6e;

import java.util.List;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.SsrPrimePriceBaseModel;

/** The add-ons offered on a booking (SSR availability, Prime prices) with the flex fee's code and amount. */
public class GetSsrAndFlexInfo {
    private GetSSRAvailability ssrInfo;
    /**
     * The setter stores the caller's list reference, so later changes to that list show here.
     */
    private List<SsrPrimePriceBaseModel> ssrPrimePriceBaseModels;
    /**
     * This stays 0.0 until set, so an unset amount reads the same as a zero amount.
     */
    private double originalAmount;
    /**
     * This stays null until setFlaxCode is called.
     */
    private String flaxCode;

    public GetSSRAvailability getSsrInfo() { return ssrInfo; }
    public void setSsrInfo(GetSSRAvailability ssrInfo) { this.ssrInfo = ssrInfo; }
    public List<SsrPrimePriceBaseModel> getSsrPrimePriceBaseModels() { return ssrPrimePriceBaseModels; }
    public void setSsrPrimePriceBaseModels(List<SsrPrimePriceBaseModel> models) { ssrPrimePriceBaseModels = models; }
    public double getOriginalAmount() { return originalAmount; }
    public void setOriginalAmount(double originalAmount) { this.originalAmount = originalAmount; }
    public String getFlaxCode() { return flaxCode; }
    public void setFlaxCode(String flaxCode) { this.flaxCode = flaxCode; }
}
