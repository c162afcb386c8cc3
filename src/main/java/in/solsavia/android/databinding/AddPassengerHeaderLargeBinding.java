/*
 * Declares only a constructor, which hands the component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AddPassengerHeaderLargeBinding extends PlainLayoutBinding {
    public AddPassengerHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
