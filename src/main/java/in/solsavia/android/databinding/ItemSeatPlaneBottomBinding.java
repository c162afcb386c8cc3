/*
 * Adds nothing beyond PlainLayoutBinding: the constructor only forwards its component and root.
 */
package in.solsavia.android.databinding;

public class ItemSeatPlaneBottomBinding extends PlainLayoutBinding {
    public ItemSeatPlaneBottomBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
