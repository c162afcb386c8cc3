/*
 * Declares no view lookups; both arguments go to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class BagDeclarationPaxItemBinding extends PlainLayoutBinding {
    public BagDeclarationPaxItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
