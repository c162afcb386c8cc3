/*
 * Exercises Home's Check-in tab end to end against the server, with Rx work run in line. One test
 * sets a check-in link on the Home view model before the tab is shown, so the tab opens on the
 * linked, already stored PNR and its check-in button starts the dangerous goods screen. The other
 * test types a PNR that was only held on the server and checks that an empty form is refused
 * first. It then completes check-in through request code 1003 and reads the boarding pass and the
 * pass list.
 */
package in.solsavia.android.ui.modules.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import checkin.CheckInFragment;
import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.data.local.notification.model.NotificationDetail;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassActivity;
import in.solsavia.android.ui.modules.boarding.boardingPass.BoardingPassListActivity;
import in.solsavia.android.ui.modules.boarding.checkInDetail.DangerousGoodsActivity;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import in.solsavia.android.ui.modules.home.HomeActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;
import viewmodel.HomeViewModel;

/** Home's Check-in tab: a check-in link opens the tab on its booking, whose check-in asks for the dangerous goods first. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class HomeCheckInTabTest {

    @Test
    public void aLinkedBookingIsCheckedInFromTheTab() throws Exception {
        // Must run before stored: it makes io and main-thread Rx work run on the calling thread
        // and starts the server that stored reads from.
        BookingStore.start();
        BookingStore.stored("HC1234");
        // Registers the content provider under the app's authority before HomeActivity is built.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationDetail link = new NotificationDetail();
        link.setURL("travelapp://checkin/HC1234");
        // The link is set after Home is set up but before the tab is selected, and the tab is
        // expected to pick up its PNR when shown.
        new ViewModelProvider(home).get(HomeViewModel.class).setNotificationDetail(link);

        // Index 2 selects the Check-in tab, as the cast of the fragment found by
        // CheckInFragment.TAG shows.
        home.displaySelectedScreen(2);
        shadowOf(Looper.getMainLooper()).idle();
        CheckInFragment tab = (CheckInFragment) home.getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG);
        assertTrue(tab.isVisible());
        assertEquals("HC1234", tab.getViewModel().getPnr().getValue());
        ArrayList<View> button = new ArrayList<>();
        // The button is found by its visible checkInWithDash text and get(0) takes the first
        // match, so changing that wording changes which view is clicked.
        tab.requireView().findViewsWithText(button, StringResources.getString("checkInWithDash"), View.FIND_VIEWS_WITH_TEXT);
        // Clearing first makes getNextStartedActivity return the screen started by the click, not
        // one Home started earlier.
        shadowOf(home).clearNextStartedActivities();
        button.get(0).performClick();

        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(DangerousGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("HC1234", goods.getStringExtra("booking_pnr"));
    }

    /**
     * Asserts that exactly one view in the screen's window has text containing the string,
     * ignoring case. The string doubles as the failure message, so a failure names what was
     * missing or repeated.
     */
    private static void shows(android.app.Activity screen, String text) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, views.size());
    }

    @Test
    public void aPnrNotStoredIsCheckedInAndEachPassengerGetsAPass() throws Exception {
        BookingStore.start();
        // The booking is held on the server but not stored locally, so the tab must look it up by
        // PNR and last name.
        ApiServer.holdBooking("CK1232", "2026-12-20");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "in.solsavia.android.FacebookInitProvider");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.displaySelectedScreen(2);
        shadowOf(Looper.getMainLooper()).idle();
        CheckInFragment tab = (CheckInFragment) home.getSupportFragmentManager().findFragmentByTag(CheckInFragment.TAG);
        // The form is the tab view's last child. Its child 0 is the PNR field, 1 the last name and
        // 3 the check-in button, so reordering that layout breaks these indices.
        ViewGroup form = (ViewGroup) ((ViewGroup) tab.requireView()).getChildAt(((ViewGroup) tab.requireView()).getChildCount() - 1);
        shadowOf(home).clearNextStartedActivities();
        // With both fields empty the click posts the enterPnr message as a snackbar event, and the
        // test expects no screen to start.
        form.getChildAt(3).performClick();
        assertEquals(StringResources.getString("enterPnr"), tab.getViewModel().getSnackBarEvent().getValue());

        ((EditText) form.getChildAt(0)).setText("ck1232");
        ((EditText) form.getChildAt(1)).setText("Rao");
        // The PNR was typed in lower case, yet the next line expects the held upper-case booking
        // to reach the dangerous goods step.
        form.getChildAt(3).performClick();
        assertEquals(DangerousGoodsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Delivers RESULT_OK with request code 1003 to the tab; after the idle, the tab is
        // expected to have started the boarding pass screen read next.
        tab.onActivityResult(1003, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The pass screen is built from the very intent the tab started, so its extras are the
        // ones check-in produced.
        BoardingPassActivity pass = Robolectric.buildActivity(BoardingPassActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each passenger has one line with title, name, flight, seat, time and a sequence number;
        // the doubled spaces are part of the expected text.
        shows(pass, "Ms. Asha Rao  XY101  10A  05:15  0001");
        shows(pass, "Mr. Ravi Rao  XY101  10B  05:15  0002");
        // The list opens with no extras, so this PNR's entry must come from what check-in saved.
        BoardingPassListActivity list = Robolectric.buildActivity(BoardingPassListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shows(list, "CK1232 DEL - BOM");
    }
}
