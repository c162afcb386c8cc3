/*
 * Keeps no views or setters; only the PlainLayoutBinding constructor runs.
 */
package in.solsavia.android.databinding;

public class AirlineAlertsBinding extends PlainLayoutBinding {
    public AirlineAlertsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
