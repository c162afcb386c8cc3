/*
 * Forwards the component and root view to PlainLayoutBinding and adds no fields, views or logic.
 */
package in.solsavia.android.databinding;

public class ItemRadioCancelBookingFlightBinding extends PlainLayoutBinding {
    public ItemRadioCancelBookingFlightBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
