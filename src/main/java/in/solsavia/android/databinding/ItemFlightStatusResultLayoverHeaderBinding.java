/*
 * Forwards the component and root view to PlainLayoutBinding and adds nothing else, no fields or
 * methods.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultLayoverHeaderBinding extends PlainLayoutBinding {
    public ItemFlightStatusResultLayoverHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
