/*
 * Keeps nothing of its own and forwards its arguments to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AlertPassengerNotCheckedInBinding extends PlainLayoutBinding {
    public AlertPassengerNotCheckedInBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
