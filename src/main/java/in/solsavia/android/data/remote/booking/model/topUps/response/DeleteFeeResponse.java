package in.solsavia.android.data.remote.booking.model.topUps.response;

import com.google.gson.annotations.SerializedName;

/** The data of the fee-delete mutation: whether the fee was removed. */
public class DeleteFeeResponse {
    @SerializedName("feeDelete")
    private boolean feeDelete;

    public boolean isFeeDelete() {
        return feeDelete;
    }
}
