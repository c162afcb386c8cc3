/*
 * No views are looked up here; the superclass receives component and root.
 */
package in.solsavia.android.databinding;

public class LayoutCreditShellBinding extends PlainLayoutBinding {
    public LayoutCreditShellBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
