/*
 * Wraps this layout's root; it finds no views and binds no variables.
 */
package in.solsavia.android.databinding;

public class PostPaymentSixETopUpsBinding extends PlainLayoutBinding {
    public PostPaymentSixETopUpsBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
