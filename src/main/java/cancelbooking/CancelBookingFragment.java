/*
 * Shows the PNR and refund option read from CancelBookingViewModel's bundle, with a button that
 * starts the cancel. Any non-null event from the model finishes the activity, with RESULT_OK for
 * EVENT_CANCELLED and RESULT_CANCELED for any other.
 */
package cancelbooking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentCancelBookingBinding;
import in.solsavia.android.ui.base.BaseFragment;
import util.StringResources;

/** The booking to cancel (PNR, refund option) and the button that cancels it; the screen closes after. */
public class CancelBookingFragment extends BaseFragment<FragmentCancelBookingBinding, CancelBookingViewModel> {
    private TextView summary;

    @Override
    protected int getLayout() {
        return R.layout.fragment_cancel_booking;
    }

    @Override
    protected Class<CancelBookingViewModel> getViewModelClass() {
        return CancelBookingViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        summary = new TextView(requireContext());
        Button cancel = new Button(requireContext());
        cancel.setText(StringResources.getString("cancelBooking"));
        cancel.setOnClickListener(v -> viewModel.cancelBooking());
        column.addView(summary);
        column.addView(cancel);
        ((ViewGroup) view).addView(column);
        // refresh needs summary, so it runs only after the text view exists; it shows the bundle
        // as it is at this point.
        refresh();
        viewModel.getTriggerEventToView().observe(getViewLifecycleOwner(), event -> {
            // A null value is ignored, so only real events close the screen.
            if (event == null) return;
            requireActivity().setResult(event == CancelBookingViewModel.EVENT_CANCELLED ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            requireActivity().finish();
        });
    }

    public void refresh() {
        Bundle bundle = viewModel.getBundle();
        // A missing refund option shows as an empty string after the label, because getString is
        // given a default.
        summary.setText(bundle.getString("booking_pnr") + "\n" + StringResources.getString("refundTo") + " "
                + bundle.getString("e_selected_option_for_refund", ""));
    }
}
