/*
 * Holds just this layout's root; no views are found and no variables bound.
 */
package in.solsavia.android.databinding;

public class PostPaymentItemMultiCityTripInfoBinding extends PlainLayoutBinding {
    public PostPaymentItemMultiCityTripInfoBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
