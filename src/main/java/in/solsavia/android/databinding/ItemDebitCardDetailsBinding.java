package in.solsavia.android.databinding;

public class ItemDebitCardDetailsBinding extends PlainLayoutBinding {
    public ItemDebitCardDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
