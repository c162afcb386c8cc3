package in.solsavia.android.databinding;

public class ItemCreditCardDetailsBinding extends PlainLayoutBinding {
    public ItemCreditCardDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
