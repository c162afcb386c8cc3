/*
 * No views are looked up here; the superclass receives the component and root unchanged.
 */
package in.solsavia.android.databinding;

public class ItemUncheckedPassengerItemBinding extends PlainLayoutBinding {
    public ItemUncheckedPassengerItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
