/*
 * Defines no fields or methods beyond a constructor delegating component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSpecialFareBinding extends PlainLayoutBinding {
    public ItemSpecialFareBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
