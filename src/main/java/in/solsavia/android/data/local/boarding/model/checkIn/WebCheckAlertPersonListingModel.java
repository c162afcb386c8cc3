/*
 * Gson-mapped row for a check-in alert listing that holds a person's name and seat text. Both
 * fields have setters, so the row can be built in code as well as read from JSON.
 */
package in.solsavia.android.data.local.boarding.model.checkIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebCheckAlertPersonListingModel {
    @Expose
    @SerializedName("seatInfo")
    private String seatInfo;
    @Expose
    @SerializedName("name")
    private String name;

    public String getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(String seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
