/*
 * Gson-mapped data payload of the SSR availability response. It holds the availability structure
 * and a list of bundle price models. Only the price list has a setter, so ssrAvailability is
 * filled by Gson alone.
 */
package in.solsavia.android.data.local.booking.model.ssrs;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.SsrPrimePriceBaseModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSSRAvailabilityData {

    @SerializedName("ssrAvailability")
    @Expose
    private GetSSRAvailability ssrAvailability;

    /**
     * The JSON key differs from the field name, so renaming either side without the other breaks
     * mapping. The field is null when the key is absent.
     */
    @SerializedName("indigoBookingBundleAvailabilityAll")
    @Expose
    private List<SsrPrimePriceBaseModel> primePriceBaseModel;

    public List<SsrPrimePriceBaseModel> getPrimePriceBaseModel() {
        return primePriceBaseModel;
    }

    public GetSSRAvailability getSsrAvailability() {
        return ssrAvailability;
    }

    public void setPrimePriceBaseModel(List<SsrPrimePriceBaseModel> primePriceBaseModel) {
        this.primePriceBaseModel = primePriceBaseModel;
    }

}
