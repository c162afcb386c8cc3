/*
 * Wraps a DeclarationModel list that Gson reads from the JSON key data, matching the field name.
 */
package in.solsavia.android.data.remote.passportVisa;

import java.util.List;

public class DeclarationDataModel {

    private List<DeclarationModel> data;

    public List<DeclarationModel> getData() {
        return data;
    }

    public void setData(List<DeclarationModel> data) {
        this.data = data;
    }
}
