/*
 * Binds the promo code dialog layout. The constructor only passes its arguments to the superclass.
 */
package in.solsavia.android.databinding;

public class SrpPromocodeDialogBinding extends PlainLayoutBinding {
    public SrpPromocodeDialogBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
