/*
 * No views or state of its own; construction goes wholly to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemAddOnDividerBinding extends PlainLayoutBinding {
    public ItemAddOnDividerBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
