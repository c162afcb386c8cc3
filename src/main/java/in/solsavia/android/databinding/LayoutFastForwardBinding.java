/*
 * Holds no state; its constructor delegates component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class LayoutFastForwardBinding extends PlainLayoutBinding {
    public LayoutFastForwardBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
