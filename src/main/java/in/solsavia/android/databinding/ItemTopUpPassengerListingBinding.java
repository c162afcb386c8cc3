/*
 * No views are looked up here; the superclass receives the component and root unchanged.
 */
package in.solsavia.android.databinding;

public class ItemTopUpPassengerListingBinding extends PlainLayoutBinding {
    public ItemTopUpPassengerListingBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
