/*
 * Holds the nested payment_links object of a create-order response: three strings under the keys
 * web, mobile and iframe, each null when its key is absent. The accessors read or replace them
 * directly.
 */
package in.solsavia.android.data.remote.dortarix.model.response.createOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentLinks {
    @Expose
    @SerializedName("web")
    private String web;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("iframe")
    private String iframe;

    public String getIframe() {
        return iframe;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWeb() {
        return web;
    }

    public void setIframe(String iframe) {
        this.iframe = iframe;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
