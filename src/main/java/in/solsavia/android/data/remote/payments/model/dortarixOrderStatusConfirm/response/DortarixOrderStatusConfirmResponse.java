package in.solsavia.android.data.remote.payments.model.dortarixOrderStatusConfirm.response;

import in.solsavia.android.data.remote.payments.model.creditShell.response.Metadata;

import ob.c_2;

/**
 * Top-level response wrapper. Metadata comes from the creditShell response package and is the same
 * type that VpaValidationJPResponse uses.
 */
public class DortarixOrderStatusConfirmResponse {

    @c_2("data")
    private Data data;

    @c_2("metadata")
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
