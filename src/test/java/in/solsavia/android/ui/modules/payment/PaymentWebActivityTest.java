/*
 * Starts the gateway web screen with an HTML form extra, hands its WebView client a cancel-scheme
 * URL, and checks that the activity finishes with RESULT_CANCELED and no result intent, while the
 * app's current screen stays recorded as this activity.
 */
package in.solsavia.android.ui.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import in.solsavia.android.App;
import in.solsavia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gateway's web form: leaving it through the gateway's cancel link ends unpaid, with nothing to confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentWebActivityTest {

    @Test
    public void cancellingTheGatewayFormEndsUnpaid() {
        Intent form = new Intent().putExtra("type", 1).putExtra("html_string", "<form name='redirect'></form>");
        // setup() runs the activity through create, start and resume, so the WebView and its
        // client exist before the URL is handed in.
        PaymentWebActivity activity = Robolectric.buildActivity(PaymentWebActivity.class, form).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // The shadow's stored client is called directly, so no page loads; only the URL reaches
        // the handler.
        shadowOf(web).getWebViewClient().onLoadResource(web, "exampleapp://ccavenuecancel?orderNo=ORD1");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertEquals("PaymentWebActivity", App.getInstance().getCurrentScreen());
    }
}
