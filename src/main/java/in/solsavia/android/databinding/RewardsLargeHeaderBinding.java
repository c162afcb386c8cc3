/*
 * Binds the rewards large header. Its constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class RewardsLargeHeaderBinding extends PlainLayoutBinding {
    public RewardsLargeHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
