/*
 * Holds just this layout's root; no views are found and no variables bound.
 */
package in.solsavia.android.databinding;

public class PostPaymentItemTicketConfirmHeaderBinding extends PlainLayoutBinding {
    public PostPaymentItemTicketConfirmHeaderBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
