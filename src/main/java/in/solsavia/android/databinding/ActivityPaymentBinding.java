/*
 * Passes both constructor arguments to PlainLayoutBinding and defines nothing more.
 */
package in.solsavia.android.databinding;

public class ActivityPaymentBinding extends PlainLayoutBinding {
    public ActivityPaymentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
