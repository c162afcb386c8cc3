/*
 * Describes one entry of a policy-creation result, pairing a passenger key with that passenger's
 * response text and an error value.
 */
package in.solsavia.android.data.remote.booking.model.travelAssist.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceResponse {

    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("passengerKey")
    private String passengerKey;
    /**
     * response is a String, so Gson accepts a JSON string in this position but fails with a parse
     * error on a JSON object or array.
     */
    @Expose
    @SerializedName("response")
    private String response;

    public Object getError() {
        return error;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public String getResponse() {
        return response;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
