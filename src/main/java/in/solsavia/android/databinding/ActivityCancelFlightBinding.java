/*
 * A constructor-only binding that hands component and root to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ActivityCancelFlightBinding extends PlainLayoutBinding {
    public ActivityCancelFlightBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
