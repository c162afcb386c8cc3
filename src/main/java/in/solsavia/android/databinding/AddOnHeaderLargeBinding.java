/*
 * Adds nothing beyond a constructor that forwards both arguments upward.
 */
package in.solsavia.android.databinding;

public class AddOnHeaderLargeBinding extends PlainLayoutBinding {
    public AddOnHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
