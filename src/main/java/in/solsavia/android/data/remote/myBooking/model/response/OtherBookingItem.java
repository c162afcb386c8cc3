/*
 * Holds one PNR and last name with getters and setters; the last name travels under the
 * all-lowercase key lastname, so renaming that annotation changes the key the server must send.
 */
package in.solsavia.android.data.remote.myBooking.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A booking the user added by PNR and last name (member/otherbookings). */
public class OtherBookingItem {
    @SerializedName("pnr") @Expose private String pnr;
    @SerializedName("lastname") @Expose private String lastname;
    public String getPnr() { return pnr; }
    public void setPnr(String pnr) { this.pnr = pnr; }
    public String getLastname() { return lastname; }
    public void setLastname(String lastname) { this.lastname = lastname; }
}
