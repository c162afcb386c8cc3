/*
 * Forwards the component and root view to PlainLayoutBinding and adds no fields or logic.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultsChildNewBinding extends PlainLayoutBinding {
    public ItemFlightStatusResultsChildNewBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
