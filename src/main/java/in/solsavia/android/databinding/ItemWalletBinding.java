package in.solsavia.android.databinding;

public class ItemWalletBinding extends PlainLayoutBinding {
    public ItemWalletBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
