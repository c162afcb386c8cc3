/*
 * Tests the booking details screen against the server. A helper opens the screen for a held PNR
 * and last name, and each test reads the booking route from the screen's view model or from the
 * drawn views. The tests cover a guest's cancel flight going to login, the passengers and fare
 * shown, cancel restrictions once a lift status is CheckedIn, seats by segment, saving the contact
 * sheet and an agent's cancel opening the web itinerary. An @After step clears the session and the
 * itinerary setting, so one test's agent login or URL does not carry into the next.
 */
package in.solsavia.android.ui.modules.bookingDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.lifecycle.ViewModelProvider;

import bookingdetail.BookingDetailViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.bookingDetail.PassengerDetailModel;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerSegmentValueBookingDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoCheckinJourneys;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.ui.modules.editBooking.BookingStore;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;
import utils.JsonUtils;

/** Booking details: the booking by PNR from the server, its actions (an agent's booking opens its web itinerary; the contact is updated); cancelling is stopped once a passenger is checked in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class BookingDetailsActivityTest {

    /**
     * start must come before the hold so the Rx work runs in line on the started server. The
     * intent carries the record locator and a last name matching the held travellers, and idling
     * lets the lookup land before the screen is returned.
     */
    private BookingDetailsActivity open(String pnr) throws Exception {
        BookingStore.start();
        ApiServer.holdBooking(pnr, "2026-12-20");
        Intent intent = new Intent(App.getInstance(), BookingDetailsActivity.class).putExtra("record_locator", pnr).putExtra("last_name", "Rao");
        BookingDetailsActivity screen = Robolectric.buildActivity(BookingDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aGuestCancellingFlightsFirstVerifiesByOtp() throws Exception {
        BookingDetailsActivity screen = open("BD1234");
        // The view model is scoped to the activity, so this is the route the screen loaded, not a
        // fresh lookup.
        IndigoUserBookingRoute route = new ViewModelProvider(screen).get(BookingDetailViewModel.class).getBookingRoute().getValue();
        assertEquals("BD1234", route.getBooking().getRecordLocator());

        // The action is named by its resource string, so the label shown and the handler's
        // comparison use the same key.
        screen.onActionSelected(StringResources.getString("cancelFlight"), "BD1234");

        Intent next = shadowOf(screen).getNextStartedActivity();
        // With no session saved, cancel flight goes to login instead, flagged from_cancel_flight
        // and carrying the PNR.
        assertEquals("in.solsavia.android.ui.modules.login.LoginActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_cancel_flight", false));
        assertEquals("BD1234", next.getStringExtra("booking_pnr"));
    }

    @Test
    public void theBookingShowsItsPassengersAndFare() throws Exception {
        BookingDetailsActivity screen = open("BP1232");
        // Each string must be contained in exactly one view, so a passenger name drawn twice
        // fails.
        for (String shown : new String[]{"Total fare INR 9000.00", "Asha", "Ravi"}) {
            ArrayList<View> views = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(views, shown, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(shown, 1, views.size());
        }
    }

    @Test
    public void aCheckedInBookingCannotBeCancelled() throws Exception {
        BookingDetailsActivity screen = open("BD5678");
        BookingDetailViewModel booking = new ViewModelProvider(screen).get(BookingDetailViewModel.class);
        IndigoUserBookingRoute route = booking.getBookingRoute().getValue();
        // Fresh from the server no journey is checked in, so cancelling is allowed; this baseline
        // shows the later true comes from the journey set next.
        assertFalse(booking.isCancelBookingRestricted(route));

        // A single check-in journey whose lift status marks P0 as CheckedIn is enough to turn both
        // checks true.
        IndigoCheckinJourneys journey = JsonUtils.fromJson("{\"journeyKey\":\"DEL~BOM~2026-12-20\","
                + "\"liftStatusList\":[{\"key\":\"P0\",\"value\":[{\"status\":\"CheckedIn\"}]}]}", IndigoCheckinJourneys.class);
        // As the server's answer carries it: the appending setter is for routes read from Realm, whose lists exist.
        route.realmSet$indigoCheckinJourneys(new RealmList<>(journey));

        assertTrue(booking.isCancelBookingRestricted(route));
        // Cancelling flights is restricted as well, checked here with the second argument false.
        assertTrue(booking.isCancelFlightRestricted(route, false));
    }

    /** A passenger's seat on the second segment is that segment's one seat; a segment without a seat shows N/A. */
    @Test
    public void theSecondSegmentShowsItsOwnSeat() {
        // Built without a screen: segments are listed in order and getUserSeat takes a zero-based
        // segment index.
        PassengerDetailModel model = new PassengerDetailModel();
        model.setPassengerSegmentValue(Arrays.asList(
                JsonUtils.fromJson("{\"seats\":[{\"unitDesignator\":\"2A\"}]}", PassengerSegmentValueBookingDetails.class),
                JsonUtils.fromJson("{\"seats\":[{\"unitDesignator\":\"5C\"}]}", PassengerSegmentValueBookingDetails.class),
                JsonUtils.fromJson("{\"seats\":[]}", PassengerSegmentValueBookingDetails.class)));
        // Index 1 picks the second segment's 5C, not the first segment's 2A; index 2 is the
        // segment with an empty seats array.
        assertEquals("5C", model.getUserSeat(1));
        assertEquals("N/A", model.getUserSeat(2));
    }

    /**
     * Resetting webItineraryUrl to empty undoes the agent test's default, and clearing the session
     * makes the next open run as a guest.
     */
    @After
    public void signOut() {
        new UserDao().clearSessionData();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("webItineraryUrl", ""));
    }

    @Test
    public void theContactEnteredIsSavedOnTheBooking() throws Exception {
        BookingDetailsActivity screen = open("CU1234");
        // This action shows a sheet tagged UpdateContactSheet once the looper is idled.
        screen.onActionSelected(StringResources.getString("updateContactDetails"), "CU1234");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's root is a ViewGroup whose children 0, 1 and 2 are the email field, the phone
        // field and the save button, so reordering that layout breaks these lookups.
        ViewGroup form = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag("UpdateContactSheet").getView();

        ((EditText) form.getChildAt(0)).setText("asha.rao@mail.example");
        ((EditText) form.getChildAt(1)).setText("9876543210");
        form.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After saving, the route carries the typed email and phone; the first name checked was
        // not typed into the sheet.
        IndigoUserBookingRoute route = new ViewModelProvider(screen).get(BookingDetailViewModel.class).getBookingRoute().getValue();
        assertEquals("asha.rao@mail.example", route.getBooking().getUserEmail());
        assertEquals("Asha", route.getBooking().getContactDetails().getName().getFirst());
        assertEquals("9876543210", route.getBooking().getContactDetails().getHomePhoneNumber());
    }

    @Test
    public void anAgentsBookingOpensItsWebItinerary() throws Exception {
        // The remote config default gives the base of the itinerary link, and the saved session
        // with an agentId makes the user an agent before the screen opens.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("webItineraryUrl", "http://localhost/itinerary"));
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"agentId\":\"77\"}", in.solsavia.android.data.local.session.model.SessionResponseData.class));
        BookingDetailsActivity screen = open("AG1234");

        screen.onActionSelected(StringResources.getString("cancelBooking"), "AG1234");
        shadowOf(Looper.getMainLooper()).idle();
        // For this agent, cancel booking shows a confirmation dialog fragment, and its positive
        // button leads on to the web page.
        AlertDialog alert = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment")).getDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals("in.solsavia.android.ui.modules.weburl.WebActivity", web.getComponent().getClassName());
        // Only the prefix is checked: the PNR follows as a query parameter, then an email
        // parameter whose value is not asserted.
        assertTrue(web.getStringExtra("weburl").startsWith("http://localhost/itinerary?pnr=AG1234&email="));
    }
}
