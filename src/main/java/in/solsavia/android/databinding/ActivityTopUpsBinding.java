/*
 * Holds nothing of its own; only the PlainLayoutBinding constructor runs.
 */
package in.solsavia.android.databinding;

public class ActivityTopUpsBinding extends PlainLayoutBinding {
    public ActivityTopUpsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
