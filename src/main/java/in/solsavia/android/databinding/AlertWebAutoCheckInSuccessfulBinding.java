/*
 * Adds no fields or setters; the constructor passes both arguments on.
 */
package in.solsavia.android.databinding;

public class AlertWebAutoCheckInSuccessfulBinding extends PlainLayoutBinding {
    public AlertWebAutoCheckInSuccessfulBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
