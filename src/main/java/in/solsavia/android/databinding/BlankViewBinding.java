/*
 * Holds no views; the constructor just calls PlainLayoutBinding.
 */
package in.solsavia.android.databinding;

public class BlankViewBinding extends PlainLayoutBinding {
    public BlankViewBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
