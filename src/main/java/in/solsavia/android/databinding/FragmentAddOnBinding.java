package in.solsavia.android.databinding;

public class FragmentAddOnBinding extends PlainLayoutBinding {
    public FragmentAddOnBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
