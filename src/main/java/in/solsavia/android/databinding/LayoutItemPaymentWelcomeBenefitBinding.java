/*
 * Keeps no fields; construction passes the binding component and root view straight to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class LayoutItemPaymentWelcomeBenefitBinding extends PlainLayoutBinding {
    public LayoutItemPaymentWelcomeBenefitBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
