/*
 * Adds nothing beyond PlainLayoutBinding: the constructor only forwards its component and root
 * view.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionAlphabetBusinessBinding extends PlainLayoutBinding {
    public ItemSeatSelectionAlphabetBusinessBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
