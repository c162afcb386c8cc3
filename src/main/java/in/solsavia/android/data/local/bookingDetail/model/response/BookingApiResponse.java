/*
 * Top-level Gson wrapper whose "data" key is parsed into one IndigoUserBookingRoute; this wrapper
 * does not extend RealmObject itself.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingApiResponse {

    @SerializedName("data")
    @Expose
    IndigoUserBookingRoute bookingDetailsData;

    public IndigoUserBookingRoute getBookingDetailsData() {
        return bookingDetailsData;
    }

    public void setBookingDetailsData(IndigoUserBookingRoute bookingDetailsData) {
        this.bookingDetailsData = bookingDetailsData;
    }

}
