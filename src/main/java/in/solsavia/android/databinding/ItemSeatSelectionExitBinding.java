/*
 * Defines no fields or methods beyond a constructor delegating component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionExitBinding extends PlainLayoutBinding {
    public ItemSeatSelectionExitBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
