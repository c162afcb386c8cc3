/*
 * One nominee entry sent in an add or update request: six string fields, each written under a JSON
 * key equal to its field name.
 */
package in.solsavia.android.data.remote.user.model.nominee.request;

import com.google.gson.annotations.Expose;

public class NomineeSet {

    @Expose
    private String cunAddress;
    /**
     * cunDob is passed through as text with no parsing or format check, so the server receives it
     * exactly as it was set.
     */
    @Expose
    private String cunDob;
    /**
     * The id travels as a string here, while CustomerNomineeSet reads cunId as a Long. Gson writes
     * it quoted, for example "17" rather than 17.
     */
    @Expose
    private String cunId;
    @Expose
    private String cunLastName;
    @Expose
    private String cunName;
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
