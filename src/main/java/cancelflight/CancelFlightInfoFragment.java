package cancelflight;

import in.solsavia.android.R;
import in.solsavia.android.databinding.DialogFragmentCancelFlightBinding;
import util.StringResources;

/** What cancelling a flight means (charges, refund), then on to picking the flights. */
public class CancelFlightInfoFragment extends CancelFlightStep<DialogFragmentCancelFlightBinding> {
    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_cancel_flight;
    }

    @Override
    public void refresh() {
        column.removeAllViews();
        text(StringResources.getString("cancelFlightInfo"));
        button("continue", v -> viewModel.onContinue());
    }
}
