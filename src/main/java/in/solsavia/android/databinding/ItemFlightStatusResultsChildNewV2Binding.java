/*
 * Hands the binding component and root view to PlainLayoutBinding unchanged, and looks up no
 * views.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultsChildNewV2Binding extends PlainLayoutBinding {
    public ItemFlightStatusResultsChildNewV2Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
