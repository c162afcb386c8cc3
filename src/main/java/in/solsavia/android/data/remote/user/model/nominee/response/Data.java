/*
 * Body of a nominee detail reply: a status string, an error of unfixed shape, and the list of
 * nominees as Datum entries. Gson fills each from a key equal to the field name.
 */
package in.solsavia.android.data.remote.user.model.nominee.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Data {
    @Expose
    private String status;
    @Expose
    private Object error;
    /**
     * Left null when the reply has no data key, so check for null before iterating.
     */
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
