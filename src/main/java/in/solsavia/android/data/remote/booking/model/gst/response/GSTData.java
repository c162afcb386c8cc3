/*
 * Maps one GST record from a response onto a Realm object, so Gson fills the fields and Realm can
 * store them. Identity rests on gstNumber alone: equals compares only that field through
 * StringUtils.isEqual, and hashCode hashes only that field. As a result, two records with the same
 * number but different names, emails or states count as the same entry in a set or map.
 */
package in.solsavia.android.data.remote.booking.model.gst.response;

import util.StringUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSTData extends RealmObject {

    @SerializedName("gstEmail")
    @Expose
    private String gstEmail;
    @SerializedName("gstMessage")
    @Expose
    private String gstMessage;
    @SerializedName("gstMessageType")
    @Expose
    @Ignore
    private Object gstMessageType;
    @SerializedName("gstName")
    @Expose
    private String gstName;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    @SerializedName("gstState")
    @Expose
    private String gstState;
    @SerializedName("organizationType")
    @Expose
    private Integer organizationType;
    @SerializedName("preGSTNumber")
    @Expose
    private String preGSTNumber;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GSTData)) return false;

        GSTData data = (GSTData) o;

        return StringUtils.isEqual(gstNumber,data.getGstNumber());

    }

    @Override
    public int hashCode() {
        // A null number hashes to -1, so every record without a number shares that bucket. The
        // hash reads the same single field that equals compares, which keeps the two methods
        // aligned.
        return gstNumber == null? -1:gstNumber.hashCode();
    }

    public String getGstEmail() {
        return gstEmail;
    }

    /**
     * Returns Object although the field is a String, so callers must cast or call toString to use
     * the message as text.
     */
    public Object getGstMessage() {
        return gstMessage;
    }

    public Object getGstMessageType() {
        return gstMessageType;
    }

    public String getGstName() {
        return gstName;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getGstState() {
        return gstState;
    }

    public Integer getOrganizationType() {
        return organizationType;
    }

    public String getPreGSTNumber() {
        return preGSTNumber;
    }

    public void setGstEmail(String gstEmail) {
        this.gstEmail = gstEmail;
    }

    public void setGstMessage(String gstMessage) {
        this.gstMessage = gstMessage;
    }

    public void setGstMessageType(Object gstMessageType) {
        this.gstMessageType = gstMessageType;
    }

    public void setGstName(String gstName) {
        this.gstName = gstName;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setGstState(String gstState) {
        this.gstState = gstState;
    }

    public void setOrganizationType(Integer organizationType) {
        this.organizationType = organizationType;
    }

    public void setPreGSTNumber(String preGSTNumber) {
        this.preGSTNumber = preGSTNumber;
    }

}
