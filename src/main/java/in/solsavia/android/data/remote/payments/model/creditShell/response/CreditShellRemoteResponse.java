/*
 * Holds a Visibility object and a list of ApiCode entries read from the same JSON reply.
 */
package in.solsavia.android.data.remote.payments.model.creditShell.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditShellRemoteResponse {

    @SerializedName("visibility")
    @Expose
    private Visibility visibility;

    /**
     * The explicit null matches Java's default. A reply without "apiCodes" leaves null, not an
     * empty list, so iterate only after a null check.
     */
    @SerializedName("apiCodes")
    @Expose
    private List<ApiCode> apiCodes = null;

    public List<ApiCode> getApiCodes() {
        return apiCodes;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public void setApiCodes(List<ApiCode> apiCodes) {
        this.apiCodes = apiCodes;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

}
