/*
 * Declares no views or setters, and construction just delegates both arguments to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemPostPaymentGstBinding extends PlainLayoutBinding {
    public ItemPostPaymentGstBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
