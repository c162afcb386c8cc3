package in.solsavia.android.databinding;

/** item_debit_card_details: the same card fields as the credit card's. */
public class ItemDebitCardDetailsBinding extends ItemCreditCardDetailsBinding {
    public ItemDebitCardDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
