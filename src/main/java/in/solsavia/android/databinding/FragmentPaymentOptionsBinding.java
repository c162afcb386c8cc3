package in.solsavia.android.databinding;

public class FragmentPaymentOptionsBinding extends PlainLayoutBinding {
    public FragmentPaymentOptionsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
