/*
 * Gson target for the markets call, which unwraps its data array into a list of MarketData
 * entries.
 */
package in.solsavia.android.data.remote.resources.model.market.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.local.resources.model.market.response.MarketData;
import java.util.List;

/** The markets (routes) served, by market code. */
public class MarketResponse {
    /**
     * Null rather than empty when data is missing, while an empty array gives an empty list.
     */
    @SerializedName("data") @Expose private List<MarketData> data;
    public List<MarketData> getData() { return data; }
}
