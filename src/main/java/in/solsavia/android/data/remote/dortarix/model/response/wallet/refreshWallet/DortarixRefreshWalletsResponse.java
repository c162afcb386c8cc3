package in.solsavia.android.data.remote.dortarix.model.response.wallet.refreshWallet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The payment SDK's answer to refreshWalletBalances: the wallets linked and their balances. */
public class DortarixRefreshWalletsResponse {
    @SerializedName("list") private List<WalletList> list;
    public List<WalletList> getList() { return list; }
}
