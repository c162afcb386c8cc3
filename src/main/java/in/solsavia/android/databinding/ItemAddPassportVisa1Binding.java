/*
 * Passes the binding component and root view straight to PlainLayoutBinding, adding nothing.
 */
package in.solsavia.android.databinding;

public class ItemAddPassportVisa1Binding extends PlainLayoutBinding {
    public ItemAddPassportVisa1Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
