/*
 * Holds no state; its constructor delegates the component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemTravelDetailBinding extends PlainLayoutBinding {
    public ItemTravelDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
