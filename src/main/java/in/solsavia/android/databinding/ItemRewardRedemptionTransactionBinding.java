package in.solsavia.android.databinding;

public class ItemRewardRedemptionTransactionBinding extends PlainLayoutBinding {
    public ItemRewardRedemptionTransactionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
