package in.solsavia.android.databinding;

public class ItemSearchFlightResultBinding extends PlainLayoutBinding {
    public ItemSearchFlightResultBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
