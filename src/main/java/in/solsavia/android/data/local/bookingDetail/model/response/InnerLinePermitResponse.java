/*
 * Wraps the JSON array under the inner_line_permit key as a list of InnerLinePermitModel; it is a
 * plain Gson holder that Realm does not store, and the list stays null when the key is absent.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerLinePermitResponse
{
    @Expose
    @SerializedName("inner_line_permit")
    private List<InnerLinePermitModel> innerLinePermitList;

    public List<InnerLinePermitModel> getInnerLinePermitList()
    {
        return innerLinePermitList;
    }

    public void setInnerLinePermitList(List<InnerLinePermitModel> inner_line_permit_array)
    {
        this.innerLinePermitList = inner_line_permit_array;
    }
}
