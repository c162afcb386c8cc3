/*
 * Envelope for the opt-in status lookup. The top-level success flag is separate from the
 * subscriber's opt-in state, which callers read from data through SearchWhatsappData.isSuccess.
 */
package in.solsavia.android.data.remote.user.model.yellowMessenger;

public class YellowMessengerStatusResponse {
    private SearchWhatsappData data;
    private boolean success;

    public SearchWhatsappData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(SearchWhatsappData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
