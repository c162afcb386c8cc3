/*
 * Adds nothing to PlainLayoutBinding; both constructor arguments are handed up unchanged.
 */
package in.solsavia.android.databinding;

public class ActivityFaqBinding extends PlainLayoutBinding {
    public ActivityFaqBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
