package in.solsavia.android.databinding;

public class ItemAddPassengerFooterBinding extends PlainLayoutBinding {
    public ItemAddPassengerFooterBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
