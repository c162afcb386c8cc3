/*
 * Gson-mapped meal restriction with integer values under the "dom" and "intl" keys and an
 * isApplied flag. The primitives stay 0 and false when the JSON omits them, and nothing here
 * interprets the numbers.
 */
package in.solsavia.android.data.local.topUps6e.model.prebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Restriction {

    @SerializedName("dom")
    @Expose
    private int dom;
    @SerializedName("intl")
    @Expose
    private int intl;

    /**
     * Exposed through isApplied() and setApplied(), whose names differ from the field.
     */
    @SerializedName("isApplied")
    @Expose
    private boolean isApplied;

    public int getDom() {
        return dom;
    }

    public int getIntl() {
        return intl;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public void setDom(int dom) {
        this.dom = dom;
    }

    public void setIntl(int intl) {
        this.intl = intl;
    }
}
