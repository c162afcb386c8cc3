package in.solsavia.android.data.remote.payments.model.dortarixCustomerCreation.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The payment SDK's customer made for the user: its id and the SDK's client token, or an error. */
public class DortarixCustomerCreationResponse {
    @SerializedName("data") @Expose private DortarixCustomer data;
    public DortarixCustomer getData() { return data; }
}
