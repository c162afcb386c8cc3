package bank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import in.solsavia.android.data.local.resources.model.paymentOptions.response.Card;
import in.solsavia.android.data.local.resources.model.paymentOptions.response.PayOptions;
import in.solsavia.android.data.remote.payments.repo.PaymentsRequestManager;

/** Lists the net-banking banks beyond the fixed grid ("Other Banks"); the one picked goes to the listener. */
public class SelectOtherBankDialogFragment extends DialogFragment {

    private final DialogInterface onClose;
    private final BankListAdapter.OnBankSelectedListener listener;
    private final String selectedBank;
    private final List<Card> banks;

    /** What the system re-creates after the process was restored: the listener and banks are gone, so the list is empty. */
    public SelectOtherBankDialogFragment() {
        this(null, null, null, null, false, null);
    }

    /** Kept through a rotation (retained), so the listener and the banks stay. */
    public SelectOtherBankDialogFragment(Context context, DialogInterface onClose, BankListAdapter.OnBankSelectedListener listener,
                                         String selectedBank, boolean otherBankSelected, PayOptions payOptions) {
        setRetainInstance(true);
        this.onClose = onClose;
        this.listener = listener;
        this.selectedBank = otherBankSelected ? selectedBank : null;
        this.banks = PaymentsRequestManager.getInstance().getOtherBanksList(payOptions);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[banks.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = banks.get(i).getCardName();
            if (names[i] != null && names[i].equals(selectedBank)) checked = i;
        }
        return new AlertDialog.Builder(requireContext()).setSingleChoiceItems(names, checked, (d, which) -> {
            listener.onBankSelected(names[which]);
            dismiss();
        }).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onClose != null) onClose.dismiss();
    }
}
