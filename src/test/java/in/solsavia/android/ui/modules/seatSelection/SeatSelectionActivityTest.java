/*
 * Covers the seat map screen and the bottom bar that shows the chosen seats. The first test puts a
 * sold booking through the real screen: it picks a free seat, confirms it and expects the add-ons
 * screen. The second inflates the bar's binding alone in a plain activity. It shows that the
 * summary text follows the view model's observable field only while the bar is attached.
 */
package in.solsavia.android.ui.modules.seatSelection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import java.time.Duration;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.databinding.BottomViewSeatSelectionBinding;
import in.solsavia.android.ui.modules.home.viewModel.BookingPath;
import in.solsavia.android.ui.modules.topUps.TopUpsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import seatselection.SeatSelectionViewModel;

/** The seat map of the sold flight: a free seat goes to the passenger, confirm saves it and opens the add-ons. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class SeatSelectionActivityTest {

    @Test
    public void aChosenSeatIsSavedAndTheAddOnsOpen() throws Exception {
        // The order matters: start() prepares the booking state and sold() marks the fare as sold,
        // which the seat map is loaded for.
        BookingPath.start();
        BookingPath.sold();
        // The add-on flag is passed as an extra set to true, and the confirm step is expected to
        // go on to the add-ons screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeatSelectionActivity.class).putExtra("e_add_on_avail", true);
        SeatSelectionActivity screen = Robolectric.buildActivity(SeatSelectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView map = screen.findViewById(R.id.recycler_seat_map);
        // A RecyclerView creates view holders only when it is laid out, so without measure and
        // layout, findViewHolderForAdapterPosition returns null.
        map.measure(0, 0);
        // 4000 pixels of height leave room for positions 0 and 6 to be laid out and get holders.
        map.layout(0, 0, 1080, 4000);
        // The seat map adapter holds 30 cells. Seat 0 is taken, so its button is disabled.
        assertEquals(30, map.getAdapter().getItemCount());
        assertFalse(map.findViewHolderForAdapterPosition(0).itemView.isEnabled());

        ((Button) map.findViewHolderForAdapterPosition(6).itemView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the bar shows 300 ms after the seat is chosen
        // The confirm button is looked up from the window's decor view, which finds it wherever
        // the bar is attached in the window.
        screen.getWindow().getDecorView().findViewById(R.id.button_confirm_seat).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent addOns = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopUpsActivity.class.getName(), addOns.getComponent().getClassName());
    }

    /** A bar taken off the screen (a rotation makes a new one) no longer follows the view model's summary. */
    @Test
    public void aBarOffTheScreenLetsGoOfTheSummary() {
        // A bare activity hosts the bar, so no seat map, booking or view model loading is
        // involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        SeatSelectionViewModel.UiData uiData = new SeatSelectionViewModel.UiData();
        // Inflated with no parent and without attaching, so the test controls when the bar joins
        // and leaves the view tree.
        BottomViewSeatSelectionBinding bar = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bottom_view_seat_selection, null, false);
        bar.setUiData(uiData);
        // Attaching the bar's root is what makes it follow later changes to uiData.
        host.addView(bar.getRoot());
        uiData.summary.set("Adult 1: 2A");
        // While attached, setting the observable field updates the bound text at once, with no
        // looper idle.
        assertEquals("Adult 1: 2A", bar.textSeatSummary.getText().toString());

        // After removal, a new summary must leave the old text in place, so the detached bar no
        // longer reacts to the field.
        host.removeView(bar.getRoot());
        uiData.summary.set("Adult 1: 3C");
        assertEquals("Adult 1: 2A", bar.textSeatSummary.getText().toString());
    }
}
