/*
 * Holds a single string read from the upper-case VCHRBC key, which SerializedName maps to the
 * lower-case field vchrbc.
 */
package in.solsavia.android.data.remote.payments.model.voucher.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fields {

    @Expose
    @SerializedName("VCHRBC")
    private String vchrbc;

    public String getVchrbc() {
        return vchrbc;
    }

    public void setVchrbc(String vchrbc) {
        this.vchrbc = vchrbc;
    }

}
