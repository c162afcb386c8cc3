/*
 * Holds no view references; construction is handed to PlainLayoutBinding unchanged.
 */
package in.solsavia.android.databinding;

public class AlertExtraSeatNotAvailableBinding extends PlainLayoutBinding {
    public AlertExtraSeatNotAvailableBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
