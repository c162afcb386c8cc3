// Stand-in for the in.dortarix payment SDK's HyperServices, with no payment backend. Each event goes to the callback
// given to initiate, on the main thread, as {"event", "error", "errorMessage", "payload": {"action", "status",
// "orderId"}}, action and orderId copied from the request's "payload":
// - initiate answers event "initiate_result", status "success", error false (initialising takes no money);
// - process answers event "process_result". By default no payment is made: error true, errorMessage
//   "USER_ABORTED", status "user_aborted". A test that wants a paid answer calls the static setAnswerPaid(true):
//   then error false, errorMessage "", status "charged" (until setAnswerPaid(false)).
package in.dortarix.services;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONObject;

public class HyperServices {
    private static volatile boolean answerPaid;
    private HyperPaymentsCallbackAdapter callback;

    public HyperServices(FragmentActivity activity) {
    }

    public HyperServices(FragmentActivity activity, String clientId) {
    }

    /** Stand-in only: whether process() answers paid (true) or not paid (false, the default). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public boolean isInitialised() {
        return callback != null;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        answer(payload, "initiate_result", false, "", "success");
    }

    public void initiate(FragmentActivity activity, ViewGroup view, JSONObject payload, HyperPaymentsCallbackAdapter cb) {
        initiate(payload, cb);
    }

    public void process(FragmentActivity activity, JSONObject payload) {
        boolean paid = answerPaid;
        answer(payload, "process_result", !paid, paid ? "" : "USER_ABORTED", paid ? "charged" : "user_aborted");
    }

    public void process(FragmentActivity activity, ViewGroup view, JSONObject payload) {
        process(activity, payload);
    }

    /** Nothing of the SDK is on screen, so a back press is never consumed here. */
    public boolean onBackPressed() {
        return false;
    }

    private void answer(JSONObject request, String event, boolean error, String errorMessage, String status) {
        HyperPaymentsCallbackAdapter cb = callback;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject in = request == null ? null : request.optJSONObject("payload");
                JSONObject payload = new JSONObject()
                        .put("action", in == null ? "" : in.optString("action"))
                        .put("status", status)
                        .put("orderId", in == null ? "" : in.optString("orderId"));
                cb.onEvent(new JSONObject().put("event", event).put("error", error)
                        .put("errorMessage", errorMessage).put("payload", payload), new DortarixResponseHandler() { });
            } catch (Exception e) {
                android.util.Log.w("HyperServices", "callback failed", e);
            }
        });
    }
}
