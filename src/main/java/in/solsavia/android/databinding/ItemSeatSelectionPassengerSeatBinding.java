/*
 * Holds no state; its one constructor delegates the component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionPassengerSeatBinding extends PlainLayoutBinding {
    public ItemSeatSelectionPassengerSeatBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
