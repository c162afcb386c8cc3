package in.solsavia.android.databinding;

public class HdfcBankRedirectionActivityBinding extends PlainLayoutBinding {
    public HdfcBankRedirectionActivityBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
