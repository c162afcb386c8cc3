package in.solsavia.android.databinding;

public class ActivityLandingBinding extends PlainLayoutBinding {
    public ActivityLandingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
