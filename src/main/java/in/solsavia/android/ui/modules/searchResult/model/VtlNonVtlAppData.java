/*
 * Wraps a list of VtlNonVtlModel entries under a field named data, returned as stored.
 */
package in.solsavia.android.ui.modules.searchResult.model;

import java.util.List;

public class VtlNonVtlAppData {
    private List<VtlNonVtlModel> data;

    public List<VtlNonVtlModel> getData() {
        return data;
    }

    public void setData(List<VtlNonVtlModel> data) {
        this.data = data;
    }
}
