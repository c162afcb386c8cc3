package in.solsavia.android.data.local.booking.model.ssrs;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRAvailability;
import in.solsavia.android.data.local.booking.model.ssrs.response.SsrPrimePriceBaseModel;

import java.util.List;

import kb.a_2;
import kb.c_2;

/**
 * Not a RealmObject, so it is not stored itself. Only its SSR availability part is a Realm model.
 */
public class GetSSRAvailabilityData {

    @c_2("ssrAvailability")
    @a_2
    private GetSSRAvailability ssrAvailability;

    @c_2("indigoBookingBundleAvailabilityAll")
    @a_2
    private List<SsrPrimePriceBaseModel> primePriceBaseModel;

    public List<SsrPrimePriceBaseModel> getPrimePriceBaseModel() {
        return primePriceBaseModel;
    }

    public GetSSRAvailability getSsrAvailability() {
        return ssrAvailability;
    }

    /**
     * Only the bundle list has a setter, so it can be replaced after the response is read.
     */
    public void setPrimePriceBaseModel(List<SsrPrimePriceBaseModel> primePriceBaseModel) {
        this.primePriceBaseModel = primePriceBaseModel;
    }

}
