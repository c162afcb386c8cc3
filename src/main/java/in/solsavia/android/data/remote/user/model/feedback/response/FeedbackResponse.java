/*
 * Gson target carrying a single result flag for a feedback submission.
 */
package in.solsavia.android.data.remote.user.model.feedback.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Feedback's data: whether it was saved. */
public class FeedbackResponse {
    /**
     * A missing result key reads as false, the boolean default.
     */
    @SerializedName("result") @Expose private boolean result;
    public boolean isResult() { return result; }
}
