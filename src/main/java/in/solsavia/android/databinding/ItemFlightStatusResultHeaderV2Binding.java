/*
 * Hands the binding component and root view to PlainLayoutBinding unchanged, and looks up no
 * views.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultHeaderV2Binding extends PlainLayoutBinding {
    public ItemFlightStatusResultHeaderV2Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
