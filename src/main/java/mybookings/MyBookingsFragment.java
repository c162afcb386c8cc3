/*
 * Builds Home's booking list in code: a vertical list inside a ScrollView. On every resume, or
 * when the fragment is shown again, the locally held upcoming and completed bookings are drawn.
 * The server is then asked for each filter, and both sections are redrawn when each answer
 * arrives, whether it succeeds or fails. Rows open the booking details with its record locator,
 * last name and e-mail. A final button opens booking search. Subscriptions are cleared together
 * with the view.
 */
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.data.remote.myBooking.repo.MyBookingRequestManager;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import utils.BookingConstants;
import util.StringResources;

/**
 * Home's My bookings tab: the upcoming and completed bookings (the member's loaded from the server, else the stored ones),
 * each opening its details, and finding a booking by PNR.
 */
public class MyBookingsFragment extends Fragment {
    /**
     * Null before onCreateView, which is why onHiddenChanged checks it.
     */
    private LinearLayout list;
    /**
     * Cleared in onDestroyView so that a late answer does not redraw a destroyed view. clear,
     * unlike dispose, leaves the container usable for the next view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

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
        // onResume alone is not enough. A fragment that is hidden and then shown stays resumed, so
        // onHiddenChanged reloads as well.
        loadBookings();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged can arrive before the view exists, when list is still null.
        if (!hidden && list != null) loadBookings();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the view goes away.
        disposables.clear();
        super.onDestroyView();
    }

    /** The stored lists at once, then each list again as the server answers (a failed answer leaves the stored one). */
    private void loadBookings() {
        // Drawn at once so the list does not stay empty while the requests run.
        showBookings();
        for (BookingConstants.BookingFilterType filter : new BookingConstants.BookingFilterType[]{BookingConstants.BookingFilterType.UPCOMING,
                BookingConstants.BookingFilterType.PAST}) {
            // The response itself is ignored: each answer redraws both sections from
            // getMyAllBookings. Two requests therefore give three draws in all.
            disposables.add(MyBookingRequestManager.getInstance().getAllUpcomingBookingNew(10, filter)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> showBookings(), error -> showBookings()));
        }
    }

    private void showBookings() {
        // Cleared first so that each redraw replaces the list instead of appending to it.
        list.removeAllViews();
        addBookings("upcoming", BookingConstants.BookingFilterType.UPCOMING);
        addBookings("completed", BookingConstants.BookingFilterType.PAST);
        Button find = new Button(requireContext());
        find.setText(StringResources.getString("findBooking"));
        find.setOnClickListener(v -> new Navigator(requireActivity()).openEditBooking(false));
        list.addView(find);
    }

    /** A heading and a row a booking of the filter. */
    private void addBookings(String heading, BookingConstants.BookingFilterType filter) {
        TextView title = new TextView(requireContext());
        title.setText(StringResources.getString(heading));
        list.addView(title);
        for (IndigoUserBookingRoute route : MyBookingRequestManager.getInstance().getMyAllBookings(filter)) {
            // Routes without a booking have nothing to show or open, so they are skipped.
            if (route.getBooking() == null) continue;
            TextView row = new TextView(requireContext());
            row.setText(route.getBooking().getRecordLocator() + "  " + bookingscreen.BookingFragment.route(route.getBooking()));
            // setPadding takes raw pixels, so the padding is not scaled with screen density.
            row.setPadding(32, 32, 32, 32);
            // The extras are read from the route's booking when the row is clicked.
            row.setOnClickListener(v -> startActivity(new Intent(requireContext(), BookingDetailsActivity.class)
                    .putExtra("record_locator", route.getBooking().getRecordLocator())
                    .putExtra("last_name", route.getBooking().getLastName())
                    .putExtra("email", route.getBooking().getUserEmail())));
            list.addView(row);
        }
    }
}
