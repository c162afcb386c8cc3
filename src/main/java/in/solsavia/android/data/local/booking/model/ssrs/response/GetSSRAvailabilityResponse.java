/*
 * Top-level envelope of the SSR availability response. Gson maps the "data" object into
 * GetSSRAvailabilityData. Unlike the nested availability types, this class is not a RealmObject.
 */
package in.solsavia.android.data.local.booking.model.ssrs.response;

import in.solsavia.android.data.local.booking.model.ssrs.GetSSRAvailabilityData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSSRAvailabilityResponse {

    @SerializedName("data")
    @Expose
    private GetSSRAvailabilityData data;

    public GetSSRAvailabilityData getData() {
        return data;
    }

    public void setData(GetSSRAvailabilityData data) {
        this.data = data;
    }

}
