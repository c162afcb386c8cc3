package in.solsavia.android.data.remote.splitpnr.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A passenger of the divided booking: its key and details. */
public class Passenger {
    @SerializedName("key") @Expose private String key;
    @SerializedName("value") @Expose private Value value;
    public String getKey() { return key; }
    public Value getValue() { return value; }
}
