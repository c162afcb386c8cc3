package in.solsavia.android.databinding;

public class LayoutRedeemPointsBinding extends PlainLayoutBinding {
    public LayoutRedeemPointsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
