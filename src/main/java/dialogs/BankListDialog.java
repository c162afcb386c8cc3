package dialogs;

import androidx.fragment.app.DialogFragment;

/** The dialog listing banks; closed once a bank is picked. */
public class BankListDialog extends DialogFragment {
}
