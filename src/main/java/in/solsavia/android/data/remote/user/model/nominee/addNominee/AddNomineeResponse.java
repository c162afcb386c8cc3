/*
 * Wraps the reply to an add-nominee call. Gson fills data and metadata from JSON keys equal to the
 * field names, since no @SerializedName is given; Data and Metadata resolve to the classes in this
 * same package.
 */
package in.solsavia.android.data.remote.user.model.nominee.addNominee;

import com.google.gson.annotations.Expose;

public class AddNomineeResponse {

    @Expose
    private Data data;

    @Expose
    private Metadata metadata;

    public Data getData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
