package in.solsavia.android.databinding;

public class ActivityNotificationBinding extends PlainLayoutBinding {
    public ActivityNotificationBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
