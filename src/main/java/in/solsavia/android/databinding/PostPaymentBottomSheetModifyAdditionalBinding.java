/*
 * Wraps this layout's root only; it finds no views and accepts no bound variables.
 */
package in.solsavia.android.databinding;

public class PostPaymentBottomSheetModifyAdditionalBinding extends PlainLayoutBinding {
    public PostPaymentBottomSheetModifyAdditionalBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
