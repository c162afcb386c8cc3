/*
 * Builds a bare dialog whose only content is a default ProgressBar, created against the host
 * context each time the fragment asks for its dialog.
 */
package progress;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/** A spinner shown while the payment page loads. */
public class ProgressHelper extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        return dialog;
    }
}
