/*
 * Declares nothing beyond a constructor that calls PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AlertWebCheckInInitiatedBinding extends PlainLayoutBinding {
    public AlertWebCheckInInitiatedBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
