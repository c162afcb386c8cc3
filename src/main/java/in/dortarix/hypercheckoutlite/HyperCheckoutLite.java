/*
 * Opens a payment page through one shared, lazily created HyperServices instance, and initiates it
 * on the first call or whenever it reports it is not initialised. Each call then hands the
 * merchant payload to process on that same instance. SDK events always arrive at one fixed static
 * adapter, which relays them to the merchant callback given on the most recent openPaymentPage
 * call. onBackPressed delegates to the same instance, so every activity that uses this class
 * shares a single session.
 */
package in.dortarix.hypercheckoutlite;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.dortarix.services.HyperServices;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HyperCheckoutLite {

  private static HyperServices hyperServices;
  private static HyperPaymentsCallbackAdapter merchantCallback;

  @NonNull
  private static final HyperPaymentsCallbackAdapter hyperPaymentsCallback = new HyperPaymentsCallbackAdapter() {
    @Override
    public void onEvent(@NonNull JSONObject data, @NonNull DortarixResponseHandler handler) throws JSONException {
      // Until a merchant callback has been stored, events are dropped instead of being relayed.
      if (merchantCallback != null) merchantCallback.onEvent(data, handler);
    }
  };

  @Keep
  public static void openPaymentPage(
          FragmentActivity activity,
          JSONObject payload,
          HyperPaymentsCallbackAdapter merchantCallback) {
    if (hyperServices == null || !hyperServices.isInitialised()) {
      String clientId = null;
      // The clientId is read from the nested "payload" object. A missing object or key leaves it
      // null, which selects the one-argument constructor below.
      try {
        clientId = payload.getJSONObject("payload").getString("clientId");
      } catch (Exception e) {
        // do nothing
      }

      if (clientId != null) {
        hyperServices = new HyperServices(activity, clientId);
      } else {
        hyperServices = new HyperServices(activity);
      }

      final JSONObject initiatePayload = createInitiatePayload(payload, activity);
      hyperServices.initiate(initiatePayload, hyperPaymentsCallback);
    }
    // The callback is replaced on every call, even when the existing instance is reused, so only
    // the latest caller receives events.
    HyperCheckoutLite.merchantCallback = merchantCallback;
    hyperServices.process(activity, payload);
  }

  @Keep
  public static boolean onBackPressed() {
    boolean result = false;
    // Returns false when no instance has been created yet.
    if (hyperServices != null)
      return hyperServices.onBackPressed();
    return result;
  }

  @NonNull
  private static JSONObject createInitiatePayload(JSONObject payload, FragmentActivity activity) {
    final JSONObject initiatePayload = new JSONObject();
    final JSONObject innerPayload = new JSONObject();
    try {
      // If the merchant payload has no "payload" object, this throws before any put, so an empty
      // JSONObject is returned.
      JSONObject payloadObj = payload.getJSONObject("payload");
      String clientId;
      String merchantId;
      // For example, package "com.shop" gives "com.shop-not-sent" when clientId or merchantId is
      // absent. The environment falls back to "prod".
      String defaultValue = activity.getPackageName() + "-not-sent";
      String environment = payloadObj.optString("environment", "prod");
      clientId = payloadObj.optString("clientId", defaultValue);
      merchantId = payloadObj.optString("merchantId", defaultValue);

      innerPayload.put("action", "initiate");
      innerPayload.put("merchantId", merchantId);
      innerPayload.put("clientId", clientId);
      innerPayload.put("environment", environment);

      // Each initiation gets a fresh random request id.
      initiatePayload.put("requestId", UUID.randomUUID().toString());
      initiatePayload.put("service", "in.dortarix.hyperpay");
      initiatePayload.put("payload", innerPayload);
      initiatePayload.put("integrationType", "HyperCheckoutLite");
    } catch (Exception e) {
      // do nothing
    }

    return initiatePayload;
  }

}
