/*
 * Top-level Gson wrapper whose single field holds the MarketResources object found under the
 * "marketResources" key.
 */
package in.solsavia.android.data.local;

import com.google.gson.annotations.SerializedName;

public class MarketResourseResponse {
    @SerializedName( "marketResources" )
    private MarketResources marketResources;

    public MarketResources getMarketResources() {
        return marketResources;
    }

    public void setMarketResources( MarketResources marketResources ) {
        this.marketResources = marketResources;
    }
}
