/*
 * Exposes no views of its own; the constructor forwards component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionExitWideBodyBinding extends PlainLayoutBinding {
    public ItemSeatSelectionExitWideBodyBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
