package in.solsavia.android.databinding;

public class FragmentHomeBinding extends PlainLayoutBinding {
    public FragmentHomeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
