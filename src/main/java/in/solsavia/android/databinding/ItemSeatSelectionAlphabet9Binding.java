/*
 * Keeps no fields; construction passes the binding component and root view straight to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemSeatSelectionAlphabet9Binding extends PlainLayoutBinding {
    public ItemSeatSelectionAlphabet9Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
