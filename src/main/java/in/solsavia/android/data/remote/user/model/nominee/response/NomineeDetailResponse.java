/*
 * Top-level nominee detail reply. Gson reads the JSON keys data and metadata into the Data and
 * Metadata classes of this package, leaving either null when its key is absent.
 */
package in.solsavia.android.data.remote.user.model.nominee.response;

import com.google.gson.annotations.Expose;

public class NomineeDetailResponse {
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
