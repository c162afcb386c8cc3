/*
 * Holds just this layout's root; no views are found, no variables bound.
 */
package in.solsavia.android.databinding;

public class PostPaymentItemMoreInfoBinding extends PlainLayoutBinding {
    public PostPaymentItemMoreInfoBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
