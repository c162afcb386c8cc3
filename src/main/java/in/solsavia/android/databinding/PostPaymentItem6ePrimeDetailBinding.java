/*
 * Holds just this layout's root; no views are found and no variables bound.
 */
package in.solsavia.android.databinding;

public class PostPaymentItem6ePrimeDetailBinding extends PlainLayoutBinding {
    public PostPaymentItem6ePrimeDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
