package in.solsavia.android.databinding;

public class ItemNotificationBinding extends PlainLayoutBinding {
    public ItemNotificationBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
