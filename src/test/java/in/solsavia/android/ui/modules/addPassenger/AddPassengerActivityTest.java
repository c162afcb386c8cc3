/*
 * Opens AddPassengerActivity with a passenger list in the e_passenger_info extra, after the
 * booking path has reached a sold fare or a fare pick. It then fills the forms held in
 * AddPassengerViewModel's groups and presses continue. When every form is complete, the passengers
 * are saved and SeatSelectionActivity starts. When a form is incomplete or invalid, the page
 * stays, firstIncompleteRow points at the group to fix, and no activity starts. The groups hold
 * the passengers' forms plus a contact group and a GST group, and the fill helper walks every form
 * in all of them.
 */
package in.solsavia.android.ui.modules.addPassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.App;
import java.time.Duration;
import in.solsavia.android.AppProcess;
import in.solsavia.android.R;
import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.seatSelection.SeatSelectionActivity;
import addpassenger.AddPassengerViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import passenger.PassengerInfo;
import passenger.PassengerItem;

/** The passengers page of the sold fare: a form each, contact, GST; continue saves them and opens the seats. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class AddPassengerActivityTest {

    @Before
    public void newProcess() throws Exception {
        // Each test starts from a restarted app process, so booking state stored by one test does
        // not reach the next.
        AppProcess.restart();
    }

    @Test
    public void completeFormsAreSavedAndTheSeatsOpen() throws Exception {
        BookingPath.start();
        BookingPath.sold();
        // One adult with key P0 and no infant; the page builds its groups from this JSON list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPassengerActivity.class)
                .putExtra("e_passenger_info", "[{\"parentKey\":\"P0\",\"hasInfant\":false,\"type\":\"ADT\"}]");
        AddPassengerActivity screen = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().get();
        // Idling runs the page's posted loading work before the view model is read.
        shadowOf(Looper.getMainLooper()).idle();
        AddPassengerViewModel viewModel = new ViewModelProvider(screen).get(AddPassengerViewModel.class);
        // One adult yields three groups; the adult is at index 0 and the contact at index 1, as
        // the lines below rely on.
        assertEquals(3, viewModel.getGroups().size());
        // The contact group is found by its type, and its form carries that same type.
        assertEquals(AddPassengerViewModel.CONTACT, viewModel.getGroups().get(viewModel.getGroupPosition(AddPassengerViewModel.CONTACT)).getPassengerInfo().getType());

        UserDetails adult = viewModel.getGroups().get(0).getPassengerInfo().getUserDetails();
        adult.setPassengerTitle("MR");
        adult.setFirstName("Ravi");
        adult.setLastName("Kumar");
        UserDetails contact = viewModel.getGroups().get(1).getPassengerInfo().getUserDetails();
        contact.setContactNumber("9876543210");
        contact.setEmailId("ravi@example.com");
        // The button is clicked, so the activity's own listener runs the validation and the move
        // to seats.
        screen.findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent seats = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeatSelectionActivity.class.getName(), seats.getComponent().getClassName());
        // The seats page receives the e_add_on_avail flag set to true.
        assertTrue(seats.getBooleanExtra("e_add_on_avail", false));
    }

    @Test
    public void continueOpensTheFirstIncompleteForm() throws Exception {
        BookingPath.start();
        BookingPath.sold();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPassengerActivity.class)
                .putExtra("e_passenger_info", "[{\"parentKey\":\"P0\",\"hasInfant\":false,\"type\":\"ADT\"}]");
        AddPassengerActivity screen = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AddPassengerViewModel viewModel = new ViewModelProvider(screen).get(AddPassengerViewModel.class);
        PassengerItem adult = viewModel.getGroups().get(0);
        adult.getPassengerInfo().getUserDetails().setPassengerTitle("MR");
        // The last name is left blank, so the adult's form is the first incomplete one.
        adult.getPassengerInfo().getUserDetails().setFirstName("Ravi");

        // onContinue is called on the view model directly; because of the blank field it validates
        // instead of moving on.
        viewModel.onContinue();
        shadowOf(Looper.getMainLooper()).idle();

        // The incomplete row is 0, the current group is moved to it, and no activity is started.
        assertEquals(0, viewModel.firstIncompleteRow());
        assertEquals(0, viewModel.getCurrentGroupPosition());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aChildGivesADateOfBirthAndTheGstIsSent() throws Exception {
        BookingPath.start();
        BookingPath.sold(BookingPath.family(null));
        // Keys P0 to P2, where P0 carries an infant and P2 is a child, so the fill helper meets
        // infant and child forms as well.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPassengerActivity.class).putExtra("e_passenger_info",
                "[{\"parentKey\":\"P0\",\"hasInfant\":true,\"type\":\"ADT\"},{\"parentKey\":\"P1\",\"hasInfant\":false,\"type\":\"ADT\"},"
                        + "{\"parentKey\":\"P2\",\"hasInfant\":false,\"type\":\"CHD\"}]");
        AddPassengerActivity screen = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AddPassengerViewModel viewModel = new ViewModelProvider(screen).get(AddPassengerViewModel.class);
        fill(screen, viewModel);
        screen.findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // -1 means no incomplete row is left.
        assertEquals(-1, viewModel.firstIncompleteRow());
        Intent seats = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeatSelectionActivity.class.getName(), seats.getComponent().getClassName());
        SeatSelectionActivity seatMap = Robolectric.buildActivity(SeatSelectionActivity.class, seats).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView map = seatMap.findViewById(R.id.recycler_seat_map);
        // Measuring and laying out at 1080 by 4000 pixels makes the RecyclerView bind its rows, so
        // a view holder exists for position 6, the seat the summary shows as 2A.
        map.measure(0, 0);
        map.layout(0, 0, 1080, 4000);
        map.findViewHolderForAdapterPosition(6).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the bar shows 300 ms after the seat is chosen
        // Each adult keeps the name given: the lap infant's (Tara) names no one but the infant.
        assertEquals("Ravia: 2A  Ravib: -  Ravic: -",
                ((TextView) seatMap.getWindow().getDecorView().findViewById(R.id.text_seat_summary)).getText().toString());
        // Reloads the GST entries from the server; the number filled in is among them, which shows
        // that continue sent it.
        BookingRequestManager.getInstance().refreshGSTFromGST().blockingGet();
        assertTrue(BookingRequestManager.getInstance().getGSTInfoList().stream().anyMatch(g -> "29ABCDE1234F1Z5".equals(g.getGstNumber())));
    }

    @Test
    public void aWheelchairTickedForTheChildIsOnTheBooking() throws Exception {
        BookingPath.start();
        // pickFares returns the intent that opens this page once the Book tab search and the fare
        // choice are done.
        Intent intent = BookingPath.pickFares(BookingPath.searchOnBookTab(BookingPath.bookTab(), 0, "2026-12-20", "", "2", "1", "1", ""), 1);
        AddPassengerActivity screen = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AddPassengerViewModel viewModel = new ViewModelProvider(screen).get(AddPassengerViewModel.class);
        fill(screen, viewModel);
        int child = viewModel.getGroupPosition(AddPassengerViewModel.CHILD);
        // The child's form is built through the adapter, as the list would build it, so the click
        // runs the adapter's own handler on that form.
        LinearLayout form = (LinearLayout) viewModel.getAdapter().getChildView(child, 0, false, null, new LinearLayout(screen));
        form.getChildAt(form.getChildCount() - 1).performClick();          // the wheelchair box
        screen.findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SeatSelectionActivity.class.getName(), BookingPath.nextScreen().getComponent().getClassName());
        Booking booking = BookingRequestManager.getInstance().getPreBookingDetails();
        // The child, P2, gets a WCHR fee while the adult P1 gets none, so the box applies only to
        // its own passenger.
        assertEquals("WCHR", booking.getPassengerByKey("P2").getValue().getFees().get(0).getSsrCode());
        assertTrue(booking.getPassengerByKey("P1").getValue().getFees().isEmpty());
    }

    @Test
    public void aGstNumberOfThreeCharactersStopsContinue() throws Exception {
        BookingPath.start();
        BookingPath.sold();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPassengerActivity.class)
                .putExtra("e_passenger_info", "[{\"parentKey\":\"P0\",\"hasInfant\":false,\"type\":\"ADT\"}]");
        AddPassengerActivity screen = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AddPassengerViewModel viewModel = new ViewModelProvider(screen).get(AddPassengerViewModel.class);
        fill(screen, viewModel);
        // Three characters replace the full number that fill set, leaving only the GST group
        // invalid.
        viewModel.getGroups().get(viewModel.getGroupPosition(AddPassengerViewModel.GST)).getPassengerInfo().getUserDetails().setGstNumber("29A");
        screen.findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The GST group becomes the first incomplete row, and no next screen starts.
        assertEquals(viewModel.getGroupPosition(AddPassengerViewModel.GST), viewModel.firstIncompleteRow());
        assertNull(BookingPath.nextScreen());
    }

    /** A student id of the thirteen characters the beneficiary check asks for passes the length check too. */
    @Test
    public void aThirteenCharacterStudentIdPasses() {
        UserDetails details = new UserDetails();
        details.setMilitaryOrStudentId("1234567890123");
        // A result of 0 from validateStudentId means the id passes.
        assertEquals(0, details.validateStudentId());
    }

    /** Every form of the page filled as typed (a child's date of birth on its form), the contact and the GST details. */
    private static void fill(AddPassengerActivity screen, AddPassengerViewModel viewModel) {
        // Every group and every form in it gets a title and names, so a form of any kind is
        // filled.
        for (int row = 0; row < viewModel.getGroups().size(); row++) {
            for (int i = 0; i < viewModel.getGroups().get(row).getPassengerInfos().size(); i++) {
                PassengerInfo info = viewModel.getGroups().get(row).getPassengerInfos().get(i);
                UserDetails d = info.getUserDetails();
                d.setPassengerTitle("MR");
                // row + i picks a different letter for each form, so the names differ; the sum
                // must stay below 6, the length of the letter string, or charAt throws.
                d.setFirstName("Ravi" + "abcdef".charAt(row + i));
                d.setLastName("Kumar");
                // Infant forms also get a date of birth and a first name of their own.
                if (info.getType() == AddPassengerViewModel.INFANT) {
                    d.setDob("2026-05-01");
                    d.setFirstName("Tara");
                }
                if (info.getType() == AddPassengerViewModel.CHILD)      // typed on the child's form
                    ((EditText) ((LinearLayout) viewModel.getAdapter().getChildView(row, i, false, null, new LinearLayout(screen))).getChildAt(3)).setText("2018-05-01");
                if (info.getType() == AddPassengerViewModel.CONTACT) {
                    d.setContactNumber("9876543210");
                    d.setEmailId("ravi@example.com");
                }
                // These GST values pass the check, unlike the three-character number that one test
                // puts in afterwards.
                if (info.getType() == AddPassengerViewModel.GST) {
                    d.setGstNumber("29ABCDE1234F1Z5");
                    d.setGstName("Kumar Traders");
                    d.setGstEmail("gst@example.com");
                }
            }
        }
    }
}
