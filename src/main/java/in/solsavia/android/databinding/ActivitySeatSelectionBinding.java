package in.solsavia.android.databinding;

public class ActivitySeatSelectionBinding extends PlainLayoutBinding {
    public ActivitySeatSelectionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
