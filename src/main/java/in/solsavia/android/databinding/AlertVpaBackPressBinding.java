/*
 * Only forwards the component and root view to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AlertVpaBackPressBinding extends PlainLayoutBinding {
    public AlertVpaBackPressBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
