/*
 * Gson fills the id, the SDK auth data and an error; error is typed as Object, so its value
 * arrives in whatever shape the JSON holds, such as a string or a map.
 */
package in.solsavia.android.data.remote.payments.model.dortarixCustomerCreation.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.remote.dortarix.model.response.DortarixAuthData;

/** The customer: its id and the SDK's client token, or an error. */
public class DortarixCustomer {
    @SerializedName("id") @Expose private String id;
    @SerializedName("dortarix") @Expose private DortarixAuthData dortarix;
    @SerializedName("error") @Expose private Object error;
    public String getId() { return id; }
    public DortarixAuthData getDortarix() { return dortarix; }
    public Object getError() { return error; }
}
