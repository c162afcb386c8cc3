/*
 * Declares no views or setters; both arguments go straight to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AddRetroHeaderSmallBinding extends PlainLayoutBinding {
    public AddRetroHeaderSmallBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
