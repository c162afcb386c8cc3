package in.solsavia.android.data.remote.ssrWebRedirection;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is the response model class for the SSR web redirection codes.
 *
 */
public class SsrWebRedirectionResponse {

    /**
     * This stays null, not empty, when the response has no codesList key, so callers must check
     * for null before iterating.
     */
    @SerializedName("codesList")
    @Expose
    private List<CodesList> codesList = null;

    public List<CodesList> getCodesList() {
        return codesList;
    }

    public void setCodesList(List<CodesList> codesList) {
        this.codesList = codesList;
    }
}
