package in.solsavia.android.databinding;

public class ActivityWheelchairAssistanceBinding extends PlainLayoutBinding {
    public ActivityWheelchairAssistanceBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
