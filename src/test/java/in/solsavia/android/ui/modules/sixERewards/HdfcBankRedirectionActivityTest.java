/*
 * Checks the bank application web screen: the activity loads the address given in its "weburl"
 * extra into its WebView and shows a loader. The test then fires the WebView client's
 * page-finished callback and idles the looper, and the loader is gone. The close button finishes
 * the activity.
 */
package in.solsavia.android.ui.modules.sixERewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.modules.sixERewards.rewardRegistration.HdfcBankRedirectionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The bank page loads its address, hides the loader once loaded, and closes on its close button. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class HdfcBankRedirectionActivityTest {

    @Test
    public void loadsTheBankPageAndHidesTheLoader() {
        String url = "http://127.0.0.1/bank/apply";
        // The address travels in the "weburl" extra, which is the only input the screen reads
        // here.
        Intent intent = new Intent(App.getInstance(), HdfcBankRedirectionActivity.class).putExtra("weburl", url);
        HdfcBankRedirectionActivity screen = Robolectric.buildActivity(HdfcBankRedirectionActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.webview);
        // Robolectric's WebView records the last address passed to loadUrl, so the load can be
        // checked without a network.
        assertEquals(url, Shadows.shadowOf(page).getLastLoadedUrl());
        // Straight after setup, before any page-finished callback, the loader is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_view).getVisibility());

        // Robolectric's WebView does not load pages, so the client the activity set is called by
        // hand as if loading had ended.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // The loader is hidden in posted work, so the main looper is idled before its visibility
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(R.id.loading_view).getVisibility());

        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
