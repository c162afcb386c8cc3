/*
 * Declares no fields or methods, handing component and root straight to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class DialogFairPriceSummaryBinding extends PlainLayoutBinding {
    public DialogFairPriceSummaryBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
