/*
 * Only forwards its constructor arguments to PlainLayoutBinding, declaring no fields, views or
 * variables of its own.
 */
package in.solsavia.android.databinding;

public class ItemPerPieceExcessBaggageBinding extends PlainLayoutBinding {
    public ItemPerPieceExcessBaggageBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
