/*
 * Gson fills these three fields from the JSON keys wallet, token and linked, and the getters hand
 * them back unchanged; a key missing from the JSON leaves its field null.
 */
package in.solsavia.android.data.remote.dortarix.model.response.wallet.createWallet;

import com.google.gson.annotations.SerializedName;

/** The payment SDK's answer to createWallet: the wallet linked. */
public class DortarixCreateWalletResponse {
    @SerializedName("wallet") private String wallet;
    @SerializedName("token") private String token;
    @SerializedName("linked") private Boolean linked;
    public String getWallet() { return wallet; }
    public String getToken() { return token; }
    public Boolean getLinked() { return linked; }
}
