/*
 * Gson-mapped fare block pairing a list of FareCategory entries with a list of Matrix entries,
 * read from the keys fareCategory and matrix. Either list stays null when its key is absent from
 * the JSON.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response.fareCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fare {
    @SerializedName("fareCategory")
    @Expose
    private List<FareCategory> fareCategory;
    @SerializedName("matrix")
    @Expose
    private List<Matrix> matrix;

    public List<FareCategory> getFareCategory() {
        return fareCategory;
    }

    public List<Matrix> getMatrix() {
        return matrix;
    }

    public void setFareCategory(List<FareCategory> fareCategory) {
        this.fareCategory = fareCategory;
    }

    public void setMatrix(List<Matrix> matrix) {
        this.matrix = matrix;
    }
}
