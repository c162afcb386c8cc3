/*
 * Adds no views or setters; everything is left to PlainLayoutBinding and the root view.
 */
package in.solsavia.android.databinding;

public class ActivitySearchFlightResultBinding extends PlainLayoutBinding {
    public ActivitySearchFlightResultBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
