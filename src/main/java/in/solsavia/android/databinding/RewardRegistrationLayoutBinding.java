package in.solsavia.android.databinding;

public class RewardRegistrationLayoutBinding extends PlainLayoutBinding {
    public RewardRegistrationLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
