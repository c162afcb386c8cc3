/*
 * Wraps the reply to a GST save call. The data key carries a Boolean result, and the metadata key
 * carries a nested object with a documentation link.
 */
package in.solsavia.android.data.remote.booking.model.gst.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSTResponse {

    @SerializedName("data")
    @Expose
    private Boolean data;
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    public Boolean getData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }


}
