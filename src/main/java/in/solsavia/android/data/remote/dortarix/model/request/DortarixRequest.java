package in.solsavia.android.data.remote.dortarix.model.request;

import ob.a_2;
import ob.c_2;

/**
 * Envelope shared by requests: requestId and service sit beside a payload whose type T varies per
 * request. Every field is null until set.
 */
public class DortarixRequest<T> {

    @a_2
    @c_2("requestId")
    private String requestId;

    @a_2
    @c_2("service")
    private String service;

    @a_2
    @c_2("payload")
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
