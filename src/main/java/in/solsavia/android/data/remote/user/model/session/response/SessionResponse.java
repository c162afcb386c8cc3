/*
 * Wrapper whose only field maps the reply's top-level data object onto SessionResponseData;
 * getData returns null when data is missing from the JSON.
 */
package in.solsavia.android.data.remote.user.model.session.response;

import in.solsavia.android.data.local.session.model.SessionResponseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionResponse {

    @SerializedName("data")
    @Expose
    private SessionResponseData data;

    public SessionResponseData getData() {
        return data;
    }

    public void setData(SessionResponseData data) {
        this.data = data;
    }
}
