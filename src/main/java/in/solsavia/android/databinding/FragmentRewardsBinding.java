package in.solsavia.android.databinding;

public class FragmentRewardsBinding extends PlainLayoutBinding {
    public FragmentRewardsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
