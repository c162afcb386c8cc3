/*
 * Shows a single text field in an alert dialog. OK passes the trimmed code to the listener, and
 * every dismissal is forwarded to the onClose interface given at construction.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import promo.PromoCodeListener;
import util.StringResources;

/** Asks for a promo code to apply to a booking of the given amount; the code goes to the listener. */
public class PromoCodeOffersDialog extends DialogFragment {

    private final PromoCodeListener listener;
    private final double amount;
    private final DialogInterface onClose;

    public PromoCodeOffersDialog(PromoCodeListener listener, double amount, DialogInterface onClose) {
        this.listener = listener;
        this.amount = amount;
        this.onClose = onClose;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is created fresh each time the dialog is built, so any earlier text is not
        // kept when the dialog is rebuilt.
        EditText code = new EditText(requireContext());
        return new AlertDialog.Builder(requireContext()).setTitle(StringResources.getString("promoCodeAndOffer")).setView(code)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String text = code.getText().toString().trim();
                    // Input of only spaces becomes empty after trim, so the dialog closes without
                    // calling the listener.
                    if (!text.isEmpty()) listener.onPromoCodeSelected(text, null, text, null);
                }).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs after OK, a cancel or a tap outside alike, so onClose hears every close,
        // not only an applied code.
        if (onClose != null) onClose.dismiss();
    }
}
