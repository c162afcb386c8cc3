/*
 * Forwards the component and root view to PlainLayoutBinding and adds no fields, views or logic of
 * its own.
 */
package in.solsavia.android.databinding;

public class ItemSearchFilterDepartureFromBinding extends PlainLayoutBinding {
    public ItemSearchFilterDepartureFromBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
