package in.solsavia.android.databinding;

public class ItemNetBankingBinding extends PlainLayoutBinding {
    public ItemNetBankingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
