// Stand-in for the in.dortarix payment SDK's callback adapter: the merchant's receiver of SDK events.
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject data, DortarixResponseHandler handler) throws JSONException;
}
