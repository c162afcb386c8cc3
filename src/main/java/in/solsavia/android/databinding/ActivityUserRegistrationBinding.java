package in.solsavia.android.databinding;

public class ActivityUserRegistrationBinding extends PlainLayoutBinding {
    public ActivityUserRegistrationBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
