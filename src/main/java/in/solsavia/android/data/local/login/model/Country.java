/*
 * Dial-code entry for a country, holding a code, a dial code and an int flag value. The
 * constructor sets all three values, and after that they can only be read through getters.
 */
package in.solsavia.android.data.local.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("dialCode")
    private String dialCode;
    /**
     * An int rather than text; the JSON key flag maps directly onto it.
     */
    @Expose
    @SerializedName("flag")
    private int flag;

    public Country(String code, String dialCode, int flag) {
        this.code = code;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }
}
