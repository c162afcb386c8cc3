/*
 * Declares no fields or methods, handing component and root straight to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class DialogFlightStatusDateBinding extends PlainLayoutBinding {
    public DialogFlightStatusDateBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
