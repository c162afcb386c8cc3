/*
 * Adds no members; both constructor arguments go to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AlertNotAbleToCheckInBinding extends PlainLayoutBinding {
    public AlertNotAbleToCheckInBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
