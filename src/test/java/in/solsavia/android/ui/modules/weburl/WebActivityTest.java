/*
 * Builds WebActivity from an intent carrying a page type and a URL with a language placeholder.
 * The WebView's shadow is used to read the URL the screen loaded and to call its WebViewClient
 * directly with an app-scheme link, checking that the link is claimed and forwarded to
 * HomeActivity.
 */
package in.solsavia.android.ui.modules.weburl;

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

/** The web screen: a page in the app's language, and app links it meets opened in Home. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class WebActivityTest {

    @Test
    public void loadsThePageInTheAppLanguageAndHandsAppLinksToHome() {
        // The ':languageCode:' path segment is a placeholder the screen fills in before loading.
        Intent open = new Intent().putExtra("type", 0).putExtra("weburl", "https://www.example.com/:languageCode:/baggage.html");
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        // The loaded URL has 'en' in place of the placeholder.
        assertEquals("https://www.example.com/en/baggage.html", shadowOf(web).getLastLoadedUrl());

        // Returning true means the WebView does not load the link itself; the screen starts Home
        // instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "travelapp://web-check-in"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals("in.solsavia.android.ui.modules.home.HomeActivity", home.getComponent().getClassName());
        // The link is handed over unchanged, under ex_deep_linked_url inside the e_data bundle.
        assertEquals("travelapp://web-check-in", home.getBundleExtra("e_data").getString("ex_deep_linked_url"));
    }
}
