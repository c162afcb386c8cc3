/*
 * Generic wrapper that pairs a payload of type T, under the JSON key retroData, with a description
 * string.
 */
package in.solsavia.android.data.remote.retro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetroClaimData<T> {

    /**
     * Gson fills T with a real type only when it is given the full generic type; raw use, as in
     * RetroClaimResponse, leaves maps, lists and strings.
     */
    @SerializedName("retroData")
    @Expose
    private T retroData;
    @SerializedName("description")
    @Expose
    private String description;

    public T getRetroData() {
        return retroData;
    }

    public void setRetroData(T retroData) {
        this.retroData = retroData;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
