/*
 * Adds no fields or methods: the component and root view go unchanged to PlainLayoutBinding, as
 * given.
 */
package in.solsavia.android.databinding;

public class ItemAddPassengerSelectFavouriteListBinding extends PlainLayoutBinding {
    public ItemAddPassengerSelectFavouriteListBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
