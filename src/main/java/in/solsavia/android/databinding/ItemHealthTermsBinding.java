/*
 * Hands the binding component and root view to PlainLayoutBinding unchanged, and looks up no
 * views.
 */
package in.solsavia.android.databinding;

public class ItemHealthTermsBinding extends PlainLayoutBinding {
    public ItemHealthTermsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
