/*
 * A Gson-mapped pair of a label and a number, with JSON keys "lbl" and "num", that can be joined
 * into one string.
 */
package in.solsavia.android.data.local.contactUs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactNumbers {

    @Expose
    @SerializedName("lbl")
    private String lbl;
    @Expose
    @SerializedName("num")
    private String num;

    public String getLbl() {
        return lbl;
    }

    public void setLbl(String lbl) {
        this.lbl = lbl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Joins the label and the number with no separator, so "+91" and "12345" give "+9112345".
     * Under Java string concatenation a null part appears as the text "null".
     */
    public String getFullNumber() {
        return getLbl() + getNum();
    }
}
