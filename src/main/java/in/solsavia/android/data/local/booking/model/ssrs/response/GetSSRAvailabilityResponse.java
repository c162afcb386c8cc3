package in.solsavia.android.data.local.booking.model.ssrs.response;

import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;

import kb.a_2;
import kb.c_2;

/**
 * Wraps the availability payload. getData returns null when the payload is absent.
 */
public class GetSSRAvailabilityResponse {

    @c_2("data")
    @a_2
    private GetSSRAvailabilityData data;

    public GetSSRAvailabilityData getData() {
        return data;
    }

    public void setData(GetSSRAvailabilityData data) {
        this.data = data;
    }

}
