package in.solsavia.android.databinding;

public class FragmentRewardDetailBinding extends PlainLayoutBinding {
    public FragmentRewardDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
