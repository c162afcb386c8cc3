/*
 * Holds no view references or setters, so callers reach any view through the root passed to
 * PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class ActivityFlightStatusResultBinding extends PlainLayoutBinding {
    public ActivityFlightStatusResultBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
