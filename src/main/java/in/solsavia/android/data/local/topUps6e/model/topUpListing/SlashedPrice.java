/*
 * Gson model for a slashed price held as "dom" and "intl" strings.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlashedPrice  {

    @Expose
    @SerializedName("dom")
    private String dom;
    @Expose
    @SerializedName("intl")
    private String intl;

    /**
     * Prepends a space to the raw value. When dom was never set, Java string concatenation gives
     * the text " null"; getIntl behaves the same way.
     */
    public String getDom() {
        return " "+dom;
    }

    public String getIntl() {
        return " "+intl;
    }


    public void setDom(String dom) {
        this.dom = dom;
    }

    public void setIntl(String intl) {
        this.intl = intl;
    }

}
