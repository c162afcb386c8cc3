package in.solsavia.android.databinding;

public class FragmentRewardsHomeBinding extends PlainLayoutBinding {
    public FragmentRewardsHomeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
