package in.solsavia.android.databinding;

public class ActivityHomeBinding extends PlainLayoutBinding {
    public ActivityHomeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
