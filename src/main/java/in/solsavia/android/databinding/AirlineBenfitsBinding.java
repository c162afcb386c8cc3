/*
 * Adds nothing to PlainLayoutBinding beyond a forwarding constructor.
 */
package in.solsavia.android.databinding;

public class AirlineBenfitsBinding extends PlainLayoutBinding {
    public AirlineBenfitsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
