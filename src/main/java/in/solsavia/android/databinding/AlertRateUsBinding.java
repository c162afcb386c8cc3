/*
 * Declares no views or setters; only the constructor call forwards upward.
 */
package in.solsavia.android.databinding;

public class AlertRateUsBinding extends PlainLayoutBinding {
    public AlertRateUsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
