/*
 * Forwards the component and root view to PlainLayoutBinding and adds no fields or logic.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultHeaderBinding extends PlainLayoutBinding {
    public ItemFlightStatusResultHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
