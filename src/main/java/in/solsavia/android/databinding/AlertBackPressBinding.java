/*
 * Declares only a constructor that passes the component and root upward.
 */
package in.solsavia.android.databinding;

public class AlertBackPressBinding extends PlainLayoutBinding {
    public AlertBackPressBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
