package in.solsavia.android.databinding;

public class ActivityAddPassengerBinding extends PlainLayoutBinding {
    public ActivityAddPassengerBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
