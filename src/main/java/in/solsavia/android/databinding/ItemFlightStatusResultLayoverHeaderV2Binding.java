/*
 * Hands the binding component and root view to PlainLayoutBinding unchanged, and no views are
 * looked up here.
 */
package in.solsavia.android.databinding;

public class ItemFlightStatusResultLayoverHeaderV2Binding extends PlainLayoutBinding {
    public ItemFlightStatusResultLayoverHeaderV2Binding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
