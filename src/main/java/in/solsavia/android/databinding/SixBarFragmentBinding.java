/*
 * Gives this layout a binding type with no view fields. The constructor only calls the superclass.
 */
package in.solsavia.android.databinding;

public class SixBarFragmentBinding extends PlainLayoutBinding {
    public SixBarFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
