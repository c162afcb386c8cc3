/*
 * Exposes no views of its own; the constructor forwards component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionAlphabet6Binding extends PlainLayoutBinding {
    public ItemSeatSelectionAlphabet6Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
