/*
 * Adds no fields or methods: the component and root go unchanged to PlainLayoutBinding, as given.
 */
package in.solsavia.android.databinding;

public class ItemAddPassengerContactBaseBinding extends PlainLayoutBinding {
    public ItemAddPassengerContactBaseBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
