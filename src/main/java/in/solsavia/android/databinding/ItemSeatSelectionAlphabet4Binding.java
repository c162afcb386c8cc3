/*
 * Defines no fields or methods beyond a constructor delegating component and root upward.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionAlphabet4Binding extends PlainLayoutBinding {
    public ItemSeatSelectionAlphabet4Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
