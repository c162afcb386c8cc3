/*
 * Gson model of a Graph call result, holding an error, the returned graph object and a numeric
 * response code.
 */
package in.solsavia.android.data.remote.user.model.facebook.facebookGraph.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookUserResponse {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map for a JSON
     * object, or leaves it null when the key is absent.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("graphObject")
    @Expose
    private GraphObject graphObject;
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    public Object getError() {
        return error;
    }

    public GraphObject getGraphObject() {
        return graphObject;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setGraphObject(GraphObject graphObject) {
        this.graphObject = graphObject;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }
}
