/*
 * Holds one special service request (code, detail, note) attached to a boarding pass leg, stored
 * by Realm and filled from JSON. The code is what the pass's service list matches against its skip
 * list and looks up as a string resource key.
 */
package in.solsavia.android.data.local.boarding.model.boardingPass.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SsrGlance extends RealmObject {

    @Expose
    @SerializedName("ssrCode")
    private String ssrCode;

    /**
     * The returned code is also the string resource key for its display label.
     */
    public String getSsrCode() {
        return ssrCode;
    }


    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }


    @Expose
    @SerializedName("ssrDetail")
    private String  ssrDetail;

    public String getSsrDetail() {
        return ssrDetail;
    }


    public void setSsrDetail(String ssrDetail) {
        this.ssrDetail = ssrDetail;
    }


    @Expose
    @SerializedName("note")
    private String  note;

    public String getNote() {
        return note;
    }


    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Realm requires this public no-argument constructor.
     */
    public SsrGlance(){
    }

}
