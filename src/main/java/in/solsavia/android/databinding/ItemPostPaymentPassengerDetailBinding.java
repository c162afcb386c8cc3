/*
 * Forwards the component and root view to PlainLayoutBinding and adds no fields or logic of its
 * own.
 */
package in.solsavia.android.databinding;

public class ItemPostPaymentPassengerDetailBinding extends PlainLayoutBinding {
    public ItemPostPaymentPassengerDetailBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
