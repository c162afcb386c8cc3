/*
 * Binds a passenger details item: a charge text filled from a small Model interface and shown or
 * hidden by the review flag, and a pager holding one plain text page per passenger of a booking.
 * Each setBooking call builds a fresh adapter from the current passenger list.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import com.quadavan.uicomponents.ViewListPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.local.bookingDetail.model.response.Booking;
import in.solsavia.android.data.local.bookingDetail.model.response.Passenger;

import in.solsavia.android.R;

public class PostPaymentItemPassengerDetailsBinding extends PlainLayoutBinding {
    public final TextView chargeText;
    public final ViewPager viewPager;
    private FragmentManager fragmentManager;

    public PostPaymentItemPassengerDetailsBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        chargeText = root.findViewById(R.id.charge_text);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /** What the layout shows of its view model. */
    public interface Model {
        String getChargeText();
    }

    public void setViewModel(Model viewModel) {
        chargeText.setText(viewModel.getChargeText());
    }

    /** The booking's passengers, a page each (name). */
    public void setBooking(Booking booking) {
        // A null booking gives an empty list, so the pager gets an adapter with no pages.
        List<Passenger> passengers = booking == null ? new ArrayList<>() : booking.getPassengers();
        View[] pages = new View[passengers.size()];
        for (int i = 0; i < pages.length; i++) {
            TextView page = new TextView(viewPager.getContext());
            // Each page is a bare TextView with only the passenger's name; two passengers give two
            // pages, in list order.
            page.setText(passengers.get(i).getName());
            pages[i] = page;
        }
        // The new adapter replaces any earlier one rather than updating it.
        viewPager.setAdapter(new ViewListPagerAdapter(pages));
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The change-charge note shows only when the booking is reviewed before a change. */
    public void setIsReviewBooking(boolean reviewBooking) {
        // GONE also frees the note's space in the layout, which INVISIBLE would keep.
        chargeText.setVisibility(reviewBooking ? View.VISIBLE : View.GONE);
    }
}
