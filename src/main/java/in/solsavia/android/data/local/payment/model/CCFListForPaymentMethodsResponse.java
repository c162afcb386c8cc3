/*
 * Gson model of a list whose entries each pair a payment method code with a ccfText string.
 * Nothing here indexes the entries, so finding the text for one method means scanning the list for
 * a matching paymentMethodCode.
 */
package in.solsavia.android.data.local.payment.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CCFListForPaymentMethodsResponse {
    @SerializedName("ccfDataList")
    @Expose
    private List<CcfDataList> ccfDataList = null;

    public List<CcfDataList> getCcfDataList() {
        return ccfDataList;
    }

    public void setCcfDataList(List<CcfDataList> ccfDataList) {
        this.ccfDataList = ccfDataList;
    }

    /**
     * Despite its plural name, each instance is a single list entry holding one code and its text.
     */
    public static class CcfDataList {

        @SerializedName("paymentMethodCode")
        @Expose
        private String paymentMethodCode;
        @SerializedName("ccfText")
        @Expose
        private String ccfText;

        public String getCcfText() {
            return ccfText;
        }

        public void setCcfText(String ccfText) {
            this.ccfText = ccfText;
        }

        public String getPaymentMethodCode() {
            return paymentMethodCode;
        }

        public void setPaymentMethodCode(String paymentMethodCode) {
            this.paymentMethodCode = paymentMethodCode;
        }
    }
}
