/*
 * Gson model for one entry of the codesList array in SsrWebRedirectionResponse, pairing an ssrCode
 * with its redirectionUrl; each field is filled from the JSON key named in @SerializedName and
 * stays null when that key is absent.
 */
package in.solsavia.android.data.remote.ssrWebRedirection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is the model class for CodesList in SsrWebRedirectionResponse.
 *
 */
public class CodesList {

    @SerializedName("redirectionUrl")
    @Expose
    private String redirectionUrl;
    @SerializedName("ssrCode")
    @Expose
    private String ssrCode;

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }
}
