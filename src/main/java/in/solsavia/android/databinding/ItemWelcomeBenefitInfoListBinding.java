/*
 * Holds no state; its one constructor delegates the component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ItemWelcomeBenefitInfoListBinding extends PlainLayoutBinding {
    public ItemWelcomeBenefitInfoListBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
