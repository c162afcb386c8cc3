package in.solsavia.android.ui.modules.topUps.wheelChairAssistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.ContactValue;
import in.solsavia.android.data.local.bookingDetail.model.response.NameBookingDetails;
import in.solsavia.android.data.remote.booking.model.passenger.request.Info;
import in.solsavia.android.data.remote.booking.model.passenger.request.Name;
import in.solsavia.android.data.remote.booking.model.passenger.request.Passenger;
import in.solsavia.android.data.remote.booking.model.passenger.request.Request;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.R;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.topUps.TopUpsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;
import yk.WheelChairAssistanceViewModel;

/** The add-ons' wheelchair row opens the wheelchair screen: it lists the passenger's offer by name and applies the ticked one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class WheelChairAssistanceActivityTest {

    @Test
    public void theWheelchairRowOpensTheScreenThatAppliesTheTickedOffer() throws Exception {
        BookingPath.start();
        BookingPath.sold();
        named("Asha", "Rao");
        TopUpsActivity topUps = Robolectric.buildActivity(TopUpsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) topUps.findViewById(R.id.layout_add_on_list)).getChildAt(3).performClick();   // Meal, Baggage, Insurance (a segment's), Wheelchair (a journey's)
        Intent open = shadowOf(topUps).getNextStartedActivity();
        assertEquals(WheelChairAssistanceActivity.class.getName(), open.getComponent().getClassName());

        WheelChairAssistanceActivity screen = Robolectric.buildActivity(WheelChairAssistanceActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup offers = screen.findViewById(R.id.layout_wheelchair_list);
        assertEquals(1, offers.getChildCount());
        String row = ((CheckBox) offers.getChildAt(0)).getText().toString();
        assertTrue(row, row.contains("Asha Rao") && !row.contains("P0"));          // the passenger's name, not key
        ((CheckBox) offers.getChildAt(0)).setChecked(true);
        screen.findViewById(R.id.button_wheelchair_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StringResources.getString("wheelchairAdded"),
                new ViewModelProvider(screen).get(WheelChairAssistanceViewModel.class).getSnackBarEvent().getValue());
    }

    /** The booking's traveller P0 named and a contact given, as the passengers page's continue saves them. */
    private static void named(String first, String last) {
        Name name = new Name();
        name.setTitle("MS");
        name.setFirst(first);
        name.setLast(last);
        Info info = new Info();
        info.setGender("Female");
        Request details = new Request();
        details.setName(name);
        details.setInfo(info);
        Passenger adult = new Passenger();
        adult.setPassengerKey("P0");
        adult.setRequest(details);
        ContactValue contact = new ContactValue();
        NameBookingDetails contactName = new NameBookingDetails();
        contactName.setFirst(first);
        contactName.setLast(last);
        contact.setName(contactName);
        contact.setEmailAddress("asha@mail.in");
        BookingRequestManager.getInstance().continueForPayment(Collections.singletonList(adult), Collections.emptyList(), contact, null, null,
                Collections.emptyList()).blockingGet();
    }
}
