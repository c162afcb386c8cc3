package in.solsavia.android.databinding;

public class RewardPersonalDetailsFragmentBinding extends PlainLayoutBinding {
    public RewardPersonalDetailsFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
