package in.solsavia.android.databinding;

public class ActivityReviewBookingBinding extends PlainLayoutBinding {
    public ActivityReviewBookingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
