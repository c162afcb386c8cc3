/*
 * Forwards construction to PlainLayoutBinding and declares nothing more.
 */
package in.solsavia.android.databinding;

public class AddonsExtraBaggageFragmentBinding extends PlainLayoutBinding {
    public AddonsExtraBaggageFragmentBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
    }
}
