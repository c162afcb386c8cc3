/*
 * Exposes no views of its own; the constructor forwards component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionSeat9Binding extends PlainLayoutBinding {
    public ItemSeatSelectionSeat9Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
