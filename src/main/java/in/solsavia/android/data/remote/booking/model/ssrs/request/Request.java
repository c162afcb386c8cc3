package in.solsavia.android.data.remote.booking.model.ssrs.request;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The SSRs to sell (one key a passenger and SSR), priced in the booking's currency. */
public class Request {
    @SerializedName("forCheapFlight")
    private final boolean forCheapFlight;
    @SerializedName("keys")
    private final List<KeysItem> keys;
    @SerializedName("currencyCode")
    private final String currencyCode;

    public Request(boolean forCheapFlight, List<KeysItem> keys, String currencyCode) {
        this.forCheapFlight = forCheapFlight;
        this.keys = keys;
        this.currencyCode = currencyCode;
    }
}
