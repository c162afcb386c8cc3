/*
 * Gson-mapped payment fields nested in PaymentMethodRequest: an amount held as a string, encValue,
 * and pnr.
 */
package in.solsavia.android.data.remote.payments.model.FNPL.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentFields {

    /**
     * Amount is a String here and its key is capitalised, unlike the numeric amount key in
     * PaymentMethodRequest; for example "1500" serializes as a JSON string.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    @Expose
    @SerializedName("encValue")
    private String encValue;

    @Expose
    @SerializedName("pnr")
    private String PNR;

    public String getAmount() {
        return amount;
    }

    public String getEncValue() {
        return encValue;
    }

    public String getPNR() {
        return PNR;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEncValue(String encValue) {
        this.encValue = encValue;
    }

    public void setPNR(String PNR) {
        this.PNR = PNR;
    }
}
