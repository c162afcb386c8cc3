/*
 * Request body for raising a retro claim, which Gson serializes under the keys sreCategory and
 * sreDescription.
 */
package in.solsavia.android.data.remote.retro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RaiseRetroClaimRequest {

    /**
     * A primitive int cannot be null, so an unset category goes out as 0.
     */
    @SerializedName("sreCategory")
    @Expose
    private int sreCategory;
    @SerializedName("sreDescription")
    @Expose
    private String sreDescription;

    public int getSreCategory() {
        return sreCategory;
    }

    public void setSreCategory(int sreCategory) {
        this.sreCategory = sreCategory;
    }

    public String getSreDescription() {
        return sreDescription;
    }

    public void setSreDescription(String sreDescription) {
        this.sreDescription = sreDescription;
    }
}
