/*
 * Plain address made of up to three text lines, not stored in Realm. The lines are read from the
 * JSON keys line1 to line3, and a line stays null when its key is absent.
 */
package in.solsavia.android.data.local.contactUs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationAddress {
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("line3")
    private String line3;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }
}
