/*
 * Holds no state; its constructor delegates the component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemSelectedAddOnBinding extends PlainLayoutBinding {
    public ItemSelectedAddOnBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
