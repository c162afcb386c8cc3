/*
 * Passes the binding component and root view straight to PlainLayoutBinding, adding nothing.
 */
package in.solsavia.android.databinding;

public class ItemDeclarationLayoutBinding extends PlainLayoutBinding {
    public ItemDeclarationLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
