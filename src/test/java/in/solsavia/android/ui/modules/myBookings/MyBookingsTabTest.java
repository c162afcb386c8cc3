package in.solsavia.android.ui.modules.myBookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import in.solsavia.android.ui.modules.home.HomeActivity;
import java.time.LocalDate;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import utils.JsonUtils;

/** Home's My bookings tab, signed in: the member's upcoming and completed bookings, loaded from the server, under their headings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class MyBookingsTabTest {

    @After
    public void signOut() {
        new UserDao().clearSessionData();
        SharedPrefHandler.getInstance(App.getInstance()).putString(SharedPrefHandler.STR_TOKEN, "");
    }

    @Test
    public void aMembersUpcomingAndCompletedBookingsAreListed() throws Exception {
        AppProcess.restart();
        BookingStore.start();
        SharedPrefHandler.getInstance(App.getInstance()).putString(SharedPrefHandler.STR_TOKEN, "member");
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"person\":{\"name\":{\"first\":\"Asha\",\"last\":\"Rao\"}}}", SessionResponseData.class));
        ApiServer.holdBooking("MU1234", LocalDate.now().plusDays(5).toString());
        ApiServer.holdBooking("MP1234", LocalDate.now().minusDays(5).toString());
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.displaySelectedScreen(4);
        shadowOf(Looper.getMainLooper()).idle();

        View tab = home.getSupportFragmentManager().findFragmentByTag("MyBookingsFragment").requireView();
        ArrayList<View> heading = new ArrayList<>();
        tab.findViewsWithText(heading, "upcoming", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("Upcoming", ((TextView) heading.get(0)).getText().toString());
        for (String pnr : new String[]{"MU1234  DEL - BOM", "MP1234  DEL - BOM"}) {
            ArrayList<View> rows = new ArrayList<>();
            tab.findViewsWithText(rows, pnr, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(pnr, rows.size() == 1);
        }
    }
}
