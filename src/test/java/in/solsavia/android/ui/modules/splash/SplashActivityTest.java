package in.solsavia.android.ui.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import in.solsavia.android.App;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links open Home on the screen they name, once the splash has ended. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SplashActivityTest {

    private static Intent route(String link) throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("the splash routed nowhere");
    }

    @Test
    public void anAppLinkOpensItsHomeTab() throws Exception {
        Intent home = route("indigoapp://web-check-in");
        assertEquals("in.solsavia.android.ui.modules.home.HomeActivity", home.getComponent().getClassName());
        assertEquals("Check_in", home.getStringExtra("landingScreen"));
    }

    @Test
    public void aBookFlightPageLinkCarriesTheSearch() throws Exception {
        Intent home = route("https://www.example.com/book-flight.html?origin=DEL&destination=BOM&date=2027-01-10");
        assertEquals("book", home.getStringExtra("landingScreen"));
        assertEquals("DEL", home.getStringExtra("origin"));
        assertEquals("BOM", home.getStringExtra("destination"));
        assertEquals("2027-01-10", home.getStringExtra("flightDate"));
    }
}
