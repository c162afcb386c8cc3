/*
 * Keeps no fields; construction passes component and root straight to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class LayoutFpnlPayCheckboxBinding extends PlainLayoutBinding {
    public LayoutFpnlPayCheckboxBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
