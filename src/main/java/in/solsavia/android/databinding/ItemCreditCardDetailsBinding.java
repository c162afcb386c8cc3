/*
 * Finds the four card entry fields when constructed and, in setViewModel, wires each field's text
 * changes to its own PaymentOptionsViewModel callback together with the payment option item.
 * setViewModel first sets the hints from StringResources, then installs one TextWatcher per field
 * through watch. watch keeps the current watcher in the field's own tag, so calling setViewModel
 * again swaps the old watcher for the new one instead of stacking them.
 */
package in.solsavia.android.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import in.solsavia.android.R;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;
import util.StringResources;

/** item_credit_card_details: the card's number, expiry, CVV and name, each handed to the view model as typed. */
public class ItemCreditCardDetailsBinding extends PlainLayoutBinding {
    public final EditText cardNumber, expiry, cvv, owner;

    public ItemCreditCardDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        cardNumber = root.findViewById(R.id.edit_card_number);
        expiry = root.findViewById(R.id.edit_card_expiry);
        cvv = root.findViewById(R.id.edit_card_cvv);
        owner = root.findViewById(R.id.edit_card_owner);
    }

    private interface Handler {
        void on(Editable typed);
    }

    private static void watch(EditText field, Handler handler) {
        // The field's R.id value is the tag key, which setTag(int, Object) accepts because it is a
        // resource id; each field thus holds a single watcher slot.
        Object previous = field.getTag(field.getId());
        // Without removing the earlier watcher, a second setViewModel would run both the old and
        // new handlers on every edit.
        if (previous instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) previous);
        }
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            // Only afterTextChanged forwards, once per edit, after the field's text has changed.
            public void afterTextChanged(Editable s) {
                handler.on(s);
            }
        };
        field.setTag(field.getId(), watcher);
        field.addTextChangedListener(watcher);
    }

    /** The view model and the option (credit or debit card) the card is typed under. */
    public void setViewModel(PaymentOptionsViewModel viewModel, ExpandableParentItemModel item) {
        cardNumber.setHint(StringResources.getString("cardNumber"));
        expiry.setHint(StringResources.getString("cardExpiry"));
        cvv.setHint(StringResources.getString("cvvPlaceHolder"));
        owner.setHint(StringResources.getString("nameOfCard"));
        watch(cardNumber, s -> viewModel.onCardNumberChanged(s, item));
        watch(expiry, s -> viewModel.formatExpiryDate(s, item));
        watch(cvv, s -> viewModel.onCvvChanged(s, item));
        watch(owner, s -> viewModel.onCardOwnerChanged(s, item));
    }
}
