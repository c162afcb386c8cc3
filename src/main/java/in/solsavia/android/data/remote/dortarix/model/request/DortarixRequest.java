/*
 * A generic request envelope: a request id and a service name wrap a typed payload, and Gson
 * serializes all three into one JSON object. The caller picks the payload class, such as the
 * initiate or net-banking payloads.
 */
package in.solsavia.android.data.remote.dortarix.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DortarixRequest<T> {

    @Expose
    @SerializedName("requestId")
    private String requestId;

    @Expose
    @SerializedName("service")
    private String service;

    /**
     * Nested under the "payload" key in the JSON output; its own fields become that object's
     * members.
     */
    @Expose
    @SerializedName("payload")
    private T payload;

    public T getPayload() {
        return payload;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getService() {
        return service;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setService(String service) {
        this.service = service;
    }
}
