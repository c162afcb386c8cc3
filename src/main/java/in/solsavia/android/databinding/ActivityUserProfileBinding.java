/*
 * Adds no view references or setters on top of PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ActivityUserProfileBinding extends PlainLayoutBinding {
    public ActivityUserProfileBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
