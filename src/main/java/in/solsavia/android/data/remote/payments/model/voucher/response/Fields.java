package in.solsavia.android.data.remote.payments.model.voucher.response;

import ob.a_2;
import ob.c_2;

public class Fields {

    /**
     * The annotation string is upper case, but the field and its accessors use the lower-case
     * vchrbc spelling.
     */
    @a_2
    @c_2("VCHRBC")
    private String vchrbc;

    public String getVchrbc() {
        return vchrbc;
    }

    public void setVchrbc(String vchrbc) {
        this.vchrbc = vchrbc;
    }

}
