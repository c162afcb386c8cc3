/*
 * Hands the binding component and root view to PlainLayoutBinding unchanged, adding nothing.
 */
package in.solsavia.android.databinding;

public class ItemHomeTabBinding extends PlainLayoutBinding {
    public ItemHomeTabBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
