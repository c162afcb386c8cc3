/*
 * Hands the binding component and root view to PlainLayoutBinding unchanged, and no views are
 * looked up.
 */
package in.solsavia.android.databinding;

public class ItemPostPaymentPriceSummaryBinding extends PlainLayoutBinding {
    public ItemPostPaymentPriceSummaryBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
