/*
 * Holds no view references; PlainLayoutBinding receives the constructor arguments.
 */
package in.solsavia.android.databinding;

public class AlertWebCheckInBinding extends PlainLayoutBinding {
    public AlertWebCheckInBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
