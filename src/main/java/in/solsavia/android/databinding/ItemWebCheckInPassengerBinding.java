/*
 * Adds nothing beyond PlainLayoutBinding: the constructor only forwards component and root.
 */
package in.solsavia.android.databinding;

public class ItemWebCheckInPassengerBinding extends PlainLayoutBinding {
    public ItemWebCheckInPassengerBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
