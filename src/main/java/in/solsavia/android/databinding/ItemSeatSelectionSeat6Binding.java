/*
 * Defines no fields or methods beyond a constructor delegating component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionSeat6Binding extends PlainLayoutBinding {
    public ItemSeatSelectionSeat6Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
