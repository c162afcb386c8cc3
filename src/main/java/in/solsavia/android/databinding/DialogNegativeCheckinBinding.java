/*
 * Declares no fields or methods, handing component and root straight to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class DialogNegativeCheckinBinding extends PlainLayoutBinding {
    public DialogNegativeCheckinBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
