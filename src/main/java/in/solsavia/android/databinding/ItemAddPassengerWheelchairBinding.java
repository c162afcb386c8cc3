/*
 * Constructed from a binding component and root view, both forwarded untouched to
 * PlainLayoutBinding alone.
 */
package in.solsavia.android.databinding;

public class ItemAddPassengerWheelchairBinding extends PlainLayoutBinding {
    public ItemAddPassengerWheelchairBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
