/*
 * Builds a column with a PNR field, a last name or e-mail field, a journey line and a check-in
 * button, plus an undo button when the view model holds a checked-in booking. Tapping check-in
 * pushes the typed values into the view model and, if its field check passes, opens the
 * dangerous-goods screen for a result. Only an OK result from that screen starts the check-in.
 * Changes of the PNR refresh the journey line, and the view model's boarding-pass event opens the
 * boarding pass.
 */
package checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.databinding.FragmentCheckInBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.boarding.checkInDetail.DangerousGoodsActivity;
import util.StringResources;

/**
 * Web check-in (Home's check-in tab and the check-in screen): a booking by PNR (and last name or e-mail when it is not stored), its journey and the check-in button,
 * which asks for the dangerous-goods declaration first.
 */
public class CheckInFragment extends BaseFragment<FragmentCheckInBinding, CheckInViewModel> {
    public static final String TAG = "CheckInFragment";
    /**
     * onActivityResult matches this code, so only the dangerous-goods screen's result can start
     * the check-in.
     */
    private static final int REQUEST_DANGEROUS_GOODS = 1003;
    private EditText pnr, lastName;
    private TextView journey;

    @Override
    protected int getLayout() {
        return R.layout.fragment_check_in;
    }

    @Override
    protected Class<CheckInViewModel> getViewModelClass() {
        return CheckInViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        pnr = new EditText(requireContext());
        pnr.setHint(StringResources.getString("pnrBookingRef"));
        lastName = new EditText(requireContext());
        lastName.setHint(StringResources.getString("emailLastName"));
        journey = new TextView(requireContext());
        Button checkIn = new Button(requireContext());
        checkIn.setText(StringResources.getString("checkInWithDash"));
        checkIn.setOnClickListener(v -> {
            // The PNR is trimmed and upper-cased first, so " ab12cd " becomes "AB12CD". The last
            // name or e-mail is passed as typed and trimmed by the view model. Setting the PNR
            // also fires the PNR observer below.
            viewModel.setPnr(pnr.getText().toString().trim().toUpperCase());
            viewModel.setLastNameOrEmail(lastName.getText().toString());
            // checkFields shows a snackbar for the first empty field and returns false, so the
            // declaration screen opens only with a PNR and, for a booking not stored, a last name
            // or e-mail.
            if (viewModel.checkFields()) startActivityForResult(new Intent(requireContext(), DangerousGoodsActivity.class).putExtra("booking_pnr", viewModel.getPnr().getValue()),
                    REQUEST_DANGEROUS_GOODS);
        });
        column.addView(pnr);
        column.addView(lastName);
        column.addView(journey);
        column.addView(checkIn);
        // Added only when the view is created; after a successful undo the view model clears this
        // booking, so later taps return at once.
        if (viewModel.getCheckedIn() != null) {
            Button undo = new Button(requireContext());
            undo.setText(StringResources.getString("undoCheckIn"));
            undo.setOnClickListener(v -> viewModel.undoCheckIn());
            column.addView(undo);
        }
        ((ViewGroup) view).addView(column);
        // LiveData hands an already set PNR, such as one from "booking_pnr", to a new observer, so
        // the fields fill as soon as the view starts.
        viewModel.getPnr().observe(getViewLifecycleOwner(), value -> refreshFragment());
        // After a successful check-in, each bundle carries the PNR, last name, journey key and
        // "boarding_pass" 1 to the navigator.
        viewModel.getOpenBoardingPass().observe(getViewLifecycleOwner(), extras -> new Navigator(requireActivity()).openBoardingPass(extras));
    }

    /** The dangerous goods are declared: the passengers are checked in. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled declaration or any other request code leaves the passengers as they are.
        if (requestCode == REQUEST_DANGEROUS_GOODS && resultCode == Activity.RESULT_OK) viewModel.checkIn();
    }

    /** Shows the booking's upcoming journey again (after coming back to the screen). */
    public void refreshFragment() {
        IndigoUserBookingRoute route = viewModel.getBookingRoute();
        // A PNR with no stored booking leaves the field and the journey line as they are.
        if (route == null || route.getBooking() == null) return;
        // The field is rewritten only when it differs from the stored locator, and the comparison
        // is case-sensitive.
        if (!route.getBooking().getRecordLocator().equals(pnr.getText().toString())) pnr.setText(route.getBooking().getRecordLocator());
        journey.setText(bookingscreen.BookingFragment.route(route.getBooking()));
    }

    /** The tab shown: 0 the bookings to check in, 1 the check-in of a PNR. */
    public void selectTab(int tab) {
        // Tab 0 does nothing, and while the view does not exist pnr is null, so an early call is
        // ignored.
        if (tab == 1 && pnr != null) pnr.requestFocus();
    }
}
