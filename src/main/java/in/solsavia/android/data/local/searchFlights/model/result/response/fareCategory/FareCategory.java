/*
 * Gson-mapped fare category: a category string paired with a list of productClass strings, read
 * from the keys of the same names, with plain accessors and no validation.
 */
package in.solsavia.android.data.local.searchFlights.model.result.response.fareCategory;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareCategory {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("productClass")
    @Expose
    private List<String> productClass;

    public String getCategory() {
        return category;
    }

    public List<String> getProductClass() {
        return productClass;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setProductClass(List<String> productClass) {
        this.productClass = productClass;
    }
}
