package in.solsavia.android.databinding;

public class RewardOtherDetailsFragmentBinding extends PlainLayoutBinding {
    public RewardOtherDetailsFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
