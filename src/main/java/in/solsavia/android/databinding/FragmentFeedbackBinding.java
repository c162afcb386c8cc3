package in.solsavia.android.databinding;

public class FragmentFeedbackBinding extends PlainLayoutBinding {
    public FragmentFeedbackBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
