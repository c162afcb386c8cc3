/*
 * Only forwards its component and root to PlainLayoutBinding and adds nothing else.
 */
package in.solsavia.android.databinding;

public class AddRewardsHeaderLargeBinding extends PlainLayoutBinding {
    public AddRewardsHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
