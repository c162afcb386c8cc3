/*
 * Constructed from a binding component and root view, both forwarded untouched to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemAdapterReservationCenterBinding extends PlainLayoutBinding {
    public ItemAdapterReservationCenterBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
