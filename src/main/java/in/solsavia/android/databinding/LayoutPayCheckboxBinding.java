package in.solsavia.android.databinding;

public class LayoutPayCheckboxBinding extends PlainLayoutBinding {
    public LayoutPayCheckboxBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
