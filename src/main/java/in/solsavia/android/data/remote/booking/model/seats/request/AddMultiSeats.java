/*
 * A Gson body that wraps the seat list under the JSON key "request". The constructor keeps the
 * caller's list reference, so changes to that list after construction show in the body.
 */
package in.solsavia.android.data.remote.booking.model.seats.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The variables of addMultiSeats: the seats to add. */
public class AddMultiSeats {
    @SerializedName("request") @Expose private List<RequestItem> request;
    public List<RequestItem> getRequest() { return request; }
    public AddMultiSeats(List<RequestItem> request) {
        this.request = request;
    }
}
