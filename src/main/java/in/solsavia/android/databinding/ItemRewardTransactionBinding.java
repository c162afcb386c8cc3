package in.solsavia.android.databinding;

public class ItemRewardTransactionBinding extends PlainLayoutBinding {
    public ItemRewardTransactionBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
