/*
 * Forwards the component and root view to PlainLayoutBinding and adds nothing of its own.
 */
package in.solsavia.android.databinding;

public class ItemRewardsBenefitBinding extends PlainLayoutBinding {
    public ItemRewardsBenefitBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
