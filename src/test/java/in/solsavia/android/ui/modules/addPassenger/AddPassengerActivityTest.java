package in.solsavia.android.ui.modules.addPassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.App;
import in.solsavia.android.AppProcess;
import in.solsavia.android.R;
import in.solsavia.android.data.local.addPassenger.model.UserDetails;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.seatSelection.SeatSelectionActivity;
import me.AddPassengerViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import passenger.PassengerItem;

/** The passengers page of the sold fare: a form each, contact, GST; continue saves them and opens the seats. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class AddPassengerActivityTest {

    @Before
    public void newProcess() throws Exception {
        AppProcess.restart();
    }

    @Test
    public void completeFormsAreSavedAndTheSeatsOpen() throws Exception {
        BookingPath.start();
        BookingPath.sold();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPassengerActivity.class)
                .putExtra("e_passenger_info", "[{\"parentKey\":\"P0\",\"hasInfant\":false,\"type\":\"ADT\"}]");
        AddPassengerActivity screen = Robolectric.buildActivity(AddPassengerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AddPassengerViewModel viewModel = new ViewModelProvider(screen).get(AddPassengerViewModel.class);
        assertEquals(3, viewModel.getGroups().size());
        assertEquals(AddPassengerViewModel.CONTACT, viewModel.getGroups().get(viewModel.getGroupPosition(AddPassengerViewModel.CONTACT)).getPassengerInfo().getType());

        UserDetails adult = viewModel.getGroups().get(0).getPassengerInfo().getUserDetails();
        adult.setPassengerTitle("MR");
        adult.setFirstName("Ravi");
        adult.setLastName("Kumar");
        UserDetails contact = viewModel.getGroups().get(1).getPassengerInfo().getUserDetails();
        contact.setContactNumber("9876543210");
        contact.setEmailId("ravi@example.com");
        screen.findViewById(R.id.button_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent seats = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeatSelectionActivity.class.getName(), seats.getComponent().getClassName());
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
        adult.getPassengerInfo().getUserDetails().setFirstName("Ravi");

        viewModel.onContinue();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, viewModel.firstIncompleteRow());
        assertEquals(0, viewModel.getCurrentGroupPosition());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
