/*
 * Keeps nothing of its own; construction is passed to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class AddRetroHeaderLargeBinding extends PlainLayoutBinding {
    public AddRetroHeaderLargeBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
