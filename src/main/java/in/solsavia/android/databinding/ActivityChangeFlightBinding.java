/*
 * Adds no members beyond the constructor, leaving all binding work to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ActivityChangeFlightBinding extends PlainLayoutBinding {
    public ActivityChangeFlightBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
