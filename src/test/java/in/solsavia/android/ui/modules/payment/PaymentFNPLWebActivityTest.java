/*
 * Robolectric check of the pay-later web screen. It is started with "type" 0 and a "weburl" that
 * holds the ":languageCode:" placeholder. With the app's language set to "hi", the page loaded
 * must have the placeholder replaced by that code, and the back image must finish the screen.
 */
package in.solsavia.android.ui.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import in.solsavia.android.App;
import in.solsavia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pay later: the lender's page opens in the user's language, and the back arrow leaves it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class PaymentFNPLWebActivityTest {

    @Test
    public void theLenderPageOpensInTheAppLanguage() {
        // The language is set on the App instance before the activity is built, because the URL is
        // resolved when the screen is set up.
        App.getInstance().setLanguageCode("hi");
        Intent lender = new Intent().putExtra("type", 0).putExtra("weburl", "http://127.0.0.1:8610/fnpl/:languageCode:/apply");
        PaymentFNPLWebActivity activity = Robolectric.buildActivity(PaymentFNPLWebActivity.class, lender).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // For example, "/fnpl/:languageCode:/apply" with language "hi" becomes "/fnpl/hi/apply";
        // the rest of the URL is left as it is.
        assertEquals("http://127.0.0.1:8610/fnpl/hi/apply", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.image_web_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
