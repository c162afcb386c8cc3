/*
 * Gson fills one field per JSON key and the getters return them as received. Any key absent from
 * the JSON leaves its field null, and that includes linked and currentBalance, which are wrapper
 * types rather than primitives.
 */
package in.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A wallet linked with the payment SDK: its name, token, balance and when it was refreshed. */
public class WalletList {
    @SerializedName("wallet") @Expose private String wallet;
    @SerializedName("token") @Expose private String token;
    @SerializedName("linked") @Expose private Boolean linked;
    @SerializedName("lastRefreshed") @Expose private String lastRefreshed;
    @SerializedName("id") @Expose private String id;
    @SerializedName("currentBalance") @Expose private Double currentBalance;
    /**
     * Declared as Object, so Gson builds whatever shape the JSON holds here, such as a map for an
     * object or a list for an array.
     */
    @SerializedName("metadata") @Expose private Object metadata;
    public String getWallet() { return wallet; }
    public String getToken() { return token; }
    public Boolean getLinked() { return linked; }
    public String getLastRefreshed() { return lastRefreshed; }
    public String getId() { return id; }
    public Double getCurrentBalance() { return currentBalance; }
    public Object getMetadata() { return metadata; }
}
