package in.solsavia.android.databinding;

public class RewardConfirmationFragmentBinding extends PlainLayoutBinding {
    public RewardConfirmationFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
