package in.solsavia.android.databinding;

public class ActivityLoginBinding extends PlainLayoutBinding {
    public ActivityLoginBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
