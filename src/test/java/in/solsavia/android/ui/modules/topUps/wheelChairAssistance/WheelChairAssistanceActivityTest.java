/*
 * Opens the wheelchair screen the way the app does. A booking is prepared through BookingPath, the
 * traveller is named, the add-ons screen is built and its fourth row clicked. The intent that
 * click records is checked and then used to build WheelChairAssistanceActivity. Tests read the
 * check-box rows of the offer list, tick one and press apply. They then check either the snackbar
 * event in WheelChairAssistanceViewModel or the fees stored on the booking's passenger.
 */
package in.solsavia.android.ui.modules.topUps.wheelChairAssistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import in.solsavia.android.App;
import in.solsavia.android.data.local.bookingDetail.model.response.PassengerFee;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManagerTest;
import in.solsavia.android.R;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.topUps.TopUpsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import util.StringResources;
import wheelchair.WheelChairAssistanceViewModel;

/** The add-ons' wheelchair row opens the wheelchair screen: it lists the passenger's offer by name and applies the ticked one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class WheelChairAssistanceActivityTest {

    /** A sold booking's add-ons: the wheelchair row opens the wheelchair screen. */
    private static WheelChairAssistanceActivity openFromTheAddOns() throws Exception {
        // Prepares a sold one-journey booking before the shared opening steps; the round-trip test
        // prepares its own booking and calls openFromTheAddOnsOfTheSale directly.
        BookingPath.start();
        BookingPath.sold();
        return openFromTheAddOnsOfTheSale();
    }

    /** The sold booking's traveller named (the passengers page's continue); its add-ons' wheelchair row opens the wheelchair screen. */
    private static WheelChairAssistanceActivity openFromTheAddOnsOfTheSale() throws Exception {
        BookingRequestManagerTest.nameTheTraveller();
        TopUpsActivity topUps = Robolectric.buildActivity(TopUpsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) topUps.findViewById(R.id.layout_add_on_list)).getChildAt(3).performClick();   // Meal, Baggage, Insurance (a segment's), Wheelchair (a journey's)
        // The add-ons activity's own shadow records the intent it started, and that intent must
        // name the wheelchair activity before it is used.
        Intent open = shadowOf(topUps).getNextStartedActivity();
        assertEquals(WheelChairAssistanceActivity.class.getName(), open.getComponent().getClassName());

        // Building from that intent hands the wheelchair screen the same extras the add-ons screen
        // set.
        WheelChairAssistanceActivity screen = Robolectric.buildActivity(WheelChairAssistanceActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theWheelchairRowOpensTheScreenThatAppliesTheTickedOffer() throws Exception {
        WheelChairAssistanceActivity screen = openFromTheAddOns();
        ViewGroup offers = screen.findViewById(R.id.layout_wheelchair_list);
        // This booking yields a single offer row.
        assertEquals(1, offers.getChildCount());
        String row = ((CheckBox) offers.getChildAt(0)).getText().toString();
        assertTrue(row, row.contains("Asha Rao") && !row.contains("P0"));          // the passenger's name, not key
        ((CheckBox) offers.getChildAt(0)).setChecked(true);
        // Apply acts on the ticked box; its result is read as the snackbar event value, which must
        // equal the wheelchairAdded string.
        screen.findViewById(R.id.button_wheelchair_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StringResources.getString("wheelchairAdded"),
                new ViewModelProvider(screen).get(WheelChairAssistanceViewModel.class).getSnackBarEvent().getValue());
    }

    @Test
    public void eachOfferShowsItsPriceInRupees() throws Exception {
        ViewGroup offers = openFromTheAddOns().findViewById(R.id.layout_wheelchair_list);
        String row = ((CheckBox) offers.getChildAt(0)).getText().toString();
        // The row text ends with the passenger name, two spaces, then the price with the rupee
        // sign, here zero.
        assertTrue(row, row.endsWith("Asha Rao  ₹0"));                            // the stand-in's wheelchair is free
    }

    @Test
    public void aRoundTripsRowsNameTheirJourneyAndATickedOneGoesOnItsJourneyOnly() throws Exception {
        BookingPath.start();
        // A round-trip search with a return date, and fares picked for both journeys, so the offer
        // list gets one row per journey.
        BookingPath.pickFares(BookingPath.searchOnBookTab(BookingPath.bookTab(), 1, "2026-12-20", "2026-12-27", "1", "0", "0", ""), 2);
        WheelChairAssistanceActivity screen = openFromTheAddOnsOfTheSale();
        ViewGroup offers = screen.findViewById(R.id.layout_wheelchair_list);
        assertEquals(2, offers.getChildCount());
        // Each row begins with its journey's route, origin and destination joined by a hyphen and
        // followed by two spaces, with the outbound row first and the return row second.
        assertTrue(((CheckBox) offers.getChildAt(0)).getText().toString().startsWith("DEL-BOM  "));
        CheckBox back = (CheckBox) offers.getChildAt(1);
        assertTrue(back.getText().toString(), back.getText().toString().startsWith("BOM-DEL  ") && back.getText().toString().endsWith("Asha Rao  ₹0"));

        back.setChecked(true);                                                  // the return flight's only
        screen.findViewById(R.id.button_wheelchair_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // blockingGet waits for the booking details call to complete, so the passenger fees read
        // next include the applied wheelchair.
        BookingRequestManager.getInstance().getBookingDetails().blockingGet();  // the booking as the stand-in now has it
        List<PassengerFee> fees = BookingRequestManager.getInstance().getPreBookingDetails().getPassengerByKey("P0").getValue().getFees();
        // Exactly one fee is on the passenger, so the outbound journey got none.
        assertEquals(1, fees.size());
        assertEquals("WCHR", fees.get(0).getSsrCode());
        // The fee's flight reference joins origin, destination and date with '~', and it must
        // begin with the return leg's values.
        assertTrue(fees.get(0).getFlightReference(), fees.get(0).getFlightReference().startsWith("BOM~DEL~2026-12-27"));
    }
}
