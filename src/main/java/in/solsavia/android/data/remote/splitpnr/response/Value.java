/*
 * Pairs a passenger key with that passenger's Name, reusing the Name type from the profile-update
 * response model; Gson fills both fields from JSON and leaves either null when its key is absent.
 */
package in.solsavia.android.data.remote.splitpnr.response;

import com.google.gson.annotations.Expose;
import in.solsavia.android.data.local.user.model.updateProfile.response.Name;
import com.google.gson.annotations.SerializedName;

public class Value {

    @Expose
    @SerializedName("name")
    private Name name;

    @Expose
    @SerializedName("passengerKey")
    private String passengerKey;

    public Name getName() {
        return name;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

}
