/*
 * Envelope whose data key holds the feedback result. getData returns null when the response
 * carries no data object.
 */
package in.solsavia.android.data.remote.user.model.feedback.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackApiResponse {

    @SerializedName("data")
    @Expose
    private FeedbackResponse data;

    public FeedbackResponse getData() {
        return data;
    }

    public void setData(FeedbackResponse data) {
        this.data = data;
    }
}
