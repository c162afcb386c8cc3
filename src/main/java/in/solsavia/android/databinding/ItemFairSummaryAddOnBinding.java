/*
 * Passes the binding component and root view straight to PlainLayoutBinding, adding nothing.
 */
package in.solsavia.android.databinding;

public class ItemFairSummaryAddOnBinding extends PlainLayoutBinding {
    public ItemFairSummaryAddOnBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
