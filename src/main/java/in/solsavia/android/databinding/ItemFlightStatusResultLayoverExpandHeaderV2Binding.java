/*
 * Only forwards its constructor arguments to PlainLayoutBinding, declaring no fields, views or
 * variables of its own.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultLayoverExpandHeaderV2Binding extends PlainLayoutBinding {
    public ItemFlightStatusResultLayoverExpandHeaderV2Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
