package in.solsavia.android.data.remote.booking.model.travelAssist.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Further details of a travel assistance offer asked for. */
public class ExtraAttributes {
    @SerializedName("tripType") @Expose private String tripType;
    public String getTripType() { return tripType; }
}
