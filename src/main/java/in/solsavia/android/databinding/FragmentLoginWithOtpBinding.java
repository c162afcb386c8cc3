package in.solsavia.android.databinding;

public class FragmentLoginWithOtpBinding extends PlainLayoutBinding {
    public FragmentLoginWithOtpBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
