/*
 * Opens the hosted payment page through HyperCheckoutLite on a set-up FragmentActivity and records
 * each callback event as "event status orderId". pay() builds the request, runs the main looper
 * until idle so that queued work delivers its events, and returns them. The tests check only the
 * last event. The paid answer in HyperServices is static: a test turns it on before pay(), and
 * unpaid() turns it off after every test.
 */
package in.dortarix.hypercheckoutlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.dortarix.services.HyperServices;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hosted payment page through the stand-in payment services: unpaid unless the test says paid. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HyperCheckoutLiteTest {
    /**
     * The flag is static and lives on across tests in one JVM, so without this reset a later test
     * would get a paid answer.
     */
    @After
    public void unpaid() {
        HyperServices.setAnswerPaid(false);
    }

    private List<String> pay() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The inner payload carries the order id PNR123, which comes back in each event's payload
        // and is what the assertions match.
        JSONObject payload = new JSONObject().put("requestId", "r1").put("service", "in.dortarix.hyperpay")
                .put("payload", new JSONObject().put("action", "paymentPage").put("clientId", "solsavia").put("orderId", "PNR123"));
        HyperCheckoutLite.openPaymentPage(activity, payload, new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject data, DortarixResponseHandler handler) throws org.json.JSONException {
                // optString gives "" for a missing event or status, but getJSONObject throws if an
                // event has no payload object.
                events.add(data.optString("event") + " " + data.getJSONObject("payload").optString("status")
                        + " " + data.getJSONObject("payload").optString("orderId"));
            }
        });
        // Events come through main-looper messages; without idling, the list could be empty and
        // events.get(size - 1) would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void openingThePaymentPageIsNotPaidByDefault() throws Exception {
        List<String> events = pay();
        assertEquals("process_result user_aborted PNR123", events.get(events.size() - 1));
        // Once the result is delivered, a back press is not taken by the checkout.
        assertFalse(HyperCheckoutLite.onBackPressed());
    }

    @Test
    public void aPaidAnswerWhenTheTestSetsIt() throws Exception {
        // Set before pay(), so the page that pay() opens answers paid.
        HyperServices.setAnswerPaid(true);
        List<String> events = pay();
        assertEquals("process_result charged PNR123", events.get(events.size() - 1));
    }
}
