/*
 * Wraps this layout's root only; it finds no views and binds no variables.
 */
package in.solsavia.android.databinding;

public class PostPaymentItemFlightDetailsBinding extends PlainLayoutBinding {
    public PostPaymentItemFlightDetailsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
