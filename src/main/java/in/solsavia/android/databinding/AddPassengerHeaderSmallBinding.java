/*
 * Adds no members beyond the constructor that forwards to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AddPassengerHeaderSmallBinding extends PlainLayoutBinding {
    public AddPassengerHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
