package mybookings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import utils.BookingConstants;
import util.StringResources;

/** Home's My bookings tab: the stored upcoming bookings, each opening its details, and finding a booking by PNR. */
public class MyBookingsFragment extends Fragment {
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        showBookings();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && list != null) showBookings();
    }

    private void showBookings() {
        list.removeAllViews();
        for (IndigoUserBookingRoute route : MyBookingRequestManager.getInstance().getMyAllBookings(BookingConstants.BookingFilterType.UPCOMING)) {
            if (route.getBooking() == null) continue;
            TextView row = new TextView(requireContext());
            row.setText(route.getBooking().getRecordLocator() + "  " + bookingscreen.BookingFragment.route(route.getBooking()));
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> startActivity(new Intent(requireContext(), BookingDetailsActivity.class)
                    .putExtra("record_locator", route.getBooking().getRecordLocator())
                    .putExtra("last_name", route.getBooking().getLastName())
                    .putExtra("email", route.getBooking().getUserEmail())));
            list.addView(row);
        }
        Button find = new Button(requireContext());
        find.setText(StringResources.getString("findBooking"));
        find.setOnClickListener(v -> new Navigator(requireActivity()).openEditBooking(false));
        list.addView(find);
    }
}
