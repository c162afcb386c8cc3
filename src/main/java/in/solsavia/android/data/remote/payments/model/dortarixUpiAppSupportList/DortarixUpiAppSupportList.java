/*
 * Gson target for the list of supported UPI apps, read from the upiList key; the list is null, not
 * empty, when that key is absent.
 */
package in.solsavia.android.data.remote.payments.model.dortarixUpiAppSupportList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DortarixUpiAppSupportList {

    @SerializedName("upiList")
    private List<UpiListItem> upiList;

    public List<UpiListItem> getUpiList() {
        return upiList;
    }

    public void setUpiList(List<UpiListItem> upiList) {
        this.upiList = upiList;
    }
}
