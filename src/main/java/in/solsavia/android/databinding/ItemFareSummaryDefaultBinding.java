/*
 * Passes the binding component and root view straight to PlainLayoutBinding, adding nothing.
 */
package in.solsavia.android.databinding;

public class ItemFareSummaryDefaultBinding extends PlainLayoutBinding {
    public ItemFareSummaryDefaultBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
