/*
 * One nominee as listed in a detail reply, with six string fields that Gson matches to JSON keys
 * of the same names; absent keys leave their fields null.
 */
package in.solsavia.android.data.remote.user.model.nominee.response;

import com.google.gson.annotations.Expose;

public class Datum {

    /**
     * cunId is a String here, unlike the Long in CustomerNomineeSet. Gson's string handling also
     * accepts a JSON number, so an id sent as 42 is read as "42".
     */
    @Expose
    private String cunId;
    @Expose
    private String cunDob;
    @Expose
    private String cunLastName;
    @Expose
    private String cunName;
    @Expose
    private String cunAddress;
    @Expose
    private String cunRelation;

    public String getCunAddress() {
        return cunAddress;
    }

    public String getCunDob() {
        return cunDob;
    }

    public String getCunId() {
        return cunId;
    }

    public String getCunLastName() {
        return cunLastName;
    }

    public String getCunName() {
        return cunName;
    }

    public String getCunRelation() {
        return cunRelation;
    }

    public void setCunAddress(String cunAddress) {
        this.cunAddress = cunAddress;
    }

    public void setCunDob(String cunDob) {
        this.cunDob = cunDob;
    }

    public void setCunId(String cunId) {
        this.cunId = cunId;
    }

    public void setCunLastName(String cunLastName) {
        this.cunLastName = cunLastName;
    }

    public void setCunName(String cunName) {
        this.cunName = cunName;
    }

    public void setCunRelation(String cunRelation) {
        this.cunRelation = cunRelation;
    }
}
