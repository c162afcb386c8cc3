/*
 * Wrapper mapping the top-level data object of a schema update reply onto UpdateSchemaResponse, or
 * null when data is absent.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSchemaApiResponse {

    @SerializedName("data")
    @Expose
    private UpdateSchemaResponse data;

    public UpdateSchemaResponse getData() {
        return data;
    }

    public void setData(UpdateSchemaResponse data) {
        this.data = data;
    }
}
