/*
 * Adds no fields or setters, and all view access comes from PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ActivityAiromaticItemsBinding extends PlainLayoutBinding {
    public ActivityAiromaticItemsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
