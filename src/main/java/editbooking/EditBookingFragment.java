/*
 * Adds a PNR field, a last-name-or-email field and a find button to the bound layout. The button
 * passes both raw texts to the view model, which checks them, asks the server and saves the
 * booking. When the view model publishes the found route, the fragment opens
 * BookingDetailsActivity with the booking's record locator, last name and e-mail as extras.
 */
package editbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentEditBookingBinding;
import in.solsavia.android.ui.modules.bookingDetail.BookingDetailsActivity;
import util.StringResources;

/** Find a booking: PNR and last name (or e-mail); the booking found opens in the booking details. */
public class EditBookingFragment extends in.solsavia.android.ui.base.BaseFragment<FragmentEditBookingBinding, EditBookingViewModel> {
    /**
     * These are kept as fields so the click lambda reads the text current at the moment of the
     * click.
     */
    private EditText pnr, lastName;

    @Override
    protected int getLayout() {
        return R.layout.fragment_edit_booking;
    }

    @Override
    protected Class<EditBookingViewModel> getViewModelClass() {
        return EditBookingViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        pnr = new EditText(requireContext());
        pnr.setHint(StringResources.getString("pnrBookingRef"));
        lastName = new EditText(requireContext());
        lastName.setHint(StringResources.getString("emailLastName"));
        Button find = new Button(requireContext());
        find.setText(StringResources.getString("findBooking"));
        // The texts go untrimmed; the view model handles empty checks, trimming, upper-casing the
        // PNR and deciding from an "@" whether the second field is an e-mail.
        find.setOnClickListener(v -> findBooking(pnr.getText().toString(), lastName.getText().toString()));
        form.addView(pnr);
        form.addView(lastName);
        form.addView(find);
        ((ViewGroup) view).addView(form);
        // The view model saves the route before setting this value, so the booking is already
        // stored by the time the details screen is started.
        viewModel.getBookingFound().observe(getViewLifecycleOwner(), route -> startActivity(
                new Intent(requireContext(), BookingDetailsActivity.class)
                        .putExtra("record_locator", route.getBooking().getRecordLocator())
                        .putExtra("last_name", route.getBooking().getLastName())
                        .putExtra("email", route.getBooking().getUserEmail())));
    }

    /**
     * A missing PNR or name ends in a snackbar raised by the view model, so this method has
     * nothing to report itself.
     */
    public void findBooking(String pnr, String lastNameOrEmail) {
        viewModel.findBooking(pnr, lastNameOrEmail);
    }
}
