package in.solsavia.android.data.local.contactUs.model;

import kb.a_2;
import kb.c_2;

public class ContactNumbers {

    @a_2
    @c_2("lbl")
    private String lbl;
    @a_2
    @c_2("num")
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
     * Joins label and number with no separator, so "A" and "1" give "A1". A null part appears as
     * "null".
     */
    public String getFullNumber() {
        return getLbl() + getNum();
    }
}
