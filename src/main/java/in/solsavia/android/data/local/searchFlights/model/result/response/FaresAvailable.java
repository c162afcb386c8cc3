package in.solsavia.android.data.local.searchFlights.model.result.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** One fare of the search result under its fare-availability key; equal by key, so a key finds it in the list. */
public class FaresAvailable extends RealmObject {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private FareAvailability value;

    public FaresAvailable() {
    }

    public FaresAvailable(String key) {
        this.key = key;
    }

    public FareAvailability getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FaresAvailable && key != null && key.equals(((FaresAvailable) o).key);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
