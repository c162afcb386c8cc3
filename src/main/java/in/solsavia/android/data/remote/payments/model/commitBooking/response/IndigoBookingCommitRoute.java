/*
 * Innermost object of the commit reply, with five string keys filled by Gson.
 */
package in.solsavia.android.data.remote.payments.model.commitBooking.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndigoBookingCommitRoute {

    /**
     * Gson fills all five fields, but only recordLocator has a getter. Reading any other value
     * means adding an accessor first.
     */
    @SerializedName("bookingKey")
    @Expose
    private String bookingKey;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("recordLocator")
    @Expose
    private String recordLocator;
    @SerializedName("systemCode")
    @Expose
    private String systemCode;

    public String getRecordLocator() {
        return recordLocator;
    }

}
