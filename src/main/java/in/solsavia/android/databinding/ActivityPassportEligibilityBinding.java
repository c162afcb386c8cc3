/*
 * Forwards its component and root to PlainLayoutBinding and adds no fields or setters.
 */
package in.solsavia.android.databinding;

public class ActivityPassportEligibilityBinding extends PlainLayoutBinding {
    public ActivityPassportEligibilityBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
