package methods;

import androidx.fragment.app.DialogFragment;

/** The dialog of a payment method's choices. */
public class PaymentMethodDialog extends DialogFragment {
}
