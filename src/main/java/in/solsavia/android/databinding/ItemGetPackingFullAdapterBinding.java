/*
 * Forwards the component and root view to PlainLayoutBinding and adds no fields or logic of its
 * own.
 */
package in.solsavia.android.databinding;

public class ItemGetPackingFullAdapterBinding extends PlainLayoutBinding {
    public ItemGetPackingFullAdapterBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
