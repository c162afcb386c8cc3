/*
 * Adds no fields or setters; construction passes through to PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class BaggageTNCItemBinding extends PlainLayoutBinding {
    public BaggageTNCItemBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
