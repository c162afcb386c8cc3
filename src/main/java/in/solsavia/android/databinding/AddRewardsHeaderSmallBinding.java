/*
 * Holds no fields; the sole constructor calls the PlainLayoutBinding constructor.
 */
package in.solsavia.android.databinding;

public class AddRewardsHeaderSmallBinding extends PlainLayoutBinding {
    public AddRewardsHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
