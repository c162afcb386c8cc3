/*
 * Holds the four GST details that Gson writes into a request body. Each field is a plain String
 * with a getter and setter. The @Expose annotations only take effect when the Gson instance is
 * built to exclude fields without them.
 */
package in.solsavia.android.data.remote.booking.model.gst.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GstRequest {

    @SerializedName("gstEmail")
    @Expose
    private String gstEmail;
    @SerializedName("gstName")
    @Expose
    private String gstName;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    /**
     * Serialized under the exact key preGSTNumber, whose casing differs from the other
     * gst-prefixed keys, so renaming the annotation would break the match.
     */
    @SerializedName("preGSTNumber")
    @Expose
    private String preGSTNumber;

    public String getGstEmail() {
        return gstEmail;
    }

    public String getGstName() {
        return gstName;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getPreGSTNumber() {
        return preGSTNumber;
    }

    public void setGstEmail(String gstEmail) {
        this.gstEmail = gstEmail;
    }

    public void setGstName(String gstName) {
        this.gstName = gstName;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setPreGSTNumber(String preGSTNumber) {
        this.preGSTNumber = preGSTNumber;
    }

}
