/*
 * Wraps one mutable list of VtlNonVtl entries, which starts empty and can be replaced, even with
 * null, through the setter.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import java.util.ArrayList;
import java.util.List;

public class AppVtlNonVtlModel {

    private List<VtlNonVtl> vtl_non_vtl = new ArrayList<VtlNonVtl>();

    public List<VtlNonVtl> getVtlNonVtl() {
        return vtl_non_vtl;
    }

    public void setVtlNonVtl(List<VtlNonVtl> vtl_non_vtl) {
        this.vtl_non_vtl = vtl_non_vtl;
    }


}
